// Stand-in for the Facebook Audience Network SDK's ad size: INTERSTITIAL is the whole screen.
package com.facebook.ads;

public enum AdSize {
  INTERSTITIAL
}
