// Stand-in for the Google Mobile Ads SDK's ad listener, with empty bodies to override what is needed.
package com.google.android.gms.ads;

public abstract class AdListener {
  // closed
  public void a() {
  }

  // failed to load
  public void a(int errorCode) {
  }

  // left the app
  public void b() {
  }

  // opened
  public void c() {
  }

  // loaded
  public void d() {
  }
}
