// Stand-in for the Facebook SDK's entry point: records that the SDK was initialized.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
  private static boolean a;

  public static synchronized void sdkInitialize(Context context) {
    a = true;
  }

  public static synchronized boolean isInitialized() {
    return a;
  }
}
