// Stand-in for the Facebook Audience Network SDK's ad kinds.
package com.facebook.ads.internal;

public enum AdKind {
  ADS
}
