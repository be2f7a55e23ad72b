/*
 * Stand-in for the backend SDK's game server, which can't be had: the in-memory state that the
 * stand-in's classes (com.yoloogames.gaming and its toolbox) answer from. It starts from
 * server.json (stubs/server.json, on the class path); a run or a test loads its own with load().
 */
package com.yoloogames.gaming;

import android.content.Context;

import com.google.gson.Gson;
import com.yoloogames.gaming.toolbox.CoinRecord;
import com.yoloogames.gaming.toolbox.RedEnvelopeWithdrawalRecord;
import com.yoloogames.gaming.toolbox.UserInfo;
import com.yoloogames.gaming.toolbox.achievement.AchievementModel;
import com.yoloogames.gaming.toolbox.mission.MissionConfig;
import com.yoloogames.gaming.toolbox.ranking.RankingRewardInfo;
import com.yoloogames.gaming.toolbox.ranking.RankingUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Server {
    private static Server state;

    /** The state, read from server.json on first use. */
    public static Server get() {
        if (state == null) {
            try (InputStream in = Server.class.getResourceAsStream("/server.json")) {
                load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return state;
    }

    /** Replaces the whole state with one read from JSON shaped like server.json. */
    public static Server load(String json) {
        return state = new Gson().fromJson(json, Server.class);
    }

    // The starting state, from the JSON.
    public Map<String, Object> config = new HashMap<>();
    public boolean redEnvelopeEnabled;
    public List<String> interstitialScenes = new ArrayList<>();
    public List<MissionConfig> missions = new ArrayList<>();
    public List<AchievementModel> achievements = new ArrayList<>();
    public List<Integer> signinRewards = new ArrayList<>();
    public Map<String, List<RankingRewardInfo>> rankingRewards = new HashMap<>();
    public RankingReward rankingReward;
    /** Other players per ranking key and day, the day counted back from today (0 is today). */
    public Map<String, Map<Integer, List<RankingUserInfo>>> scores = new HashMap<>();
    public List<RedEnvelopeWithdrawalRecord> withdrawals = new ArrayList<>();
    public String wxAppId;
    public UserInfo wxUser = new UserInfo();
    public UserInfo inviter;
    public int balance;

    // What the calls have put in.
    public transient Context context;
    public transient boolean initialized, loggedIn, wxSignedIn, signinMultiplied;
    public transient GameSDK.ServerTimestampListerner timestampListener;
    /** Every event sent through GalnovioEvents and RedEnvelopeEvents, in order. */
    public transient List<String> events = new ArrayList<>();
    public transient List<CoinRecord> coinRecords = new ArrayList<>();
    public transient Map<Object, Object> gameData = new HashMap<>();
    public transient Map<String, Deque<CoinRecord>> unopened = new HashMap<>();
    public transient Map<String, CoinRecord> lastOpened = new HashMap<>();
    public transient Set<String> claimedTypes = new HashSet<>();
    public transient MissionConfig lastMission;
    public transient AchievementModel lastAchievement;
    public transient int signinDays;
    public transient LocalDate lastSignin;
    /** The player's best score per ranking key and date. */
    public transient Map<String, Map<String, Integer>> best = new HashMap<>();

    /** Adds to the balance, keeps the credit as a coin record and returns the new balance. */
    public int credit(int amount, String desc) {
        balance += amount;
        coinRecords.add(new CoinRecord(amount, desc, System.currentTimeMillis()));
        return balance;
    }

    /** The WeChat user once signed in, else a user with an empty profile. */
    public UserInfo me() {
        return wxSignedIn ? wxUser : new UserInfo();
    }

    /** Tells the timestamp listener the stand-in's clock. */
    public void tellTime() {
        if (timestampListener != null) {
            timestampListener.onGetServerTimestamp(System.currentTimeMillis());
        }
    }

    public Deque<CoinRecord> unopened(String type) {
        return unopened.computeIfAbsent(type, t -> new ArrayDeque<>());
    }

    public static class RankingReward {
        public int amount;
        public long endTime;
        public String desc;
    }
}
