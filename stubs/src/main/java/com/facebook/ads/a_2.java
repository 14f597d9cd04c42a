// Stand-in for the Facebook Audience Network SDK's interstitial listener with empty bodies, to override what is needed.
package com.facebook.ads;

public abstract class a_2 implements j {
  @Override
  public void a(b_2 ad) {
  }

  @Override
  public void a(b_2 ad, d error) {
  }

  @Override
  public void b(b_2 ad) {
  }

  @Override
  public void c(b_2 ad) {
  }

  @Override
  public void d(b_2 ad) {
  }

  @Override
  public void e(b_2 ad) {
  }
}
