// Stand-in for the Facebook Audience Network SDK's native ad: a blank ad (no network) that loads when it has a
// placement id, with its AdChoices text, icon and link.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.ads.internal.adapters.AdAdapter;

public class NativeAd implements Ad {
  private final String placementId;

  private AdListener adListener;

  private AdAdapter adAdapter;

  public NativeAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(AdListener listener) {
    this.adListener = listener;
  }

  // the result is posted, the listener may be set after this call
  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(placementId)) {
          if (adListener != null) {
            adListener.onError(NativeAd.this, new AdError("Ad placement id is empty"));
          }
        } else {
          adAdapter = new AdAdapter();
          if (adListener != null) {
            adListener.onAdLoaded(NativeAd.this);
          }
        }
      }
    });
  }

  public boolean isAdLoaded() {
    return adAdapter != null;
  }

  public AdAdapter getAdAdapter() {
    return adAdapter;
  }

  /**
   * Fixed here; the SDK gives the loaded ad's body text.
   */
  public String getAdBody() {
    return "Sponsored";
  }

  public String getAdChoicesText() {
    return "AdChoices";
  }

  // 16 x 16 dp
  public Image getAdChoicesIcon() {
    return new Image(0xffbdc1c9, 16, 16);
  }

  public String getAdChoicesLinkUrl() {
    return "https://www.facebook.com/about/ads";
  }

  // told along with a click on the AdChoices link
  public String getPlacementId() {
    return placementId;
  }

  /**
   * A plain colour here; the SDK downloads the image into the view.
   */
  public static void downloadAndDisplayImage(Image image, ImageView view) {
    view.setImageDrawable(new ColorDrawable(image.color));
  }

  // an image: its colour and its size in dp
  public static class Image {
    private final int color;

    private final int width;

    private final int height;

    public Image(int color, int width, int height) {
      this.color = color;
      this.width = width;
      this.height = height;
    }

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }
  }
}
