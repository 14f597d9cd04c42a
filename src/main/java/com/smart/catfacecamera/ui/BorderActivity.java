/*
 * Lets the user frame the photo stored as main.png in the temp directory. The same file is shown
 * blurred as a full background and, through a BorderView added to photoSortWrapper, as the framed
 * image. The seek bar and click handlers change its border size, colour and style by setting
 * fields and invalidating, and the blur handlers redraw the background at another radius. The
 * finishing button renders the background view's container to PNG on a pool thread, overwrites
 * main.png and returns RESULT_OK, so the caller can reload the file.
 */
package com.smart.catfacecamera.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.customView.BorderView;

import blur.image.effect.BlurEffect;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BorderActivity extends BaseActivity {
    FrameLayout photoWrapper;
    ImageView imageView;
    String imagePath;
    /**
     * Created in setupBorderView; the seek bar, colour and style handlers all write its public
     * fields and then call invalidate to redraw it.
     */
    private BorderView borderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_border);
        imageView = (ImageView) findViewById(R.id.background);
        // Order matters: applyBlur sets imagePath, which setupBorderView reads, and
        // setupBorderView creates borderView before setupSeekBar writes to it.
        setupButtons();
        applyBlur(10, 2);
        setupBorderView();
        setupSeekBar();
    }

    private void applyBlur(int radius, int sampling) {
        // The path is rebuilt and the file decoded on every call, so each blur starts from the
        // saved image and never stacks on an earlier blurred result.
        imagePath = new File(AppUtils.tempPath) + File.separator + "main.png";
        Bitmap fromBitmap = BitmapFactory.decodeFile(imagePath);
        BlurEffect.with(this)
                .radius(radius)
                .sampling(sampling)
                .from(fromBitmap)
                .into(imageView);
    }

    private void setupBorderView() {
        photoWrapper = (FrameLayout) findViewById(R.id.photoSortWrapper);
        borderView = new BorderView(this);
        borderView.setDrawHeight(AppUtils.getDrawHeight(this));
        photoWrapper.addView(borderView);

        Drawable drawable = Drawable.createFromPath(imagePath);
        borderView.loadImage(this, drawable, 1);
    }

    private void setupButtons() {
        // leftButton, titleText and rightButton are not declared in this class, so they are fields
        // inherited from BaseActivity.
        leftButton = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Blur Image");
        titleText.setVisibility(View.VISIBLE);
        rightButton = (ImageButton) findViewById(R.id.btnRight);
        rightButton.setBackgroundResource(R.drawable.finishing_btn);
        rightButton.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BorderActivity.this.finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pool executor lets the save run alongside other AsyncTasks instead of
                // queueing behind them on the default serial executor.
                new BorderSaveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    private boolean saveImage() {
        // Captures the parent of the background view rather than the view itself, so the PNG holds
        // what is drawn inside that container; the result overwrites main.png, the same file
        // applyBlur and setupBorderView read.
        Bitmap bitmap = AppUtils.getBitmapFromView((View) imageView.getParent());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return AppUtils.saveTempImage(this, stream.toByteArray(), "main.png");
    }

    private void setupSeekBar() {
        SeekBar borderSize = (SeekBar) findViewById(R.id.borderSize);
        // Border size ranges from 0 to 150. Progress is set to 10 before the listener is attached,
        // so that change reaches no listener and borderSize is assigned directly to match.
        borderSize.setMax(150);
        borderSize.setProgress(10);
        borderView.borderSize = 10;
        borderView.invalidate();
        borderSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                borderView.borderSize = progress;
                borderView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void OnClickColor(View view) {
        // The picker always opens at white, not at the current border colour; each chosen colour
        // also tints btnColor so the button shows the selection.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, Color.WHITE);
        colorPickerDialog.setAlphaSliderVisible(true);
        colorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                findViewById(R.id.btnColor).setBackgroundColor(color);
                borderView.borderColor = color;
                borderView.invalidate();
            }
        });
        colorPickerDialog.show();
    }

    public void OnClickNone(View view) {
        borderView.borderStyle = 0;
        borderView.invalidate();
    }

    public void OnClickBoder1(View view) {
        borderView.borderStyle = 1;
        borderView.invalidate();
    }

    public void OnClickBoder2(View view) {
        borderView.borderStyle = 2;
        borderView.invalidate();
    }

    public void OnClickBoder3(View view) {
        borderView.borderStyle = 3;
        borderView.invalidate();
    }

    public void OnClickBlur1(View view) {
        // The five blur handlers use radii 5, 10, 15, 20 and 25 with sampling 2; onCreate starts
        // at radius 10, the same as OnClickBlur2.
        applyBlur(5, 2);
    }

    public void OnClickBlur2(View view) {
        applyBlur(10, 2);
    }

    public void OnClickBlur3(View view) {
        applyBlur(15, 2);
    }

    public void OnClickBlur4(View view) {
        applyBlur(20, 2);
    }

    public void OnClickBlur5(View view) {
        applyBlur(25, 2);
    }

    class BorderSaveTask extends AsyncTask<Object, Integer, Boolean> {
        ProgressDialog progressDialog;

        public BorderSaveTask() {
            progressDialog = new ProgressDialog(BorderActivity.this);
            progressDialog.setMessage("Saving. Please wait...");
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            return saveImage();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onSaveResult(result);
        }

        protected void onSaveResult(Boolean result) {
            // On success the activity closes with RESULT_OK, and EditPhotoActivity answers that
            // result for request 195 by reloading main.png; on failure it stays open with a toast.
            // The dialog is dismissed either way.
            if (result) {
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(BorderActivity.this, "Create File Error", Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        }
    }
}
