// Stand-in for the Facebook Audience Network SDK's ad size: b is the interstitial (whole screen).
package com.facebook.ads;

public enum g {
  b
}
