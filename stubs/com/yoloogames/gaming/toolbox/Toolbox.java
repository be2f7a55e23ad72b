/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.Toolbox: login hands over the
 * remote config, and the balance, WeChat profile, inviter and cloud save answer from Server's state.
 */
package com.yoloogames.gaming.toolbox;

import android.content.Context;

import com.yoloogames.gaming.Server;

import java.util.HashMap;
import java.util.Map;

public class Toolbox {
    public interface LoginListener {
        void onSuccess(boolean renewed, int statusCode, RedEnvelopeConfig config);

        void onFailure(Exception exception);
    }

    public interface LookatParentListener {
        void onLookatUserInfoSuccess(UserInfo userInfo);

        void onLookatFailure(Exception exception);
    }

    public interface StorageGameDataListener {
        void onStorageGameDataSuccess();

        void onSorageGameDataFailure(Exception exception);
    }

    public interface GetGameDataListener {
        void onObtainGameData(Map gameData);

        void onObtainGameDataFailure(Exception exception);
    }

    private static final Toolbox INSTANCE = new Toolbox();

    public static Toolbox getInstance(Context context) {
        return INSTANCE;
    }

    /** renewed is true for the first login against this state. */
    public void login(LoginListener listener) {
        Server server = Server.get();
        boolean renewed = !server.loggedIn;
        server.loggedIn = true;
        listener.onSuccess(renewed, 200, new RedEnvelopeConfig(server.config));
        server.tellTime();
    }

    public int getAccountBalance() {
        return Server.get().balance;
    }

    public boolean isWxLogined() {
        return Server.get().wxSignedIn;
    }

    public String getNickName() {
        return Server.get().me().nickName;
    }

    public int getSex() {
        return Server.get().me().sex;
    }

    public String getHeadUrl() {
        return Server.get().me().headUrl;
    }

    public void getInvitorUserInfo(LookatParentListener listener) {
        UserInfo inviter = Server.get().inviter;
        if (inviter == null) {
            listener.onLookatFailure(new IllegalStateException("no inviter"));
        } else {
            listener.onLookatUserInfoSuccess(inviter);
        }
    }

    public void storageGameData(Map gameData, StorageGameDataListener listener) {
        Server.get().gameData.putAll(gameData);
        listener.onStorageGameDataSuccess();
    }

    public void getGameData(GetGameDataListener listener) {
        listener.onObtainGameData(new HashMap<>(Server.get().gameData));
    }
}
