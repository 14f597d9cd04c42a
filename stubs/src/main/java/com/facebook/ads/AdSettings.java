// Stand-in for the Facebook Audience Network SDK's ad settings: records the test devices.
package com.facebook.ads;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
  private static final Set<String> testDevices = new HashSet<String>();

  public static void addTestDevice(String deviceHash) {
    testDevices.add(deviceHash);
    Log.d("AdSettings", "test device: " + deviceHash);
  }
}
