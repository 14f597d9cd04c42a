// Stand-in for the Facebook Audience Network SDK's ad controller: loads a blank ad (no network) when it has a
// placement id, and reports showing it as displayed, then dismissed. Results are posted to the main looper.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.g;

public class b_2 {
  private final Handler a = new Handler(Looper.getMainLooper());

  private final String b;

  private c_2 c;

  public b_2(Context context, String placementId, g_2 config, com.facebook.ads.internal.l.a_2 placementType, g size,
    e_2 kind, int count, boolean isInterstitial) {
    this.b = placementId;
  }

  public void a(c_2 listener) {
    this.c = listener;
  }

  // load
  public void b() {
    a.post(new Runnable() {
      @Override
      public void run() {
        if (c == null) {
          return;
        }
        if (TextUtils.isEmpty(b)) {
          c.a(new d_2("Ad placement id is empty"));
        } else {
          c.a(new com.facebook.ads.internal.b.a_2());
        }
      }
    });
  }

  // show: displayed, then dismissed
  public void c() {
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
          c.d();
        }
      }
    });
  }

  // destroy: no more reports
  public void d() {
    c = null;
  }
}
