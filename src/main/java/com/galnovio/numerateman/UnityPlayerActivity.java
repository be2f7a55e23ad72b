/*
 * An activity whose whole content is the player view; its static reference stays null until
 * Android calls onCreate.
 */
package com.galnovio.numerateman;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity: keeps itself where the helper finds it, creates the Unity player and
 * shows it.
 */
public class UnityPlayerActivity extends Activity {
    public static UnityPlayerActivity m_instace;
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance overwrites it, so it always names the latest activity created.
        m_instace = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
