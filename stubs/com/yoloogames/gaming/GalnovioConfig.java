/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.GalnovioConfig: reads the remote config
 * in Server's state, with the default for an absent key.
 */
package com.yoloogames.gaming;

public class GalnovioConfig {
    public static int getInt(String key, int defaultValue) {
        Object value = Server.get().config.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = Server.get().config.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
