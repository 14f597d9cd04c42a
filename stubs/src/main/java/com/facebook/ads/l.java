// Stand-in for the Facebook Audience Network SDK's native ad: a blank ad (no network) that loads when it has a
// placement id, with its AdChoices text, icon and link.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

public class l implements b_2 {
  private final String b;

  private e g_3;

  private com.facebook.ads.internal.b.a_2 d_3;

  public l(Context context, String placementId) {
    this.b = placementId;
  }

  public void a(e listener) {
    this.g_3 = listener;
  }

  // load; the result is posted, the listener may be set after this call
  public void b() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(b)) {
          if (g_3 != null) {
            g_3.a(l.this, new d("Ad placement id is empty"));
          }
        } else {
          d_3 = new com.facebook.ads.internal.b.a_2();
          if (g_3 != null) {
            g_3.a(l.this);
          }
        }
      }
    });
  }

  // loaded?
  public boolean c() {
    return d_3 != null;
  }

  // the loaded ad
  public com.facebook.ads.internal.b.a_2 a() {
    return d_3;
  }

  // the ad's text
  public String f() {
    return "Sponsored";
  }

  // AdChoices text
  public String o() {
    return "AdChoices";
  }

  // AdChoices icon, 16 x 16 dp
  public a_2 m() {
    return new a_2(0xffbdc1c9, 16, 16);
  }

  // AdChoices link
  public String n() {
    return "https://www.facebook.com/about/ads";
  }

  // placement id, told along with a click on the link
  public String u() {
    return b;
  }

  public static void a(a_2 image, ImageView view) {
    view.setImageDrawable(new ColorDrawable(image.a));
  }

  // an image: its colour and its size in dp
  public static class a_2 {
    private final int a;

    private final int b;

    private final int c;

    public a_2(int color, int width, int height) {
      this.a = color;
      this.b = width;
      this.c = height;
    }

    public int b() {
      return b;
    }

    public int c() {
      return c;
    }
  }
}
