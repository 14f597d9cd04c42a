package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.AdControllerListener;
import com.facebook.ads.internal.AdKind;
import com.facebook.ads.internal.AdRequestConfig;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.InternalAdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.util.AdUtils;

public class InterstitialAd implements Ad {
  private static final AdKind AD_KIND = AdKind.ADS;

  private final Context context;

  private final String placementId;

  private boolean adLoaded;

  private boolean displaying;

  private InterstitialAdListener adListener;

  private DisplayAdController adController;

  public InterstitialAd(Context context, String placementId) {
    this.context = context;
    this.placementId = placementId;
  }

  /**
   * Each call drops the old controller and starts a fresh request. It throws while an ad is on
   * screen, until the dismiss callback arrives.
   */
  public void loadAd() {
    adLoaded = false;
    if (displaying) {
      throw new IllegalStateException(
        "InterstitialAd cannot be loaded while being displayed. Make sure your adapter calls adapterListener.onInterstitialDismissed().");
    }

    if (adController != null) {
      adController.destroy();
      adController = null;
    }

    AdSize size = AdSize.INTERSTITIAL;
    AdRequestConfig config = AdUtils.createRequestConfig(size);
    adController = new DisplayAdController(
      context, placementId, config, AdPlacementType.INTERSTITIAL, size, AD_KIND, 1, true);
    adController.setListener(new AdControllerListener() {

      @Override
      public void onAdClicked() {
        if (adListener != null) {
          adListener.onAdClicked(InterstitialAd.this);
        }
      }

      @Override
      public void onAdViewCreated(View view) {
      }

      @Override
      public void onAdLoaded(AdAdapter ad) {
        // show() can succeed only after this point.
        adLoaded = true;
        if (adListener != null) {
          adListener.onAdLoaded(InterstitialAd.this);
        }
      }

      @Override
      public void onError(InternalAdError error) {
        if (adListener != null) {
          adListener.onError(InterstitialAd.this, error.getAdError());
        }
      }

      @Override
      public void onLoggingImpression() {
        if (adListener != null) {
          adListener.onLoggingImpression(InterstitialAd.this);
        }
      }

      @Override
      public void onInterstitialDisplayed() {
        if (adListener != null) {
          adListener.onInterstitialDisplayed(InterstitialAd.this);
        }
      }

      @Override
      public void onInterstitialDismissed() {
        // Dismissal clears displaying and drops the controller, so loadAd may be called again.
        displaying = false;
        if (adController != null) {
          adController.destroy();
          adController = null;
        }
        if (adListener != null) {
          adListener.onInterstitialDismissed(InterstitialAd.this);
        }
      }
    });

    adController.loadAd();
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.adListener = listener;
  }

  public boolean isAdLoaded() {
    return adLoaded;
  }

  /**
   * One load allows one show, because adLoaded is cleared here. A second show without a new load
   * reports SHOW_CALLED_BEFORE_LOAD_ERROR and returns false.
   */
  public boolean show() {
    boolean shown;
    if (!adLoaded) {
      shown = false;
      if (adListener != null) {
        adListener.onError(this, AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
      }
    } else {
      adController.showAd();
      displaying = true;
      adLoaded = false;
      shown = true;
    }

    return shown;
  }
}
