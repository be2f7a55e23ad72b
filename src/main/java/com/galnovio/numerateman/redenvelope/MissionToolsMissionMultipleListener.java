/*
 * Same shape as the daily listener: coins and resulting balance, or the exception.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface MissionToolsMissionMultipleListener {
    void onSuccess(int coin, int balance);

    void onFailure(Exception exception);
}
