/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.achievement.AchievementTools: the
 * achievements in Server's state; accepting one credits its amount, and multiple credits the last
 * accepted one (multiple - 1) times more, once.
 */
package com.yoloogames.gaming.toolbox.achievement;

import android.content.Context;

import com.yoloogames.gaming.Server;

import java.util.List;

public class AchievementTools {
    public interface AchievementListener {
        void onAcceptAchievement(int coin, int balance);

        void onAchievementFailure(Exception exception);
    }

    public interface AchievementMultipleListener {
        void onMultipleSuccess(int coin, int balance);

        void onFailure(Exception exception);
    }

    private static final AchievementTools INSTANCE = new AchievementTools();

    public static AchievementTools getInstance(Context context) {
        return INSTANCE;
    }

    public List<AchievementModel> getAchievementList() {
        return Server.get().achievements;
    }

    public void achievementAccept(String key, AchievementListener listener) {
        Server server = Server.get();
        for (AchievementModel achievement : server.achievements) {
            if (achievement.getAchievementKey().equals(key)) {
                server.lastAchievement = achievement;
                int amount = achievement.getAchievementAmount();
                listener.onAcceptAchievement(amount, server.credit(amount, key));
                return;
            }
        }
        listener.onAchievementFailure(new IllegalArgumentException("unknown achievement " + key));
    }

    public void multiple(AchievementMultipleListener listener) {
        Server server = Server.get();
        AchievementModel achievement = server.lastAchievement;
        server.lastAchievement = null;
        if (achievement == null) {
            listener.onFailure(new IllegalStateException("no accepted achievement to multiply"));
            return;
        }
        int coin = achievement.getAchievementAmount() * (achievement.getMultiple() - 1);
        listener.onMultipleSuccess(coin, server.credit(coin, achievement.getAchievementKey()));
    }
}
