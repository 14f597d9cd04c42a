// Stand-in for the Facebook Audience Network SDK's ad placement types.
package com.facebook.ads.internal.l;

public enum a_2 {
  INTERSTITIAL
}
