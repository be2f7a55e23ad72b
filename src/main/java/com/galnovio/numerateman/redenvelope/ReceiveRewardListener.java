/*
 * Success gives the coins received and the new balance; failure gives the exception.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface ReceiveRewardListener {
    void onSuccess(int coin, int balance);

    void onFailure(Exception exception);
}
