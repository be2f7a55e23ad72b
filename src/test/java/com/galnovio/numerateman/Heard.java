/*
 * Every callback becomes one line in calls, so tests compare plain strings. Listeners that share a
 * signature share one method: a single onSuccess(int, int) answers achievements, missions,
 * sign-ins and rewards alike, and the differently named callbacks delegate to it or to onFailure,
 * so a line shows what arrived, not which listener got it.
 */
package com.galnovio.numerateman;

import com.galnovio.numerateman.redenvelope.*;
import com.yoloogames.gaming.toolbox.RedEnvelopeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Does the game's scripts' part: implements every listener and keeps what each call heard. */
class Heard implements AchievementListener, AchievementMultipleListener, AppDoubleRedEnvelopeListener,
        ApplyForWithdrawalListener, ClaimMultipleRedEnvelopeListener, ClaimRedEnvelopeDelListener,
        CoinRecordListener, GetAllWithdrawalRecordsListener, GetRankingListener, LoginListener,
        MissionToolsDailyListener, MissionToolsMissionMultipleListener, OpenRedEnvelopeListener,
        RankListListener, ReceiveRewardListener, ServerTimestampListerner, SigninListener,
        SigninMultipleListener, GalnovioShareListener, GalnovioWXLoginListener {
    /**
     * Lines kept in arrival order; tests read the whole list or only the last entry.
     */
    final List<String> calls = new ArrayList<>();

    String last() {
        // Throws IndexOutOfBoundsException when nothing has been heard, since the index is then
        // -1.
        return calls.get(calls.size() - 1);
    }

    private void hear(Object... values) {
        // Values are joined by single spaces; String.valueOf prints a null Integer or String as
        // null, so a null still yields a line.
        calls.add(Arrays.stream(values).map(String::valueOf).collect(Collectors.joining(" ")));
    }

    public void onSuccess(int coin, int balance) {
        hear("success", coin, balance);
    }

    public void onSuccess(Integer coin, Integer balance) {
        hear("success", coin, balance);
    }

    public void onSuccess(String result) {
        hear("success", result);
    }

    public void onSuccess(boolean canOpen, boolean isNew) {
        hear("success", canOpen, isNew);
    }

    public void onSuccess(boolean canOpen, int amount, int types, boolean isFirst, int remaining) {
        hear("success", canOpen, amount, types, isFirst, remaining);
    }

    public void onSuccess(int ranking, String list) {
        hear("success", ranking, list);
    }

    public void onSuccess(boolean renewed, int statusCode, RedEnvelopeConfig config, String result) {
        // config is left out of the line, so a test sees only the two flags and the wheel string.
        hear("success", renewed, statusCode, result);
    }

    public void onFailure(Exception exception) {
        // Keeps the message only, so tests match on text, and an exception without a message is
        // heard as failure null.
        hear("failure", exception.getMessage());
    }

    public void onAcceptAchievement(int coin, int balance) {
        onSuccess(coin, balance);
    }

    public void onAchievementFailure(Exception exception) {
        onFailure(exception);
    }

    public void onMultipleSuccess(int coin, int balance) {
        onSuccess(coin, balance);
    }

    public void onSigninSuccess(int coin, int balance) {
        onSuccess(coin, balance);
    }

    public void onGetServerTimestamp(long timestamp) {
        // Tagged time, not success, so a test can cut the prefix and parse the rest as a long.
        hear("time", timestamp);
    }

    public void onStart() {
        hear("start");
    }

    public void onShareSuccess() {
        hear("shared");
    }

    public void onShareFailure(Exception exception) {
        onFailure(exception);
    }

    public void onLoginSuccess(String userId, int expires, String userName) {
        hear("success", userId, expires, userName);
    }

    public void onLoginFailure(Exception exception) {
        onFailure(exception);
    }
}
