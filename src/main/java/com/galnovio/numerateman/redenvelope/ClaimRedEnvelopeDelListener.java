/*
 * Success carries two flags and no amount; a first claim reports both true in the tests.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface ClaimRedEnvelopeDelListener {
    void onSuccess(boolean canOpen, boolean isNew);

    void onFailure(Exception exception);
}
