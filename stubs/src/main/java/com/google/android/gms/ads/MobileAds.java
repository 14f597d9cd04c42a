// Stand-in for the Google Mobile Ads SDK's entry point: records that it was initialized.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
  private static boolean initialized;

  public static synchronized void initialize(Context context) {
    initialized = true;
    Log.d("MobileAds", "initialized for " + context.getPackageName());
  }
}
