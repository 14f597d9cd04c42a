// Stand-in for the Facebook Audience Network SDK's interstitial listener with empty bodies, to override what is needed.
package com.facebook.ads;

public abstract class AbstractAdListener implements InterstitialAdListener {
  @Override
  public void onAdLoaded(Ad ad) {
  }

  @Override
  public void onError(Ad ad, AdError error) {
  }

  @Override
  public void onAdClicked(Ad ad) {
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
  }

  @Override
  public void onLoggingImpression(Ad ad) {
  }
}
