/*
 * Screen that fetches the photo frame categories from the remote service, decrypts and parses the
 * reply into CategoryItem objects, and lists them vertically. onCreate builds the progress dialog,
 * title bar and adapter before loadFrames starts the request, because the callback uses all three.
 * Tapping a row sends that category's image list, URL prefixes, name and type to
 * FrameDetailActivity. Any failure, whether network, an empty body, decoding or parsing, hides the
 * spinner and offers exit or retry.
 */
package com.smart.catfacecamera.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.catfacecamera.Object.AppConfig;
import com.smart.catfacecamera.Object.CategoryItem;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.util.ResponseCrypto;
import com.smart.catfacecamera.adapter.CategoryAdapter;
import com.smart.catfacecamera.network.ServiceFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PhotoFrameActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CategoryAdapter frameAdapter;
    /**
     * Holds the parsed categories in response order. The click handler reads from it by adapter
     * position.
     */
    ArrayList<CategoryItem> frameList;
    ProgressDialog progressDialog;
    /**
     * Selects which list the service returns. It is also signed together with the package name for
     * the request.
     */
    String listKey = "list_photo_frames";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe);
        frameList = new ArrayList<>();
        // Created before any request so that onDestroy and every callback path can dismiss it
        // without a null check.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        initTitleBar();
        initRecycler();
        loadFrames();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so a spinner still showing when the screen closes does
        // not outlive its window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void initTitleBar(){
        leftButton = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);

        titleText.setText("Photo Frame");
        titleText.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecycler(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerFrame);
        // Tells RecyclerView that item changes do not change its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        frameAdapter = new CategoryAdapter(this, new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                Intent intent = new Intent(PhotoFrameActivity.this, FrameDetailActivity.class);

                // The whole image list filled during parsing goes as one extra. The other extras
                // carry the same item's URL prefixes, name and frame type.
                intent.putExtra("framedata",frameList.get(position).getImages());
                intent.putExtra("preFixThum",frameList.get(position).getThumbPrefix());
                intent.putExtra("preFix",frameList.get(position).getPrefix());
                intent.putExtra("name",frameList.get(position).getName());
                intent.putExtra("type",frameList.get(position).getType());

                startActivity(intent);
            }
        });
        recyclerView.setAdapter(frameAdapter);
    }

    private void loadFrames() {
        progressDialog.show();
        // The request sends the API key, app id, package name and list key, plus a signature built
        // from the package name and list key. The reply arrives asynchronously through the
        // callback.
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

                            // Retrofit hands back an untyped Object, so Gson turns it back into a
                            // JSON string before the encoded field is pulled out.
                            String json = new Gson().toJson(o);
                            try {
                                // The response payload is encoded and must be decrypted before parsing
                                String output = AppUtils.extractData(json);
                                String plainJson = ResponseCrypto.decrypt(output);
                                JSONObject jsonObject = new JSONObject(plainJson);

                                // The decrypted object is keyed by the strings "0", "1", "2" and
                                // so on. Its key count sets the loop bound, so keys are read only
                                // up to count minus one. For example, keys "0", "1", "3" give a
                                // count of 3, and "3" is never read. A missing key or a non-object
                                // value is skipped.
                                int size = jsonObject.length();
                                for (int i = 0; i < size; i++) {

                                    JSONObject childObject = jsonObject.optJSONObject(i + "");
                                    if (childObject != null) {
                                        CategoryItem categoryItem = new CategoryItem();
                                        categoryItem.setName(childObject.optString("name"));
                                        categoryItem.setIcon(childObject.optString("icon"));
                                        categoryItem.setCover(childObject.optString("cover"));
                                        categoryItem.setThumbPrefix(childObject.optString("url_prefix_thumb"));
                                        // optInt yields 0 when "type_frame" is absent or not a
                                        // number, and optString yields an empty string for missing
                                        // text fields.
                                        categoryItem.setType(childObject.optInt("type_frame"));
                                        categoryItem.setPrefix(childObject.optString("url_prefix"));

                                        JSONArray jsonArray = childObject.optJSONArray("list_img");
                                        if(jsonArray != null){
                                            for(int j = 0; j < jsonArray.length(); j++){
                                                categoryItem.getImages().add(jsonArray.getString(j));
                                            }
                                        }

                                        // A category is added even when "list_img" is missing. In
                                        // that case its image list stays empty.
                                        frameList.add(categoryItem);
                                    }
                                }

                                // The adapter gets the full list, then is told to redraw.
                                frameAdapter.addCategories(frameList);
                                frameAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();

                            } catch (Exception e) {
                                // Any exception from extracting, decrypting or parsing ends up
                                // here. Categories parsed before the failure stay in frameList.
                                progressDialog.dismiss();
                                showErrorDialog();
                            }

                        } else {
                            // A null body counts as a failure, just like a network error.
                            progressDialog.dismiss();
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Called for network and HTTP errors reported by Retrofit.
                        progressDialog.dismiss();
                        showErrorDialog();
                    }
                }
        );
    }

    /**
     * Exit finishes the screen; retry calls loadFrames again, which shows the spinner once more.
     * A screen that is finishing shows nothing.
     */
    private void showErrorDialog() {
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoFrameActivity.this)
                .setTitle(R.string.error_title)
                .setMessage(R.string.message_network)
                .setPositiveButton(R.string.exit_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhotoFrameActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.try_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadFrames();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

}
