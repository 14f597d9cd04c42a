/*
 * Lists device images from MediaStore in a grid and either opens EditPhotoActivity or returns the
 * picked file path to the caller. The MediaStore query runs on a plain background thread and the
 * finished list is posted through handler to the adapter. The "fromMain" extra chooses the mode: 1
 * opens the editor, anything else sets RESULT_OK with the path under "idRes" and finishes.
 */
package com.smart.catfacecamera.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cameraS.ads.component.FaceBookAdsLayout;

import com.facebook.ads.NativeAdView;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.gallery.GalleryAdapter;
import com.smart.catfacecamera.gallery.GalleryItem;

import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends AppCompatActivity {
    private FaceBookAdsLayout adLayout;
    GridView gridView;
    LinearLayout imageContainer;
    Handler handler;
    GalleryAdapter adapter;
    ProgressDialog progressDialog;
    HorizontalScrollView scroller;
    ArrayList<String> paths;
    int index;
    ImageView backButton;
    TextView titleView;
    boolean fromMainScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        paths = new ArrayList<>();
        // A missing extra reads as 0, so only an explicit 1 selects editor mode.
        fromMainScreen = getIntent().getIntExtra("fromMain", 0) == 1;
        initViews();
        adLayout = (FaceBookAdsLayout)findViewById(R.id.myFbNative);
        adLayout.setAdSize(NativeAdView.Type.HEIGHT_100);
    }

    private void initTitleBar() {
        backButton = (ImageView) findViewById(R.id.btnLeft);
        titleView = (TextView) findViewById(R.id.titleText);
        titleView.setText("Pick photo");
        titleView.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        index = 0;
        // A no-argument Handler binds to the looper of the thread that creates it, here the UI
        // thread, which is what lets the worker hand results back safely.
        handler = new Handler();
        imageContainer = (LinearLayout) findViewById(R.id.containerImage);
        scroller = (HorizontalScrollView)findViewById(R.id.scroller);
        scroller.setVisibility(View.GONE);
        initTitleBar();
        gridView = (GridView) findViewById(R.id.gridGallery);
        gridView.setFastScrollEnabled(true);
        adapter = new GalleryAdapter(this);
        gridView.setOnItemClickListener(itemClickListener);
        adapter.setSelectMode(true);


        // The adapter is attached before any items exist, so the grid starts empty until the
        // posted list arrives.
        gridView.setAdapter(adapter);

        // The query runs on this thread; only the finished list is posted to handler, which was
        // created on the UI thread. The thread then ends.
        new Thread() {
            @Override
            public void run() {
                final ArrayList<GalleryItem> items = loadImageList();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setItems(items);
                    }
                });
            }
        }.start();

        initProgressDialog();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Create photo for video");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (fromMainScreen) {
                // Position i indexes adapter.items, which holds the reversed query order.
                startActivity(new Intent(GalleryActivity.this, EditPhotoActivity.class).putExtra("path",adapter.items.get(i).path));
            }else{
                Intent data = new Intent();
                data.putExtra("idRes", adapter.items.get(i).path);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    };

    private ArrayList<GalleryItem> loadImageList() {
        ArrayList<GalleryItem> items = new ArrayList<>();
        queryImages(items);
        // The query sorts by _ID ascending, so reversing puts the highest _ID first; IDs 3, 7, 9
        // become 9, 7, 3.
        Collections.reverse(items);
        return items;
    }

    private void queryImages(ArrayList<GalleryItem> items) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, MediaStore.Images.Media._ID);
            GalleryItem item;
            // A null cursor or zero rows leaves the list empty.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    item = new GalleryItem();
                    // Only the DATA column, the file path, is copied into each item.
                    item.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    items.add(item);
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
