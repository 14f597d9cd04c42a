// Stand-in for the Facebook Audience Network SDK's ad kinds.
package com.facebook.ads.internal;

public enum e_2 {
  ADS
}
