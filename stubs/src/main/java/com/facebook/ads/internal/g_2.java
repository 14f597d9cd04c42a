// Stand-in for the Facebook Audience Network SDK's ad request config: the ad size asked for.
package com.facebook.ads.internal;

import com.facebook.ads.g;

public class g_2 {
  private final g a;

  public g_2(g size) {
    this.a = size;
  }
}
