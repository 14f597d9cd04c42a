// Stand-in for the Facebook Audience Network SDK's ad controller: loads a blank ad (no network) when it has a
// placement id, and reports showing it as displayed, then dismissed. Results are posted to the main looper.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.AdSize;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

public class DisplayAdController {
  private final Handler handler = new Handler(Looper.getMainLooper());

  private final String placementId;

  private AdControllerListener listener;

  public DisplayAdController(Context context, String placementId, AdRequestConfig config, AdPlacementType placementType,
    AdSize size, AdKind kind, int count, boolean isInterstitial) {
    this.placementId = placementId;
  }

  public void setListener(AdControllerListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        if (TextUtils.isEmpty(placementId)) {
          listener.onError(new InternalAdError("Ad placement id is empty"));
        } else {
          listener.onAdLoaded(new AdAdapter());
        }
      }
    });
  }

  // displayed, then dismissed
  public void showAd() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onInterstitialDisplayed();
        }
      }
    });
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onInterstitialDismissed();
        }
      }
    });
  }

  // no more reports
  public void destroy() {
    listener = null;
  }
}
