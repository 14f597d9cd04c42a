// Stand-in for the image blur library's BlurEffect: scales the bitmap down by the sampling factor,
// box-blurs it over the radius (a horizontal then a vertical pass) and shows it in the ImageView.
package blur.image.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BlurEffect {
    private int radius;
    private int sampling = 1;
    private Bitmap source;

    public static BlurEffect with(Context context) {
        return new BlurEffect();
    }

    public BlurEffect radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurEffect sampling(int sampling) {
        this.sampling = sampling;
        return this;
    }

    public BlurEffect from(Bitmap bitmap) {
        source = bitmap;
        return this;
    }

    public void into(ImageView imageView) {
        // A missing image (null bitmap) shows nothing.
        if (source == null) {
            imageView.setImageDrawable(null);
            return;
        }
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, temp, h, w, w, 1);
        pass(temp, pixels, w, h, 1, w);
        imageView.setImageBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
    }

    // Sets each pixel of `lines` lines of `length` pixels (lineStep apart, pixels step apart) to the
    // mean of the pixels up to `radius` away along its line.
    private void pass(int[] in, int[] out, int lines, int length, int lineStep, int step) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            for (int i = -radius; i < length; i++) {
                int add = i + radius;
                if (add < length) {
                    int p = in[base + add * step];
                    a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF; n++;
                }
                int remove = i - radius - 1;
                if (remove >= 0) {
                    int p = in[base + remove * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xFF; g -= (p >> 8) & 0xFF; b -= p & 0xFF; n--;
                }
                if (i >= 0) out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
