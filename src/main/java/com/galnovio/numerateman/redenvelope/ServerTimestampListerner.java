/*
 * No failure callback; tests compare the timestamp with System.currentTimeMillis().
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface ServerTimestampListerner {
    void onGetServerTimestamp(long timestamp);
}
