/*
 * onAcceptAchievement gets the coins credited and the resulting balance; the failure callback gets
 * the exception.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface AchievementListener {
    void onAcceptAchievement(int coin, int balance);

    void onAchievementFailure(Exception exception);
}
