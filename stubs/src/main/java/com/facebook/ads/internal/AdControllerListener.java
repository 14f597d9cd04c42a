// Stand-in for the Facebook Audience Network SDK's ad controller listener.
package com.facebook.ads.internal;

import android.view.View;

import com.facebook.ads.internal.adapters.AdAdapter;

public interface AdControllerListener {
  void onAdClicked();

  void onAdViewCreated(View view);

  void onAdLoaded(AdAdapter ad);

  void onError(InternalAdError error);

  void onLoggingImpression();

  void onInterstitialDisplayed();

  void onInterstitialDismissed();
}
