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

import com.facebook.ads.internal.util.AdUtils;

/**
 * The AdChoices label of a native ad. With a logo it starts collapsed to the icon. The first touch
 * widens it to show the text, and it folds back after three seconds.
 */
public class AdChoicesView extends RelativeLayout {
  private boolean expanded = false;

  private final Context context;

  private final NativeAd nativeAd;

  private final DisplayMetrics displayMetrics;

  private String adChoicesText;

  private TextView textView;

  public AdChoicesView(Context context, final NativeAd ad, boolean showLogo) {
    super(context);

    this.context = context;
    this.nativeAd = ad;
    this.displayMetrics = this.context.getResources().getDisplayMetrics();

    // If a loaded ad's adapter says not to show AdChoices, the view is hidden and nothing else is
    // built.
    if (this.nativeAd.isAdLoaded() && !this.nativeAd.getAdAdapter().shouldShowAdChoices()) {
      setVisibility(View.GONE);
      return;
    }

    adChoicesText = this.nativeAd.getAdChoicesText();
    if (TextUtils.isEmpty(adChoicesText)) {
      adChoicesText = "AdChoices";
    }
    final NativeAd.Image image = this.nativeAd.getAdChoicesIcon();

    final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The first touch expands the label, a touch while expanded opens the link
    setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          if (expanded) {
            if (!TextUtils.isEmpty(ad.getAdChoicesLinkUrl())) {
              AdUtils.openLink(context, Uri.parse(ad.getAdChoicesLinkUrl()), ad.getPlacementId());
            }
          } else {
            expand();
          }

          handled = true;
        }

        return handled;
      }
    });

    this.textView = new TextView(this.context);
    addView(this.textView);
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    // The view starts collapsed: the text gets width 0 and the view is the icon plus margins. For
    // example, a 16x16 icon at density 2 gives 40x36 px.
    if (showLogo && image != null) {
      ImageView icon = addIcon(image);
      textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, icon.getId());
      textParams.width = 0;
      params.width = Math.round((image.getWidth() + 4) * displayMetrics.density);
      params.height = Math.round((image.getHeight() + 1 * 2) * displayMetrics.density);

      this.expanded = false;
    } else {
      // Without a logo the text is shown at once and counts as expanded, so the first touch opens
      // the link.
      this.expanded = true;
    }

    setLayoutParams(params);

    textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); // Center vertically
    this.textView.setLayoutParams(textParams);
    this.textView.setSingleLine();
    this.textView.setText(this.adChoicesText);
    this.textView.setTextSize(10);
    this.textView.setTextColor(0xffbdc1c9); // Light grey text color.
  }

  private ImageView addIcon(NativeAd.Image image) {
    ImageView icon = new ImageView(this.context);
    addView(icon);

    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(Math
      .round(image.getWidth() * displayMetrics.density), Math.round(image.getHeight() * displayMetrics.density));
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // Align left
    iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); // Center vertically
    // Margins of 4 dp on the left and 2 dp elsewhere match the extra 4 dp width and 2 dp height
    // added to the view's own size.
    iconParams.setMargins(Math.round(4 * displayMetrics.density),
      Math.round(2 * displayMetrics.density),
      Math.round(2 * displayMetrics.density),
      Math.round(2 * displayMetrics.density));
    icon.setLayoutParams(iconParams);

    NativeAd.downloadAndDisplayImage(image, icon);

    return icon;
  }

  private void expand() {
    Paint paint = new Paint();
    paint.setTextSize(textView.getTextSize());
    // The added width is the measured text width plus 4 dp of padding.
    final int textWidth = Math.round(paint.measureText(adChoicesText) + (4 * displayMetrics.density));
    final int startWidth = getWidth();
    final int endWidth = startWidth + textWidth;
    this.expanded = true;

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The view and the text grow together. The text always gets whatever width lies beyond the
        // start width.
        int width = (int) ((endWidth - startWidth) * interpolatedTime) + startWidth;
        getLayoutParams().width = width;
        requestLayout();

        textView.getLayoutParams().width = width - startWidth;
        textView.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // Runs on the main thread's looper, since expand is called from the touch listener. After
        // three seconds the label folds back if it is still expanded.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (expanded) {
              expanded = false;

              Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                  int width = (int) (endWidth + (startWidth - endWidth) * interpolatedTime);
                  getLayoutParams().width = width;
                  requestLayout();

                  textView.getLayoutParams().width = width - startWidth;
                  textView.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                  return true;
                }
              };

              animation.setDuration(300);
              // FillAfter keeps the end width once the animation stops.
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
