/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.GalnovioEvents: keeps each event it is
 * sent, in order, in Server's events, where a run can read it.
 */
package com.yoloogames.gaming;

import java.util.Map;

public class GalnovioEvents {
    public static void onEvent(String eventID) {
        record("onEvent " + eventID);
    }

    public static void onEvent(String eventID, Map<String, Object> params) {
        record("onEvent " + eventID + " " + params);
    }

    public static void onLevelStart(int level) {
        record("onLevelStart " + level);
    }

    public static void onLevelPassed(int level) {
        record("onLevelPassed " + level);
    }

    public static void onLevelFailed(int level) {
        record("onLevelFailed " + level);
    }

    public static void enterLaunchLoading() {
        record("enterLaunchLoading");
    }

    public static void enterGame() {
        record("enterGame");
    }

    public static void onFirstBonusSceneShown() {
        record("onFirstBonusSceneShown");
    }

    public static void onRewardedAdImpression(String scene) {
        record("onRewardedAdImpression " + scene);
    }

    public static void onRewardedAdReward(String scene) {
        record("onRewardedAdReward " + scene);
    }

    public static void onInterstitialAdImpression(String scene) {
        record("onInterstitialAdImpression " + scene);
    }

    private static void record(String event) {
        Server.get().events.add(event);
    }
}
