/*
 * Home screen that logs one analytics event with the package name, prepares an interstitial ad and
 * launches the app's main sections. initAds asks AdsLauncher for ad state; both its outcomes show
 * the update dialog, schedule ads and reload the interstitial. The interstitial is shown and the
 * native ad size set on every onResume, so each return to this screen triggers them. The buttons
 * open the gallery in editor mode, the saved-photo list and the frame catalogue.
 */
package com.smart.catfacecamera.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cameraS.ads.component.FaceBookAdsLayout;
import cameraS.ads.html.AdsStateListener;
import cameraS.ads.interstitial.InterstitialManager;
import cameraS.ads.util.AdScheduler;
import cameraS.ads.util.AdsLauncher;

import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.smart.catfacecamera.R;

public class MainActivity extends AppCompatActivity {
    AppEventsLogger analytics;
    private InterstitialManager interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /* analytics tracking */
        analytics = AppEventsLogger.newLogger(this);
        logPackageEvent(getPackageName());
        // getInstance takes the interstitial unit id from resources; loadAd is called again from
        // both initAds callbacks.
        interstitialAd = InterstitialManager.getInstance(this, getString(R.string.facebook_interstitial_id));
        interstitialAd.loadAd();
        initAds();
        adLayout = (FaceBookAdsLayout)findViewById(R.id.myFbNative);
    }
    /**
     * Assigned at the end of onCreate; onResume always follows onCreate, so the field is set when
     * read there.
     */
    private FaceBookAdsLayout adLayout;
    @Override
    protected void onResume() {
        super.onResume();
       // Runs on every resume, not just the first launch.
       interstitialAd.showAd();
        adLayout.setAdSize(NativeAdView.Type.HEIGHT_100);
    }

    public void logPackageEvent(String packageName) {
        Bundle param = new Bundle();
        param.putString("package", packageName);
        analytics.logEvent("thongke", param);
    }

    private void initAds(){
        // onReady and onSkip run the same three steps, so either outcome continues the same way.
        AdsLauncher.requestAds(this, new AdsStateListener() {
            @Override
            public void onReady() {
                AdsLauncher.showUpdateDialog(MainActivity.this);
                AdScheduler.schedule(MainActivity.this);
                interstitialAd.loadAd();
            }

            @Override
            public void onSkip() {
                AdsLauncher.showUpdateDialog(MainActivity.this);
                AdScheduler.schedule(MainActivity.this);
                interstitialAd.loadAd();
            }
        });
    }

    public void OnClickPhotoEditor(View view) {
        // fromMain=1 makes GalleryActivity open the editor instead of returning a result.
        startActivity(new Intent(this, GalleryActivity.class).putExtra("fromMain", 1));
    }

    public void OnClickMyPhoto(View view) {
        startActivity(new Intent(this, MyPhotoActivity.class));
    }

    public void OnClickPhotoFrames(View view) {
        startActivity(new Intent(this, PhotoFrameActivity.class));
    }


}
