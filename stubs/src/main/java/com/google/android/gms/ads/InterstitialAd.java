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

  private final Handler a = new Handler(Looper.getMainLooper());

  private String b;

  private AdListener c;

  private boolean d;

  public InterstitialAd(Context context) {
  }

  // ad unit id
  public void a(String unitId) {
    this.b = unitId;
  }

  public void a(AdListener listener) {
    this.c = listener;
  }

  // load; the result is posted, the listener may be set after this call
  public void a(AdRequest request) {
    final boolean hasUnit = !TextUtils.isEmpty(b);
    a.post(new Runnable() {
      @Override
      public void run() {
        d = hasUnit;
        if (c != null) {
          if (hasUnit) {
            c.d();
          } else {
            c.a(ERROR_CODE_NO_FILL);
          }
        }
      }
    });
  }

  // loaded?
  public boolean a() {
    return d;
  }

  // show: opened, then closed
  public void b() {
    if (!d) {
      return;
    }
    d = false;
    a.post(new Runnable() {
      @Override
      public void run() {
        if (c != null) {
          c.c();
        }
      }
    });
    a.post(new Runnable() {
      @Override
      public void run() {
        if (c != null) {
          c.a();
        }
      }
    });
  }
}
