package com.smart.catfacecamera.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.smart.catfacecamera.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into the download folder; a null result means success or an already present
 * file, any other string is the failure reason.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {

    private Context context;
    String fileName;
    ProgressDialog progressDialog;
    DownloadListener listener;

    public DownloadTask(Context context, DownloadListener listener, String fullname) {
        this.listener = listener;
        this.context = context;
        // Only the file name part is kept, so the target is always directly inside the download
        // folder.
        this.fileName = AppUtils.getFileName(fullname);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Downloading file. Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The folder must exist before doInBackground opens a stream into it.
        AppUtils.createDirectory(AppUtils.downloadPath);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            File fileCheck = new File(AppUtils.downloadPath + File.separator + fileName);
            // An existing file counts as done and is never refreshed; a failed or cancelled run
            // deletes its half-written file, so only complete files are found here.
            if (fileCheck.exists()) {
                return null;
            }
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();
            // download the file
            input = connection.getInputStream();
            // The same path as the existence check above, so a later run sees this file.
            output = new FileOutputStream(AppUtils.downloadPath + File.separator + fileName);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    // Cancelling deletes the partial file; the finally block still closes both
                    // streams.
                    input.close();
                    fileCheck.delete();
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any exception, including a bad URL, becomes a non-null result and so a failure
            // callback; a half-written file is deleted.
            new File(AppUtils.downloadPath + File.separator + fileName).delete();
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // A non-null result is an error message; it is not passed on, only onFailure is called.
        if (result != null) {

            listener.onFailure();
        } else {
            listener.onSuccess();
        }
        progressDialog.dismiss();
    }

    public interface DownloadListener {

        void onSuccess();

        void onFailure();
    }
}
