/*
 * Screen that fetches sticker categories, shows one icon view per category in a container, and
 * shows a grid of the selected category's stickers. loadStickers parses the decrypted reply into
 * StickerItem objects, then builds the category views and opens the first category. Picking a
 * sticker downloads it, returns the local file path to the caller through setResult, and finishes.
 * A failed fetch offers exit or retry. A failed download only shows a toast, and the screen stays
 * open.
 */
package com.smart.catfacecamera.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.smart.catfacecamera.Object.AppConfig;
import com.smart.catfacecamera.Object.StickerItem;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.util.ResponseCrypto;
import com.smart.catfacecamera.adapter.FrameAdapter;
import com.smart.catfacecamera.customView.StickerCategoryView;
import com.smart.catfacecamera.network.DownloadTask;
import com.smart.catfacecamera.network.ServiceFactory;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StickerActivity extends BaseActivity {

    GridView gridView;
    LinearLayout categoryContainer;
    /**
     * Category positions passed to showCategory are indexes into this list, in response order.
     */
    ArrayList<StickerItem> stickers;

    String listKey = "list_stickers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        gridView = (GridView)findViewById(R.id.gridView);
        categoryContainer = (LinearLayout)findViewById(R.id.caterory);
        stickers = new ArrayList<>();

        initTitleBar();
        loadStickers();
    }

    private void initTitleBar(){
        leftButton = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);

        titleText.setText("Pick sticker");
        titleText.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Each call builds a fresh adapter for the chosen category's images and URL prefix. It also
     * replaces the grid's click listener, so a click always maps to the adapter currently shown.
     */
    private void showCategory(int position){
        final FrameAdapter adapter = new FrameAdapter(this, stickers.get(position).getImages() ,stickers.get(position).getPrefix());
        adapter.setMode(1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                downloadSticker(adapter, position);
            }
        });
    }

    private void downloadSticker(FrameAdapter adapter, int position){
        // The full download URL is the adapter's base path followed by the clicked item's relative
        // path.
        final String path = adapter.getBasePath() + adapter.getPath(position);
        // The task receives the target name (URL plus ".xa") and the URL as its execute argument.
        // Using THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of queuing on
        // the default serial executor.
        new DownloadTask(this, new DownloadTask.DownloadListener() {
            @Override
            public void onSuccess() {
                // The returned path is built here rather than reported by the task. It is
                // downloadPath, then AppUtils.toFileName of the URL, then ".xa".
                String filePath = AppUtils.downloadPath + File.separator + AppUtils.toFileName(path) + ".xa";
                // The caller receives the local file path as a String under the extra key "idRes".
                setResult(RESULT_OK, new Intent().putExtra("idRes", filePath));
                finish();
            }

            @Override
            public void onFailure() {
                // On failure the screen stays open, so the user can tap the same or another
                // sticker again.
                Toast.makeText(StickerActivity.this, "Download fail...", Toast.LENGTH_SHORT).show();
            }
        }, path + ".xa").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
    }

    private void loadStickers() {
        ServiceFactory.createService(true).getData(
                AppConfig.API_KEY,
                AppConfig.APP_ID,
                getPackageName(),
                listKey,
                AppUtils.createSignature(getPackageName(),listKey),
                new Callback<Object>() {
                    @Override
                    public void success(Object o, Response response) {
                        if (o != null) {

                            String json = new Gson().toJson(o);
                            try {
                                // The response payload is encoded and must be decrypted before parsing
                                String output = AppUtils.extractData(json);
                                String plainJson = ResponseCrypto.decrypt(output);
                                JSONObject jsonObject = new JSONObject(plainJson);

                                // Uses the same index-keyed layout as the frame list. Keys "0" up
                                // to count minus one are read, and anything that is not an object
                                // is skipped.
                                int size = jsonObject.length();
                                for (int i = 0; i < size; i++) {

                                    JSONObject childObject = jsonObject.optJSONObject(i + "");
                                    if (childObject != null) {
                                        StickerItem sticker = new StickerItem();
                                        sticker.setName(childObject.optString("name"));
                                        sticker.setIcon(childObject.optString("icon"));
                                        // Only the name, icon, URL prefix and image list are read
                                        // for stickers. There are no thumbnail prefix or type
                                        // fields.
                                        sticker.setPrefix(childObject.optString("url_prefix"));

                                        JSONArray jsonArray = childObject.optJSONArray("list_img");
                                        if(jsonArray != null){
                                            for(int j = 0; j < jsonArray.length(); j++){
                                                sticker.getImages().add(jsonArray.getString(j));
                                            }
                                        }

                                        stickers.add(sticker);
                                    }
                                }


                                // Category views must exist before showCategory(0). If the reply
                                // has no categories, stickers.get(0) throws inside the try, and
                                // the error dialog is shown instead.
                                addCategoryViews();
                                showCategory(0);

                            } catch (Exception e) {
                                // Parse or decrypt failures reach this dialog, as do an empty
                                // category list and a null body.
                                showErrorDialog();
                            }

                        } else {
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showErrorDialog();
                    }
                }
        );
    }

    private void showErrorDialog() {
        // A screen that is already finishing gets no dialog.
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(R.string.message_network)
                .setPositiveButton(R.string.exit_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StickerActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.try_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry sends the whole request again. Results parsed from it are appended
                        // to the existing stickers list.
                        loadStickers();
                    }
                })
                .show();
    }

    /**
     * Adds one StickerCategoryView per category. Each view is given its index i, so a click
     * reports back the position that showCategory uses to look up the same StickerItem.
     */
    private void addCategoryViews(){
        for(int i = 0; i < stickers.size(); i++){
            StickerCategoryView category = new StickerCategoryView(StickerActivity.this);
            category.setup(stickers.get(i).getIcon(), stickers.get(i).getName(), i);
            category.setListener(new StickerCategoryView.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    showCategory(position);
                }
            });

            categoryContainer.addView(category);
        }
    }
}
