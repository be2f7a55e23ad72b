/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.achievement.AchievementModel: one
 * achievement from server.json.
 */
package com.yoloogames.gaming.toolbox.achievement;

public class AchievementModel {
    private String achievementKey;
    private int achievementAmount;
    private int multiple;

    public String getAchievementKey() {
        return achievementKey;
    }

    public int getAchievementAmount() {
        return achievementAmount;
    }

    public int getMultiple() {
        return multiple;
    }
}
