/*
 * Stand-in for Unity's com.unity3d.player.UnityPlayer (the engine is not part of this project):
 * a plain view that records the activity it is created for in currentActivity, nothing more.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.View;

public class UnityPlayer extends View {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
