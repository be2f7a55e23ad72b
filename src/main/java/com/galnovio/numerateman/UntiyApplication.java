/*
 * Android runs this onCreate once per process, before any activity exists, so the static reference
 * and Umeng are ready when the launcher activity starts.
 */
package com.galnovio.numerateman;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * The app's Application: keeps itself where the helper finds it and starts Umeng, which reads
 * UMENG_APPKEY and UMENG_CHANNEL from the manifest.
 */
public class UntiyApplication extends Application {
    public static UntiyApplication m_UntiyApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        m_UntiyApplication = this;
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
