/*
 * Lists the .png files in AppUtils.photoDirectory with their names and modification dates and
 * opens FinishActivity for the tapped one. loadPhotoFiles refills photoFiles and then photoItems,
 * the same list object handed to PhotoAdapter. FinishActivity is started with request code 435;
 * when it returns RESULT_OK the folder is scanned again and the adapter notified, so a deleted
 * file drops out of the list.
 */
package com.smart.catfacecamera.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cameraS.ads.component.FaceBookAdsLayout;

import com.facebook.ads.NativeAdView;
import com.smart.catfacecamera.Object.PhotoItem;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.adapter.PhotoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyPhotoActivity extends BaseActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    PhotoAdapter adapter;

    ArrayList<File> photoFiles = new ArrayList<>();
    ArrayList<PhotoItem> photoItems = new ArrayList<>();
    private FaceBookAdsLayout adLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        initTitleBar();
        // Loading runs before initRecyclerView, so the adapter is built over an already filled
        // list.
        loadPhotoFiles();
        initRecyclerView();
        adLayout= (FaceBookAdsLayout)findViewById(R.id.myFbNative);
        adLayout.setAdSize(NativeAdView.Type.HEIGHT_100);

    }

    private void initTitleBar() {
        leftButton = (ImageView)findViewById(R.id.btnLeft);
        titleText = (TextView)findViewById(R.id.titleText);
        titleText .setText("My Photo");
        titleText .setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView(){
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoAdapter(photoItems,this);
        adapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                Intent intent = new Intent(MyPhotoActivity.this,FinishActivity.class);
                // Only the file name is passed; FinishActivity rebuilds the full path from
                // photoDirectory, the same folder these files were listed from.
                intent.putExtra("saveName",photoItems.get(position).getName());
                startActivityForResult(intent,435);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadPhotoFiles(){
        File[] fileList = new File(AppUtils.photoDirectory).listFiles();
        // listFiles() returns null when the folder is missing or unreadable
        if (fileList == null) fileList = new File[0];
        photoFiles.clear();
        for (int i=0;i<fileList.length;i++){
            File file = fileList[i];
            // The suffix check is case-sensitive: "a.png" and "a.PNG" pass, "a.Png" does not.
            if (file.getName().endsWith(".png")||file.getName().endsWith(".PNG")){
                photoFiles.add(file);
            }
        }
        // Clearing first keeps a reload from duplicating entries; the list keeps the order
        // listFiles returned.
        photoItems.clear();
        for (File file:photoFiles){
            addPhotoItem(file);
        }
    }

    private void addPhotoItem(File file){
        // lastModified becomes a dd/MM/yyyy string using the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String path = file.getAbsolutePath();
        Date date= new Date(file.lastModified());
        String name  = file.getName();
        String createTime=dateFormat.format(date);
        photoItems.add(new PhotoItem(name,path,createTime));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK coming back for request 435 triggers the rescan and refresh.
        if (requestCode==435&&resultCode==RESULT_OK){
            loadPhotoFiles();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
