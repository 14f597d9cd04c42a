// Stand-in for the Facebook Audience Network SDK's internal error: carries the public error.
package com.facebook.ads.internal;

import com.facebook.ads.d;

public class d_2 {
  private final d a;

  public d_2(String message) {
    this.a = new d(message);
  }

  public d b() {
    return a;
  }
}
