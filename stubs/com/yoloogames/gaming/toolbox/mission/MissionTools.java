/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.mission.MissionTools: the missions
 * in Server's state; completing one credits its amount, and multiple credits the last completed
 * one (multiple - 1) times more, once.
 */
package com.yoloogames.gaming.toolbox.mission;

import android.content.Context;

import com.yoloogames.gaming.Server;

import java.util.List;

public class MissionTools {
    public interface DailyListener {
        void onDailySuccess(int coin, int balance);

        void onFailure(Exception exception);
    }

    public interface MissionMultipleListener {
        void onMultipleSuccess(int coin, int balance);

        void onFailure(Exception exception);
    }

    private static final MissionTools INSTANCE = new MissionTools();

    public static MissionTools getInstance(Context context) {
        return INSTANCE;
    }

    public List<MissionConfig> getMissionList() {
        return Server.get().missions;
    }

    public void completeMission(String key, DailyListener listener) {
        Server server = Server.get();
        for (MissionConfig mission : server.missions) {
            if (mission.getMissionKey().equals(key)) {
                server.lastMission = mission;
                listener.onDailySuccess(mission.getAmount(), server.credit(mission.getAmount(), key));
                return;
            }
        }
        listener.onFailure(new IllegalArgumentException("unknown mission " + key));
    }

    public void multiple(MissionMultipleListener listener) {
        Server server = Server.get();
        MissionConfig mission = server.lastMission;
        server.lastMission = null;
        if (mission == null) {
            listener.onFailure(new IllegalStateException("no completed mission to multiply"));
            return;
        }
        int coin = mission.getAmount() * (mission.getMultiple() - 1);
        listener.onMultipleSuccess(coin, server.credit(coin, mission.getMissionKey()));
    }
}
