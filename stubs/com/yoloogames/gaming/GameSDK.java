/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.GameSDK: keeps the context, tells one
 * timestamp listener the stand-in's clock, and answers the interstitial check from Server's state.
 */
package com.yoloogames.gaming;

import android.content.Context;

public class GameSDK {
    public interface InitializeListener {
        void onFinished();
    }

    public interface ServerTimestampListerner {
        void onGetServerTimestamp(long timestamp);
    }

    public static void initialize(Context context, InitializeListener listener) {
        Server server = Server.get();
        server.context = context;
        server.initialized = true;
        listener.onFinished();
        server.tellTime();
    }

    /** Replaces the listener; once the SDK is initialised, it hears the clock at once. */
    public static void setTimestampListerner(ServerTimestampListerner listener) {
        Server server = Server.get();
        server.timestampListener = listener;
        if (server.initialized) {
            server.tellTime();
        }
    }

    public static boolean canShowInterstitial(String scene) {
        return Server.get().interstitialScenes.contains(scene);
    }
}
