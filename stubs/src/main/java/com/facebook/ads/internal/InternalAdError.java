// Stand-in for the Facebook Audience Network SDK's internal error: carries the public error.
package com.facebook.ads.internal;

import com.facebook.ads.AdError;

public class InternalAdError {
  private final AdError adError;

  public InternalAdError(String message) {
    this.adError = new AdError(message);
  }

  public AdError getAdError() {
    return adError;
  }
}
