/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.GalnovioShare. getApi() hands on to the
 * real WeChat open SDK; sign-in and sharing fail when WeChat isn't installed, and otherwise sign
 * in Server's WeChat user or report the share done.
 */
package com.yoloogames.gaming;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GalnovioShare {
    public interface GalnovioWXLoginListener {
        void onLoginSuccess(String userId, int expires, String userName);

        void onLoginFailure(Exception exception);
    }

    public interface GalnovioShareListener {
        void onStart();

        void onShareSuccess();

        void onShareFailure(Exception exception);
    }

    public static IWXAPI getApi() {
        Server server = Server.get();
        return WXAPIFactory.createWXAPI(server.context, server.wxAppId, false);
    }

    public static void requestLoginWechat(GalnovioWXLoginListener listener) {
        if (!getApi().isWXAppInstalled()) {
            listener.onLoginFailure(new IllegalStateException("WeChat is not installed"));
            return;
        }
        Server server = Server.get();
        server.wxSignedIn = true;
        listener.onLoginSuccess(server.wxUser.userId, server.wxUser.expires, server.wxUser.nickName);
    }

    public static void shareToMoments(GalnovioShareListener listener) {
        share(listener);
    }

    public static void shareToFriend(GalnovioShareListener listener) {
        share(listener);
    }

    private static void share(GalnovioShareListener listener) {
        listener.onStart();
        if (getApi().isWXAppInstalled()) {
            listener.onShareSuccess();
        } else {
            listener.onShareFailure(new IllegalStateException("WeChat is not installed"));
        }
    }
}
