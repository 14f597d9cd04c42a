/*
 * Application object that runs the parent ads setup, then initializes SDKs, creates the app's
 * working directories, and starts Facebook app-event logging once per process start.
 */
package com.smart.catfacecamera.ui;

import android.content.Context;
import android.support.multidex.MultiDex;

import cameraS.ads.view.AdsApp;

import com.facebook.appevents.AppEventsLogger;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.util.SdkInitializer;

public class CatFaceApp extends AdsApp {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.initialize(this);
        AppUtils.createDirectory(AppUtils.ROOT_DIR);
        AppUtils.createDirectory(AppUtils.downloadPath);
        AppUtils.createDirectory(AppUtils.DATA_DIR);
        AppUtils.createDirectory(AppUtils.tempPath);
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, so the secondary dex files are loaded before
        // onCreate or any later code needs classes from them.
        MultiDex.install(base);
    }
}
