/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.ranking.RankingTools: keeps the
 * player's best score per key and day, ranks it among Server's other players, and answers the
 * reward tiers and the pending ranking reward from Server's state. Dates are yyyy-MM-dd.
 */
package com.yoloogames.gaming.toolbox.ranking;

import android.content.Context;

import com.yoloogames.gaming.Server;
import com.yoloogames.gaming.toolbox.RedEnvelopeTools;
import com.yoloogames.gaming.toolbox.UserInfo;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingTools {
    public interface MarkScoreListener {
        void onSuccess();

        void onFailure(Exception exception);

        void onUpdateTheList(int score, String rankingKey);
    }

    public interface RankListListener {
        void onSuccess(int ranking, List<RankingUserInfo> list);

        void onFailure(Exception exception);
    }

    public interface GetRankingListener {
        void onSuccess(int ranking, int score);

        void onFailure(Exception exception);
    }

    private static final RankingTools INSTANCE = new RankingTools();

    public static RankingTools getInstance(Context context) {
        return INSTANCE;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Map<String, Integer> best(String rankingKey) {
        return Server.get().best.computeIfAbsent(rankingKey, k -> new HashMap<>());
    }

    public void submitScore(int score, String rankingKey, MarkScoreListener listener) {
        Integer best = best(rankingKey).get(today());
        if (best == null || score > best) {
            best(rankingKey).put(today(), score);
            listener.onUpdateTheList(score, rankingKey);
        }
        listener.onSuccess();
    }

    /**
     * Fills ranked with that day's players and the player, best first and ranked from 1, and
     * returns the player's ranking and score (0 and 0 when the player has none that day).
     */
    private static int[] rank(String rankingKey, String date, List<RankingUserInfo> ranked) {
        LocalDate day = LocalDate.parse(date);
        int daysAgo = (int) ChronoUnit.DAYS.between(day, LocalDate.now());
        Server server = Server.get();
        List<RankingUserInfo> players = new ArrayList<>(server.scores
                .getOrDefault(rankingKey, Collections.emptyMap()).getOrDefault(daysAgo, Collections.emptyList()));
        Integer score = best(rankingKey).get(day.toString());
        RankingUserInfo me = null;
        if (score != null) {
            UserInfo user = server.me();
            players.add(me = new RankingUserInfo(user.headUrl, score, user.nickName, 0));
        }
        players.sort((a, b) -> b.getScore() - a.getScore());
        for (int i = 0; i < players.size(); i++) {
            RankingUserInfo p = players.get(i);
            ranked.add(new RankingUserInfo(p.getHeadImg(), p.getScore(), p.getNickname(), i + 1));
        }
        return new int[] {players.indexOf(me) + 1, score == null ? 0 : score};
    }

    public void getRankingList(String rankingKey, RankListListener listener) {
        getRankingList(rankingKey, today(), listener);
    }

    public void getRankingList(String rankingKey, String date, RankListListener listener) {
        List<RankingUserInfo> ranked = new ArrayList<>();
        int[] mine;
        try {
            mine = rank(rankingKey, date, ranked);
        } catch (DateTimeParseException e) {
            listener.onFailure(e);
            return;
        }
        listener.onSuccess(mine[0], ranked);
    }

    public void getRankingAndScoreWithKey(String rankingKey, GetRankingListener listener) {
        getRankingAndScoreWithKey(rankingKey, today(), listener);
    }

    public void getRankingAndScoreWithKey(String rankingKey, String date, GetRankingListener listener) {
        int[] mine;
        try {
            mine = rank(rankingKey, date, new ArrayList<>());
        } catch (DateTimeParseException e) {
            listener.onFailure(e);
            return;
        }
        listener.onSuccess(mine[0], mine[1]);
    }

    public int getMaxScoreWithKey(String rankingKey) {
        return best(rankingKey).getOrDefault(today(), 0);
    }

    public List<RankingRewardInfo> getRewardInfoList(String rankingKey) {
        return Server.get().rankingRewards.getOrDefault(rankingKey, Collections.emptyList());
    }

    public boolean canReceiveReward() {
        return Server.get().rankingReward != null;
    }

    public int getRewardAmount() {
        Server.RankingReward reward = Server.get().rankingReward;
        return reward == null ? 0 : reward.amount;
    }

    public long getRewardEndTimestamp() {
        Server.RankingReward reward = Server.get().rankingReward;
        return reward == null ? 0 : reward.endTime;
    }

    public String getDesc() {
        Server.RankingReward reward = Server.get().rankingReward;
        return reward == null ? "" : reward.desc;
    }

    /** Credits the pending reward once. */
    public void receiveReward(RedEnvelopeTools.ReceiveRewardListener listener) {
        Server server = Server.get();
        Server.RankingReward reward = server.rankingReward;
        if (reward == null) {
            listener.onFailure(new IllegalStateException("no ranking reward to receive"));
            return;
        }
        server.rankingReward = null;
        listener.onSuccess(reward.amount, server.credit(reward.amount, reward.desc));
    }
}
