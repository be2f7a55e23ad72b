/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.ranking.RankingRewardInfo: one
 * reward tier of a ranking, from server.json.
 */
package com.yoloogames.gaming.toolbox.ranking;

public class RankingRewardInfo {
    private int groupNum;
    private int minRanking;
    private int maxRanking;
    private int coin;

    public int getGroupNum() {
        return groupNum;
    }

    public int getMinRanking() {
        return minRanking;
    }

    public int getMaxRanking() {
        return maxRanking;
    }

    public int getCoin() {
        return coin;
    }
}
