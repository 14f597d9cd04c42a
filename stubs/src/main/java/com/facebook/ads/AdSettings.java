// Stand-in for the Facebook Audience Network SDK's ad settings: records the test devices.
package com.facebook.ads;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
  private static final Set<String> b = new HashSet<String>();

  // adds a test device hash
  public static void a(String deviceHash) {
    b.add(deviceHash);
    Log.d("AdSettings", "test device: " + deviceHash);
  }
}
