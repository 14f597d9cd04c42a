/*
 * Shows the frames named in the "framedata" extra as a grid and, on a tap, downloads the chosen
 * frame before opening EditPhotoWithFrameActivity. Each name is joined to prefix to form the
 * download path, while thumbPrefix is given to the adapter for thumbnails. On success the editor
 * receives the local file path plus the list, both prefixes and the type, so it can offer the same
 * frames again; a failure shows a Toast.
 */
package com.smart.catfacecamera.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.adapter.FrameAdapter;
import com.smart.catfacecamera.network.DownloadTask;

import java.io.File;
import java.util.ArrayList;

public class FrameDetailActivity extends BaseActivity {

    ArrayList<String> frameData;
    String thumbPrefix;
    String prefix, title;
    GridView gridView;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        gridView = (GridView) findViewById(R.id.gridView);

        // Without the extra this is null, and both the adapter and frameData.get(i) depend on it.
        frameData = getIntent().getStringArrayListExtra("framedata");
        thumbPrefix = getIntent().getStringExtra("preFixThum");
        prefix = getIntent().getStringExtra("preFix");
        title = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type",1);
        initTitleBar();
        setupGrid();
    }

    private void setupGrid() {
        FrameAdapter adapter = new FrameAdapter(this, frameData, thumbPrefix);
        adapter.setMode(2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With prefix "base/" and name "f1", path is "base/f1"; the task is built with
                // "base/f1.xa" and executed with "base/f1".
                final String path = prefix + frameData.get(i);
                DownloadTask task = new DownloadTask(FrameDetailActivity.this, new DownloadTask.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        // The local copy is located under downloadPath by passing path through
                        // AppUtils.toFileName and appending ".xa".
                        String filePath = AppUtils.downloadPath + File.separator + AppUtils.toFileName(path) + ".xa";
                        Intent intent = new Intent(FrameDetailActivity.this, EditPhotoWithFrameActivity.class);
                        intent.putExtra("path", filePath);
                        intent.putExtra("type",type);
                        // Forwarded under the key "data", not the "framedata" key this screen
                        // read.
                        intent.putExtra("data",frameData);
                        intent.putExtra("preFix",prefix);
                        intent.putExtra("preFixThum",thumbPrefix);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(FrameDetailActivity.this, "Download fail...", Toast.LENGTH_SHORT).show();
                    }
                }, path + ".xa");
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
            }
        });
    }


    private void initTitleBar() {
        leftButton = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
