/*
 * Displays a saved PNG from AppUtils.photoDirectory named by the "saveName" extra and offers
 * share, delete and live-wallpaper actions on it. savedPath is built once in onCreate and read by
 * every action. Confirmed deletion sets RESULT_OK, which lets a caller started for a result reload
 * its list. The finish button returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and an
 * interstitial is loaded and shown as the screen opens.
 */
package com.smart.catfacecamera.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cameraS.ads.interstitial.InterstitialManager;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.liveWall.LiveWallpaper;

import java.io.File;

public class FinishActivity extends BaseActivity {
    String savedPath;
    ImageView imageView;

    private InterstitialManager interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        String saveName = getIntent().getStringExtra("saveName");
        // A missing extra concatenates as the text "null", giving a path that decodes to no
        // bitmap.
        savedPath = AppUtils.photoDirectory+File.separator+saveName;
        imageView = (ImageView)findViewById(R.id.imageView);
        imageView.setImageBitmap(AppUtils.decodeBitmap(savedPath));
        initTitleBar();
        interstitialAd = InterstitialManager.getInstance(this, getString(R.string.facebook_interstitial_id));
        interstitialAd.loadAd();
        interstitialAd.showAd();
    }

    private void initTitleBar() {
        leftButton = (ImageView)findViewById(R.id.btnLeft);
        titleText = (TextView)findViewById(R.id.titleText);
        titleText .setText("Share photo");
        titleText .setVisibility(View.VISIBLE);
        rightButton = (ImageButton)findViewById(R.id.btnRight);
        rightButton.setBackgroundResource(R.drawable.finishing_btn);
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinishActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, every activity above it
                // is finished, so back does not lead into the editor screens again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    public void OnClickShare(View view) {
        AppUtils.shareImage(this, savedPath);
    }

    public void OnClickDelete(View view) {
        confirmDelete();
    }



    public void OnClickWallPaper(View view) {
        // The path is stored under key "PATH" in the private "PATH_WALL" preferences; commit()
        // writes synchronously, so the value is on disk before the wallpaper chooser opens.
        SharedPreferences.Editor editor=getSharedPreferences("PATH_WALL",MODE_PRIVATE).edit();
        editor.putString("PATH",savedPath);
        editor.commit();
        AppUtils.openLiveWallpaperChooser(this, LiveWallpaper.class);
    }

    private void confirmDelete(){
        new AlertDialog.Builder(this)
                .setTitle("Confirm ")
                .setMessage("Do you want to delete this photo?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        File file = new File(savedPath);
                        // The boolean from delete() is not checked; RESULT_OK is set even if the
                        // file stays.
                        file.delete();
                        setResult(RESULT_OK);
                        finish();
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    // "No" only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                })
                .show();
    }
}
