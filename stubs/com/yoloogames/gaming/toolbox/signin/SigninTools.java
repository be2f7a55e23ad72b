/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.signin.SigninTools: one sign-in a
 * day against Server's state; day n credits the nth reward, and multiple credits today's reward
 * once more.
 */
package com.yoloogames.gaming.toolbox.signin;

import android.content.Context;

import com.yoloogames.gaming.Server;

import java.time.LocalDate;
import java.util.List;

public class SigninTools {
    public interface SigninListener {
        void onSigninSuccess(int coin, int balance);

        void onFailure(Exception exception);
    }

    public interface SigninMultipleListener {
        void onMultipleSuccess(int coin, int balance);

        void onFailure(Exception exception);
    }

    private static final SigninTools INSTANCE = new SigninTools();

    public static SigninTools getInstance(Context context) {
        return INSTANCE;
    }

    public List<Integer> getSigninList() {
        return Server.get().signinRewards;
    }

    public int getSigninDays() {
        return Server.get().signinDays;
    }

    public boolean allowSign() {
        return !LocalDate.now().equals(Server.get().lastSignin);
    }

    public boolean allowMultiple() {
        return !allowSign() && !Server.get().signinMultiplied;
    }

    public void completeSignin(SigninListener listener) {
        if (!allowSign()) {
            listener.onFailure(new IllegalStateException("already signed in today"));
            return;
        }
        Server server = Server.get();
        server.signinDays++;
        server.lastSignin = LocalDate.now();
        server.signinMultiplied = false;
        int coin = todaysReward();
        listener.onSigninSuccess(coin, server.credit(coin, "signin"));
    }

    public void multiple(SigninMultipleListener listener) {
        if (!allowMultiple()) {
            listener.onFailure(new IllegalStateException("no sign-in today to multiply"));
            return;
        }
        Server server = Server.get();
        server.signinMultiplied = true;
        int coin = todaysReward();
        listener.onMultipleSuccess(coin, server.credit(coin, "signin"));
    }

    /** The reward of the day reached; past the list's end, its last. */
    private int todaysReward() {
        List<Integer> rewards = getSigninList();
        return rewards.get(Math.min(getSigninDays(), rewards.size()) - 1);
    }
}
