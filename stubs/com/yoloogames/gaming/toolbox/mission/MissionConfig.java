/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.mission.MissionConfig: one mission
 * from server.json.
 */
package com.yoloogames.gaming.toolbox.mission;

public class MissionConfig {
    private String missionKey;
    private int amount;
    private int multiple;

    public String getMissionKey() {
        return missionKey;
    }

    public int getAmount() {
        return amount;
    }

    public int getMultiple() {
        return multiple;
    }
}
