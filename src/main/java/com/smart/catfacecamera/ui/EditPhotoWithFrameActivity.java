/*
 * Shows a photo decoded from the "path" extra under a PhotoLayoutController and saves the composed
 * layout as a PNG. onCreate hands the controller mainLayout, the type and the whole intent, which
 * carries the frame extras set by FrameDetailActivity. Sticker and text screens are started for
 * results that come back as drawables placed on the editor. The title-bar finish button and the
 * share handler run SaveImageTask, which renders mainLayout to a bitmap, saves it, then opens
 * FinishActivity or BorderActivity. Request codes 192, 194 and 195 pair each started screen with
 * its branch in onActivityResult.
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

import cameraS.ads.util.AdsLauncher;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.editor.PhotoLayoutController;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class EditPhotoWithFrameActivity extends BaseActivity {
    RelativeLayout mainLayout;
    ImageView photoView,filterView;
    PhotoLayoutController frameEditor;
    /**
     * Set by saveTimestampedImage on the worker thread and read by onSaveResult afterwards, so
     * FinishActivity knows which file to open.
     */
    String savedName;
    int  type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo_with_frame);
        photoView = (ImageView)findViewById(R.id.imageSrc);
        filterView=(ImageView)findViewById(R.id.filterImg);
        String path = getIntent().getStringExtra("path");
        // Falls back to 1 when the extra is absent; the value is only passed on to the controller.
        type = getIntent().getIntExtra("type",1);

        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
        // the view empty.
        photoView.setImageBitmap(BitmapFactory.decodeFile(path));
        mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
         frameEditor = new PhotoLayoutController(this,mainLayout,type);
        frameEditor.loadFramesFromIntent(getIntent());
        initTitleBar();
    }

    private void initTitleBar() {
        leftButton = (ImageView)findViewById(R.id.btnLeft);
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("Edit photo frame");
        titleText.setVisibility(View.VISIBLE);
        rightButton = (ImageButton)findViewById(R.id.btnRight);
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
                // Runs before the task is created, so the controller's hideAll state is in place
                // before mainLayout is rendered to a bitmap.
                frameEditor.hideAll();
                // true selects the timestamped save followed by FinishActivity;
                // THREAD_POOL_EXECUTOR lets the task run beside other AsyncTasks instead of
                // queuing on the serial default.
                new SaveImageTask(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    public void OnClickAds(View view) {
        AdsLauncher.showAdsDialog(this);
    }
    public void OnClickFilter(View view) {
        frameEditor.showFilterPanel();
    }

    public void OnClickSticker(View view) {
        frameEditor.hideAll();
        // 192 is the code onActivityResult matches to read the sticker path.
        startActivityForResult(new Intent(this,StickerActivity.class),192);
    }

    public void OnClickText(View view) {
        frameEditor.hideAll();
        startActivityForResult(new Intent(this,TextEditActivity.class),194);
    }

    public void OnClickFrame(View view) {
        frameEditor.showFramePanel();
    }

    public void OnClickShare(View view) {
        frameEditor.hideAll();
        new SaveImageTask(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Writes the render to the fixed temp name main.png, the same file the 195 branch of
     * onActivityResult decodes back into photoView.
     */
    private boolean saveMainImage(){
        Bitmap mainBitmap= AppUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        mainBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
        return AppUtils.saveTempImage(this, outputStream.toByteArray(), "main.png");
    }
    private boolean saveTimestampedImage(){
        Bitmap mainBitmap= AppUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        mainBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
        byte[] data = outputStream.toByteArray();
        // Milliseconds since the epoch give a new file name for each save made in a different
        // millisecond.
        savedName = System.currentTimeMillis()+".png";
        return AppUtils.saveToStorage(this, data, savedName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, only resets the controller's
        // gallery flag.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 192://StickerActivity
                    // The sticker screen returns a file path under "idRes";
                    // Drawable.createFromPath gives null if that file cannot be decoded.
                    String path = data.getStringExtra("idRes");
                    Drawable drawable = Drawable.createFromPath(path);
                    frameEditor.setMainDrawable(drawable);
                    break;
                case 194://TextEditActivity
                    // No path comes back from the text screen; its image is read from the fixed
                    // temp file save.png.
                    String textPath = AppUtils.tempPath+File.separator+"save.png";
                    Drawable drawableText = Drawable.createFromPath(textPath);
                    frameEditor.setMainDrawable(drawableText);
                    break;
                case 195://BorderActivity
                    String backPath = AppUtils.tempPath + File.separator + "main.png";
                    photoView.setImageBitmap(BitmapFactory.decodeFile(backPath));
                    break;
                case 201:
                case 202:
                    frameEditor.onActivityResult(requestCode,data);
                    break;
            }
        }else {
            frameEditor.resetGalleryFlag();
        }
    }

    @Override
    public void onBackPressed() {
        // hidePanels returning true consumes the back press, so open panels close first and the
        // activity finishes only when it returns false.
        if (!frameEditor.hidePanels())
            super.onBackPressed();
    }

    /**
     * Raw AsyncTask, so results travel as Object; saveImage always returns a Boolean, which makes
     * the cast in onPostExecute hold.
     */
    class SaveImageTask extends AsyncTask {
        ProgressDialog progressDialog;
        boolean shareAfterSave;
        public SaveImageTask(boolean share){
            shareAfterSave = share;
            progressDialog = new ProgressDialog(EditPhotoWithFrameActivity.this);
            progressDialog.setMessage("Saving. Please wait...");
            // The constructor runs on the calling UI thread, so panels are hidden before
            // doInBackground starts.
            frameEditor.hidePanels();
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on a worker thread; both save paths render mainLayout and write the PNG here.
            return saveImage(params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // onPostExecute runs on the UI thread, so starting activities and showing a Toast is
            // allowed here.
            onSaveResult((Boolean)o);
        }

        protected Boolean saveImage(Object... params){
            if (shareAfterSave)
                return saveTimestampedImage();
            return saveMainImage();
        }
        protected void onSaveResult(Boolean result){
            if (result){
                if (shareAfterSave){
                    startActivity(new Intent(EditPhotoWithFrameActivity.this, FinishActivity.class).putExtra("saveName",savedName));
                }else{
                    startActivityForResult(new Intent(EditPhotoWithFrameActivity.this,BorderActivity.class),195);
                }
            }else{
                Toast.makeText(EditPhotoWithFrameActivity.this,"Create File Error", Toast.LENGTH_SHORT).show();
            }
            // Dismissed after both the success and the failure branch.
            progressDialog.dismiss();
        }
    }
}
