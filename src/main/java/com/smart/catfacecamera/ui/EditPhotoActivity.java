/*
 * Edits a photo whose path arrives in the path extra: a PhotoEditor works on mainLayout, and the
 * sticker and text screens (request codes 192 and 194) hand back images that become its overlay.
 * There are two ways to save, each rendering mainLayout to PNG on a background task. Share mode
 * writes a timestamped file to storage and opens FinishActivity. Blur mode overwrites the temp
 * main.png and opens BorderActivity under request 195, whose OK result reloads that file into the
 * image view. An interstitial ad is loaded at creation.
 */
package com.smart.catfacecamera.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.editor.PhotoEditor;
import com.smart.catfacecamera.customView.ScaleImageView;
import com.smart.catfacecamera.customView.TouchImageView;

import cameraS.ads.interstitial.InterstitialManager;
import cameraS.ads.util.AdsLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class EditPhotoActivity extends BaseActivity {
    TouchImageView imageView;
    ScaleImageView filterView;
    RelativeLayout mainLayout;
    /**
     * Set during the background save and read in onSaveResult; AsyncTask runs the two in order, so
     * the name passed to FinishActivity is the file just written.
     */
    String saveName;
    PhotoEditor editor;
    private InterstitialManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        imageView = (TouchImageView) findViewById(R.id.imageSrc);
        filterView = (ScaleImageView) findViewById(R.id.filterImg);
        String path = getIntent().getStringExtra("path");
        imageView.setImageBitmap(AppUtils.decodeBitmap(path));

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        editor = new PhotoEditor(this, mainLayout);

        setupButtons();
        adManager = InterstitialManager.getInstance(this, getString(R.string.facebook_interstitial_id));
        adManager.loadAd();
    }

    private void setupButtons() {
        leftButton = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo");
        titleText.setVisibility(View.VISIBLE);
        rightButton = (ImageButton) findViewById(R.id.btnRight);
        rightButton.setBackgroundResource(R.drawable.finishing_btn);
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and OnClickShare both save in share mode, but this one runs on the
                // default serial executor and OnClickShare on the thread pool.
                editor.hideFilterPanelImmediately();
                new EditSaveTask(true).execute();
            }
        });
    }

    public void OnClickFilter(View view) {
        editor.showFilterPanel();
    }

    public void OnClickSticker(View view) {
        editor.hideFilterPanelImmediately();
        // 192 marks a sticker pick; onActivityResult reads the chosen image's path from the idRes
        // extra.
        startActivityForResult(new Intent(this, StickerActivity.class), 192);
    }

    public void OnClickText(View view) {
        editor.hideFilterPanelImmediately();
        // 194 marks text editing; its result is read from save.png in the temp directory, not from
        // the returned intent.
        startActivityForResult(new Intent(this, TextEditActivity.class), 194);
    }

    public void OnClickBlur(View view) {
        editor.hideFilterPanelImmediately();
        // false selects blur mode: main.png is overwritten before BorderActivity opens, and
        // BorderActivity reads that file.
        new EditSaveTask(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickShare(View view) {
        editor.hideFilterPanelImmediately();
        new EditSaveTask(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickAds(View view) {
        AdsLauncher.showAdsDialog(this);
    }

    private boolean saveMainImage() {
        Bitmap bitmap = AppUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return AppUtils.saveTempImage(this, stream.toByteArray(), "main.png");
    }

    private boolean saveTimestampedImage() {
        Bitmap bitmap = AppUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] data = stream.toByteArray();
        // Millisecond timestamp names keep saves apart; a save at 1234 ms would be stored as
        // 1234.png.
        saveName = System.currentTimeMillis() + ".png";
        return AppUtils.saveToStorage(this, data, saveName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns change nothing; each OK result either replaces the overlay
        // or, for 195, reloads the bordered main.png.
        if (resultCode == RESULT_OK) {
            if (requestCode == 192) {
                String path = data.getStringExtra("idRes");
                Drawable drawable = Drawable.createFromPath(path);
                editor.setOverlayDrawable(drawable);
            } else if (requestCode == 194) {
                Drawable drawable = Drawable.createFromPath(AppUtils.tempPath + File.separator + "save.png");
                editor.setOverlayDrawable(drawable);
            } else if (requestCode == 195) {
                String path = AppUtils.tempPath + File.separator + "main.png";
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }

    class EditSaveTask extends AsyncTask<Object, Integer, Boolean> {
        ProgressDialog progressDialog;
        /**
         * Chosen per task: true saves a timestamped copy to storage, false overwrites the temp
         * main.png.
         */
        boolean shareMode;

        public EditSaveTask(boolean shareMode) {
            this.shareMode = shareMode;
            progressDialog = new ProgressDialog(EditPhotoActivity.this);
            progressDialog.setMessage("Saving. Please wait...");
            // Runs on the thread that builds the task, before onPreExecute, so the panel is hidden
            // before the background capture starts.
            editor.hideFilterPanel();
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            if (shareMode) {
                return saveTimestampedImage();
            } else {
                return saveMainImage();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onSaveResult(result);
        }

        protected void onSaveResult(Boolean result) {
            if (result) {
                // Share mode opens FinishActivity with the new file's name; blur mode waits for
                // BorderActivity under 195 so the bordered image can be reloaded.
                if (shareMode) {
                    startActivity(new Intent(EditPhotoActivity.this, FinishActivity.class)
                            .putExtra("saveName", saveName));
                } else {
                    startActivityForResult(new Intent(EditPhotoActivity.this, BorderActivity.class), 195);
                }
            } else {
                Toast.makeText(EditPhotoActivity.this, "Create File Error", Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // A true return from hideFilterPanel consumes the back press and keeps the activity open;
        // only a false return lets the default handling finish it.
        if (!editor.hideFilterPanel()) {
            super.onBackPressed();
        }
    }
}
