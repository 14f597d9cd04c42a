package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.e_2;
import com.facebook.ads.internal.g_2;
import com.facebook.ads.internal.m.s;

public class h implements b_2 {
  private static final e_2 a = e_2.ADS;

  private final Context b;

  private final String c;

  private boolean e;

  private boolean f;

  private j g_3;

  private com.facebook.ads.internal.b_2 d_3;

  public h(Context context, String placementId) {
    this.b = context;
    this.c = placementId;
  }

  public void a() {
    e = false;
    if (f) {
      throw new IllegalStateException(
        "InterstitialAd cannot be loaded while being displayed. Make sure your adapter calls adapterListener.onInterstitialDismissed().");
    }

    if (d_3 != null) {
      d_3.d();
      d_3 = null;
    }

    g size = g.b;
    g_2 config = s.a(size);
    d_3 = new com.facebook.ads.internal.b_2(
      b, c, config, com.facebook.ads.internal.l.a_2.INTERSTITIAL, size, a, 1, true);
    d_3.a(new c_2() {

      @Override
      public void a() {
        if (h.this.g_3 != null) {
          h.this.g_3.b(h.this);
        }
      }

      @Override
      public void a(View view) {
      }

      @Override
      public void a(com.facebook.ads.internal.b.a_2 ad) {
        h.this.e = true;
        if (h.this.g_3 != null) {
          h.this.g_3.a(h.this);
        }
      }

      @Override
      public void a(d_2 error) {
        if (h.this.g_3 != null) {
          h.this.g_3.a(h.this, error.b());
        }
      }

      @Override
      public void b() {
        if (h.this.g_3 != null) {
          h.this.g_3.e(h.this);
        }
      }

      @Override
      public void c() {
        if (h.this.g_3 != null) {
          h.this.g_3.c(h.this);
        }
      }

      @Override
      public void d() {
        h.this.f = false;
        if (h.this.d_3 != null) {
          h.this.d_3.d();
          h.this.d_3 = null;
        }
        if (h.this.g_3 != null) {
          h.this.g_3.d(h.this);
        }
      }
    });

    d_3.b();
  }

  public void a(j listener) {
    this.g_3 = listener;
  }

  public boolean b() {
    return e;
  }

  public boolean c() {
    boolean shown;
    if (!e) {
      shown = false;
      if (g_3 != null) {
        g_3.a(this, d.e);
      }
    } else {
      d_3.c();
      f = true;
      e = false;
      shown = true;
    }

    return shown;
  }
}
