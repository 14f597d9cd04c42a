// Stand-in for the Facebook Audience Network SDK's ad request config: the ad size asked for.
package com.facebook.ads.internal;

import com.facebook.ads.AdSize;

public class AdRequestConfig {
  private final AdSize adSize;

  public AdRequestConfig(AdSize size) {
    this.adSize = size;
  }
}
