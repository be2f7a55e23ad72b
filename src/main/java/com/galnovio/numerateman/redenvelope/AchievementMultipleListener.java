/*
 * onMultipleSuccess carries coins and balance like a plain success; failures arrive as the
 * exception.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface AchievementMultipleListener {
    void onMultipleSuccess(int coin, int balance);

    void onFailure(Exception exception);
}
