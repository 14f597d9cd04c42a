// Stand-in for the Facebook Audience Network SDK's ad placement types.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
  INTERSTITIAL
}
