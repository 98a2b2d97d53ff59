/*
 * Downloads a trained-data file for one OCR language and reports the result to a listener, inside
 * a dialog sized to the screen. The constructor looks up the language through TranslationManager
 * and starts TrainedDataDownloadTask. The task follows HTTP redirects and streams the file into
 * the app's external files under best/tessdata. When it finishes, AppActivityNames.hasTrainedData
 * decides which message is shown. The close button cancels a running task before notifying
 * onDestroy.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import language.Language;

import com.mg.base.Logger;
import com.mg.base.ServerSetting;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.TranslationDownloadViewBinding;
import com.mg.translation.utils.AppActivityNames;
import com.mg.base.ScreenUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTesscDialogView extends LinearLayout {
    private final TranslationDownloadViewBinding binding;
    private final Context context;
    private final ResultListener listener;
    /**
     * Set in the constructor and cleared in onPostExecute, so the close button only cancels a task
     * that has not finished.
     */
    private TrainedDataDownloadTask downloadTask;
    /**
     * The language found for originalLang. onPostExecute reads it again to check for the
     * downloaded file.
     */
    private Language modelInfo = null;

    public interface ResultListener {
        void onDestroy();

        void onResult(String msg);
    }

    public DownloadTesscDialogView(Context context, String originalLang, ResultListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_download_view, this, true);
        binding.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadTask != null) {
                    // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so no
                    // result message follows a close.
                    downloadTask.cancel(true);
                }
                if (listener != null) {
                    listener.onDestroy();
                }
            }
        });
        //获取当前屏幕方向
        setViewWidthAndHeight(context);
        downloadTask = new TrainedDataDownloadTask();
        modelInfo = TranslationManager.getInstance(context).getOcrLanguage(originalLang);
        // When no language matches, the error message is reported at once and the task is never
        // executed.
        if (modelInfo == null) {
            if (listener != null) {
                listener.onResult(context.getString(R.string.google_offline_language_download_error_str));
            }
            return;
        }
        // The first argument arrives as downloadDirectoryPrefix; the second is the language code
        // used in the file name.
        downloadTask.execute("best", modelInfo.getCode());
    }

    public void setViewWidthAndHeight(Context context) {
        int screenWidth = 0;
        int screenOrientation = context.getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        } else {
            screenWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.4);
        }

        ViewGroup.LayoutParams linearParams = binding.contentLayout.getLayoutParams();
        linearParams.width = screenWidth;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.contentLayout.setLayoutParams(linearParams);
    }

    private class TrainedDataDownloadTask extends AsyncTask<String, Integer, Boolean> {

        /**
         * Returns true once the whole file is written. Returns false on a malformed URL or any
         * exception.
         */
        private boolean downloadTrainedData(String language) {
            String urlPosition = ServerSetting.url(String.format("https://ocr-models.example/%s.traineddata", language));
            Logger.debug("下载路径:" + urlPosition);
            try {
                // The loop exists only to follow redirects, since automatic following is turned
                // off. A 301 or 302 replaces urlPosition with the Location header and starts
                // again. Any other response leaves the loop through the download below.
                do {
                    URL url = null;
                    try {
                        url = new URL(urlPosition);
                    } catch (MalformedURLException e) {
                        return false;
                    }
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(6000);
                    conn.setConnectTimeout(6000);
                    conn.setRequestMethod("GET");
                    conn.setUseCaches(false);
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.setRequestProperty("Connection", "close");
                    conn.setInstanceFollowRedirects(false);
                    int responseCode1 = conn.getResponseCode();
                    if (responseCode1 == HttpURLConnection.HTTP_MOVED_PERM || responseCode1 == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String u2 = conn.getHeaderField("Location");
                        URL base = new URL(urlPosition);
                        // Resolving against base keeps an absolute Location as it is. A relative
                        // one such as "/files/x" becomes a full URL on the same host.
                        URL next = new URL(base, u2); // Deal with relative URLs
                        urlPosition = next.toExternalForm();
                        conn.disconnect();
                        continue;
                    }
                    conn.connect();
                    // The length is used only to turn the byte count into a percentage. The body
                    // is then read through a new stream opened from url.
                    int fileLength = conn.getContentLength();
                    Logger.debug("文件大小:" + fileLength);
                    conn.disconnect();
                    try (InputStream in = new BufferedInputStream(url.openStream())) {
                        // The target is <external files>/best/tessdata/<code>.traineddata. mkdirs
                        // creates missing folders. createNewFile leaves an existing file in place,
                        // and FileOutputStream then overwrites it.
                        File savePath = new File(context.getExternalFilesDir("best").getAbsolutePath());
                        savePath.mkdirs();
                        File tessDir = new File(savePath, "tessdata");
                        tessDir.mkdirs();
                        File toFile = new File(tessDir, String.format("%s.traineddata", language));
                        toFile.createNewFile();
                        boolean complete = false;
                        try (OutputStream out = new FileOutputStream(toFile)) {
                            byte data[] = new byte[6 * 1024];
                            int count;
                            int progressValue = 0;
                            while ((count = in.read(data)) != -1) {
                                out.write(data, 0, count);
                                progressValue += count;
                                // The percentage of bytes copied so far. For example, 1,572,864 of
                                // 3,145,728 bytes gives 50.
                                int progress = progressValue * 100 / fileLength;
                                publishProgress(progress);
                            }

                            out.flush();
                            out.close();
                            complete = true;
                        } finally {
                            // complete stays false if writing throws, so the partial file is
                            // deleted and cannot pass the presence check later.
                            if (!complete) {
                                toFile.delete();
                            }
                        }
                        in.close();
                        return true;
                    }
                } while (true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String downloadDirectoryPrefix = params[0];
            String langCode = params[1];
            return downloadTrainedData(langCode);
        }

        @Override
        protected void onPostExecute(Boolean b) {
            downloadTask = null;
            boolean hasDownloadFile = AppActivityNames.hasTrainedData(context, modelInfo);
            Logger.debug("=============b:" + b + "\t" + hasDownloadFile);
            String resultStr = context.getString(R.string.google_offline_language_download_error_str);
            if (hasDownloadFile) {
                resultStr = context.getString(R.string.google_offline_language_download_success_str);
            }
            if (listener != null) {
                listener.onResult(resultStr);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int process = values[0];
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
