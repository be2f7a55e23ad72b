/*
 * The whole list comes as one string, the newest credit first, for the scripts to split.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface CoinRecordListener {
    /** Records as amount&desc&date, joined by '#'. */
    void onSuccess(String records);

    void onFailure(Exception exception);
}
