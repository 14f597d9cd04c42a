package com.smart.catfacecamera.util;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;

/**
 * Initialises the ads and analytics SDKs; must run before app events are activated.
 */
public class SdkInitializer {

    public static void initialize(Application application) {
        // Both are given the Application, a context that lives as long as the process.
        FacebookSdk.sdkInitialize(application);
        MobileAds.initialize(application);
    }
}
