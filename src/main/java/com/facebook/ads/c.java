package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.m.s;

public class c extends RelativeLayout {
  private boolean d = false;

  private final Context a;

  private final l b;

  private final DisplayMetrics c_3;

  private String f;

  private TextView e;

  public c(Context context, final l ad, boolean showLogo) {
    super(context);

    this.a = context;
    this.b = ad;
    this.c_3 = this.a.getResources().getDisplayMetrics();

    if (this.b.c() && !this.b.a().i()) {
      setVisibility(View.GONE);
      return;
    }

    f = this.b.o();
    if (TextUtils.isEmpty(f)) {
      f = "AdChoices";
    }
    final l.a_2 image = this.b.m();

    final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The first touch expands the label, a touch while expanded opens the link
    setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          if (d) {
            if (!TextUtils.isEmpty(ad.n())) {
              s.a(context, Uri.parse(ad.n()), ad.u());
            }
          } else {
            a();
          }

          handled = true;
        }

        return handled;
      }
    });

    this.e = new TextView(this.a);
    addView(this.e);
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    if (showLogo && image != null) {
      ImageView icon = a(image);
      textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, icon.getId());
      textParams.width = 0;
      params.width = Math.round((image.b() + 4) * c_3.density);
      params.height = Math.round((image.c() + 1 * 2) * c_3.density);

      this.d = false;
    } else {
      this.d = true;
    }

    setLayoutParams(params);

    textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); // Center vertically
    this.e.setLayoutParams(textParams);
    this.e.setSingleLine();
    this.e.setText(this.f);
    this.e.setTextSize(10);
    this.e.setTextColor(0xffbdc1c9); // Light grey text color.
  }

  private ImageView a(l.a_2 image) {
    ImageView icon = new ImageView(this.a);
    addView(icon);

    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(Math
      .round(image.b() * c_3.density), Math.round(image.c() * c_3.density));
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // Align left
    iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); // Center vertically
    iconParams.setMargins(Math.round(4 * c_3.density),
      Math.round(2 * c_3.density),
      Math.round(2 * c_3.density),
      Math.round(2 * c_3.density));
    icon.setLayoutParams(iconParams);

    l.a(image, icon);

    return icon;
  }

  private void a() {
    Paint paint = new Paint();
    paint.setTextSize(e.getTextSize());
    final int textWidth = Math.round(paint.measureText(f) + (4 * c_3.density));
    final int startWidth = getWidth();
    final int endWidth = startWidth + textWidth;
    this.d = true;

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        int width = (int) ((endWidth - startWidth) * interpolatedTime) + startWidth;
        getLayoutParams().width = width;
        requestLayout();

        e.getLayoutParams().width = width - startWidth;
        e.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (d) {
              d = false;

              Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                  int width = (int) (endWidth + (startWidth - endWidth) * interpolatedTime);
                  getLayoutParams().width = width;
                  requestLayout();

                  e.getLayoutParams().width = width - startWidth;
                  e.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                  return true;
                }
              };

              animation.setDuration(300);
              animation.setFillAfter(true);
              startAnimation(animation);
            }
          }
        }, 3000);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
    });

    animation.setDuration(300);
    animation.setFillAfter(true);
    startAnimation(animation);
  }
}
