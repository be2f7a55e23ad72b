/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.ranking.RankingUserInfo: one entry
 * of a ranking list.
 */
package com.yoloogames.gaming.toolbox.ranking;

public class RankingUserInfo {
    private String headImg;
    private int score;
    private String nickname;
    private int ranking;

    public RankingUserInfo(String headImg, int score, String nickname, int ranking) {
        this.headImg = headImg;
        this.score = score;
        this.nickname = nickname;
        this.ranking = ranking;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getScore() {
        return score;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRanking() {
        return ranking;
    }
}
