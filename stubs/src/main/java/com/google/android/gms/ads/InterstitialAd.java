// Stand-in for the Google Mobile Ads SDK's interstitial: a blank ad (no network) that loads when it has a unit id,
// and reports showing it as opened, then closed. Results are posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
  // no ad for the request
  private static final int ERROR_CODE_NO_FILL = 3;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private String adUnitId;

  private AdListener adListener;

  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String unitId) {
    this.adUnitId = unitId;
  }

  public void setAdListener(AdListener listener) {
    this.adListener = listener;
  }

  // the result is posted, the listener may be set after this call
  public void loadAd(AdRequest request) {
    // An unset unit id gives a posted no-fill here; the SDK throws IllegalStateException instead.
    final boolean hasUnit = !TextUtils.isEmpty(adUnitId);
    handler.post(new Runnable() {
      @Override
      public void run() {
        loaded = hasUnit;
        if (adListener != null) {
          if (hasUnit) {
            adListener.onAdLoaded();
          } else {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
          }
        }
      }
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  // opened, then closed
  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) {
          adListener.onAdOpened();
        }
      }
    });
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) {
          adListener.onAdClosed();
        }
      }
    });
  }
}
