/*
 * A bottom-docked dialog for picking the source or target language of one of three modes (0, 1,
 * 2), each of which keeps its own pair of MmkvCache keys and LiveEventBus events. onCreate
 * inflates the layout and calls setupAdapters, which loads the languages for the current side. It
 * then shows the full list in recyclerView and a shorter "common" list, limited to
 * SupportedLanguages, in commonRecyclerView. Taps on either list go through onLanguageSelected,
 * which saves the choice, posts a change event and updates the header texts. If an offline
 * language has no trained data yet, it first asks to download it with ModelDownloadTask and
 * finishes the selection once the download succeeds. The header texts switch which side is being
 * edited, and the centre view swaps the saved pair.
 */
package com.mg.yurao.module.pop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.base.PrefKeys;
import com.mg.base.ServerSetting;
import com.mg.base.Logger;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.LanguageComparator;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.utils.AppActivityNames;
import com.mg.yurao.R;
import com.mg.yurao.databinding.BottomLayoutBinding;
import com.mg.yurao.datapter.LanguageSourceAdapter;
import com.mg.yurao.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import language.Language;
import language.LanguageNames;
import language.SupportedLanguages;

/**
 * Extends the platform Dialog, so the views exist only from onCreate onward; configureWindow then
 * docks the dialog to the bottom of the screen at full width.
 */
public class LanguageSelectDialog extends Dialog {

    /**
     * Full, sorted list from loadLanguages, shown by sourceAdapter and used as the base for
     * search. It stays null until setupAdapters runs, and filterLanguages returns early in that
     * case.
     */
    private List<Language> allLanguages;
    /**
     * The same list instance is cleared and refilled on every loadLanguages call; targetAdapter is
     * built on this instance and is handed it again after each reload.
     */
    private final List<Language> filteredLanguages = new ArrayList<>();
    private LanguageSourceAdapter sourceAdapter;
    private LinearLayoutManager sourceLayoutManager;
    private LinearLayoutManager targetLayoutManager;
    private LanguageSourceAdapter targetAdapter;
    private Context context;
    /**
     * Flipped only by taps on the header texts. It decides which list loadLanguages returns and
     * which of sourceLanguage or targetLanguage onLanguageSelected replaces.
     */
    private boolean isSourceMode; // true for source, false for target
    private boolean isEnglish;
    private BottomLayoutBinding binding;
    private ModelDownloadTask downloadTask;
    ProgressDialog progressDialog;
    /**
     * Remembered while a download runs, so that onPostExecute can apply the deferred selection and
     * refresh that row; -1 and null mean no selection is pending.
     */
    private int pendingPosition = -1;
    private Language pendingLanguage;
    /**
     * 0, 1 or 2; selects the cache keys and event names in every switch. In source mode it also
     * selects the list: mode 1 uses translate languages, the other modes use OCR languages.
     */
    private int mode;

    // 源语言和目标语言
    private Language sourceLanguage;
    /**
     * Loaded from the cache in refreshSelectedLanguages and replaced in onLanguageSelected; the
     * centre view writes each one's key into the other's cache slot to swap them.
     */
    private Language targetLanguage;

    /**
     * Only stores the arguments; nothing touches views until onCreate has inflated the binding.
     */
    public LanguageSelectDialog(@NonNull Context context, int themeResId, boolean isSourceMode,int mode) {
        super(context, themeResId);
        this.context = context;
        this.isSourceMode = isSourceMode;
        this.mode = mode;
    }


    /**
     * Runs downloadLanguageData off the main thread with the arguments (tag, language code).
     * onPreExecute shows a progress dialog, onProgressUpdate rewrites its message with the
     * percentage, and onPostExecute closes it and completes the pending selection.
     */
    private class ModelDownloadTask extends AsyncTask<String, Integer, Boolean> {

        /**
         * Written on the background thread once the content length is known and read by
         * onProgressUpdate; it stays null until the response headers arrive.
         */
        String fileSizeText;


        /**
         * 下载指定语言的 traineddata 模型文件，手动跟随 301/302 重定向
         * @param languageCode 语言模型名
         * @return 下载成功返回 true
         */
        private boolean downloadLanguageData(String languageCode) {
            // The model URL is built from the language code and passed through ServerSetting.url
            // before any connection is opened.
            String urlConnLoad = ServerSetting.url(String.format("https://models.example/%s.traineddata", languageCode));
            Logger.log("下载路径:" + urlConnLoad);
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            File fileRef = null;
            try {

                URL url2 = null;
                // Follows redirects by hand. On each 301 or 302 the Location header is resolved
                // against the current URL and the loop tries again. Any other status keeps that
                // connection in conn and ends the loop. A malformed URL breaks out with conn still
                // null, so the method returns false.
                while (true) {
                    try {
                        url2 = new URL(urlConnLoad);
                    } catch (MalformedURLException e) {
                        url2 = null;
                        break;
                    }
                    HttpURLConnection urlconnection = (HttpURLConnection) url2.openConnection();

                    // 设置读取超时时间为6秒
                    urlconnection.setReadTimeout(6 * 1000);
                    // 设置请求连接超时时间为6秒
                    urlconnection.setConnectTimeout(6 * 1000);
                    urlconnection.setRequestMethod("GET");
                    urlconnection.setUseCaches(false);
                    // Asks for an uncompressed body, so the reported content length matches the
                    // bytes counted below for the progress figure.
                    urlconnection.setRequestProperty("Accept-Encoding", "identity");
                    urlconnection.setRequestProperty("Connection", "close");
                    // 不自动处理重定向，下面手动跟随
                    urlconnection.setInstanceFollowRedirects(false);
                    int code = urlconnection.getResponseCode();


                    if (code == HttpURLConnection.HTTP_MOVED_PERM || //301
                            code == HttpURLConnection.HTTP_MOVED_TEMP) { //302
                        String locationUrl = urlconnection.getHeaderField("Location");

                        URL baseUrl = new URL(urlConnLoad);
                        URL nextUrl = new URL(baseUrl, locationUrl);
                        urlConnLoad = nextUrl.toExternalForm();
                        urlconnection.disconnect();
                        continue;
                    }

                    conn = urlconnection;
                    break;
                }
                if (conn == null) {
                    return false;
                }
                conn.connect();

                // getContentLength returns -1 when the server sends no length; that value still
                // reaches formatFileSize, but no progress is published below.
                int contentLength = conn.getContentLength();
                Logger.log("文件大小:" + contentLength);
                fileSizeText = AppUtils.formatFileSize(contentLength);
                //下载文件, 带进度
                inputStream = new BufferedInputStream(url2.openStream());
                // The model is written to <external files dir>/best/tessdata/<code>.traineddata.
                // If external storage is unavailable, getExternalFilesDir returns null and the
                // resulting exception ends in the catch block with false.
                File appTarget = context.getExternalFilesDir("best");
                File moduleBound = new File(appTarget.getAbsolutePath());
                moduleBound.mkdirs();


                File tessdata = new File(moduleBound, "tessdata");
                tessdata.mkdirs();
                fileRef = new File(tessdata, String.format("%s.traineddata", languageCode));
                // createNewFile just returns false when the file already exists; FileOutputStream
                // truncates it anyway, so a repeated download overwrites the old file.
                fileRef.createNewFile();

                outputStream = new FileOutputStream(fileRef);
                byte[] memoryBlock = new byte[6144];
                // 累加每次读到的数值
                long readTotal = 0;

                int l = 0;
                while ((l = inputStream.read(memoryBlock)) != -1) {

                    outputStream.write(memoryBlock, 0, l);
                    readTotal += l;

                    if (contentLength > 0) {
                        // readTotal is a long, so readTotal * 100 cannot overflow for large files.
                        // For example, 3,000,000 bytes read of 12,000,000 gives 300,000,000 /
                        // 12,000,000 = 25 percent.
                        int progress = (int) (readTotal * 100 / contentLength);
                        publishProgress(progress);
                    }
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
                // On any failure the output is closed before the delete, so the partly written
                // model file is removed and the task reports false.
                e.printStackTrace();
                closeQuietly(outputStream);
                if (fileRef != null) {
                    fileRef.delete();
                }
                return false;
            } finally {
                // Runs after both success and failure; closeQuietly swallows close errors, and the
                // connection from the redirect loop is released here.
                closeQuietly(outputStream);
                closeQuietly(inputStream);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return true;
        }

        /**
         * Closes the stream while ignoring a null argument or an IOException, so cleanup in
         * finally never throws past the method's return value.
         */
        private void closeQuietly(Closeable closeable) {
            if (closeable == null) return;
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Expects at least two arguments; only the language code at index 1 reaches
            // downloadLanguageData.
            String repoTag = strings[0];
            String languageCode = strings[1];
            return downloadLanguageData(languageCode);
        }


        @Override
        protected void onPostExecute(final Boolean repoTagWhenPreDownload) {
            // downloadTask is cleared before the progress dialog is cancelled below. The dismiss
            // listener that cancel triggers then finds null and does not cancel the task that has
            // already finished.
            downloadTask = null;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
                progressDialog = null;
            }
            if (pendingLanguage != null) {

                // Success requires both a true result from the download and a positive
                // hasTrainedData check for the pending language; either failing shows the error
                // toast.
                boolean isDownload = repoTagWhenPreDownload && AppActivityNames.hasTrainedData(context, pendingLanguage);
                int str = isDownload ? R.string.google_offline_language_download_success_str : R.string.google_offline_language_download_error_str;
                Toast.makeText(context, context.getString(str), Toast.LENGTH_SHORT).show();
                if (isDownload) {
                    // Running the selection again now passes the offline check in
                    // onLanguageSelected and applies it; the stored position then refreshes that
                    // row in sourceAdapter.
                    onLanguageSelected(pendingLanguage, pendingPosition);
                    sourceAdapter.notifyItemChanged(pendingPosition);
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            //更新进度
            int progress = values[0];
            if (progressDialog != null) {
                progressDialog.setMessage(progress + context.getString(R.string.percentage_downloaded) + fileSizeText);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置样式
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.setTitle(context.getString(R.string.downloading)); // 设置标题
            progressDialog.setMessage(context.getString(R.string.downloading_language)); // 初始消息
            progressDialog.setOnDismissListener(new ProgressDialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (downloadTask != null) {
                        downloadTask.cancel(true);
                    }
                }
            });
            progressDialog.show(); // 显示进度对话框
        }
    }

    /**
     * Non-cancelable confirmation for a missing model. OK stores the language and list position as
     * pending and starts a new ModelDownloadTask with ("best", code). Cancel only closes the
     * prompt, so the selection is dropped.
     */
    public void showDownloadPrompt(Context context, Language language, int position) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(language.getNameResId()) + context.getString(R.string.model_not_exist_str))
                .setCancelable(false)
                .setMessage(R.string.model_download_tips_str)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        pendingLanguage = language;
                        pendingPosition = position;
                        downloadTask = new ModelDownloadTask();
                        downloadTask.execute("best", language.getCode());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Holds the most recent download prompt built by showDownloadPrompt.
     */
    androidx.appcompat.app.AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content first, because the listeners,
        // setupAdapters and refreshSelectedLanguages all reach views through it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_layout, null, false);
        setContentView(binding.getRoot());

        // isEnglish is true only when the configuration locale's language is English; it is passed
        // to both adapters when they are created.
        Configuration config = context.getResources().getConfiguration();
        String language = config.locale.getLanguage();
        if (Locale.ENGLISH.getLanguage().equals(language)) {
            isEnglish = true;
        } else {
            isEnglish = false;
        }
        // Every text change refilters the full list right away; clearing the text restores the
        // full list and the common section.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchText = s.toString();
                filterLanguages(searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupAdapters();
        // Window sizing runs after setContentView, once the dialog window exists.
        configureWindow();
    }

    /**
     * Fills filteredLanguages with the entries whose key is in SupportedLanguages.SUPPORTED_CODES,
     * keeping their order. It then sorts both lists with LanguageComparator and returns the full
     * list for the caller to store in allLanguages.
     */
    public List<Language> loadLanguages() {
        List<Language> languages = null;
        // Only the source side of modes 0 and 2 uses the OCR list; the source side of mode 1 and
        // the target side of every mode use the translate list.
        if(isSourceMode){
            if(1==mode){
                languages = TranslationManager.getInstance(context).getTranslateLanguages();
            } else {
                languages = TranslationManager.getInstance(context).getOcrLanguages();
            }

        }else {
            languages = TranslationManager.getInstance(context).getTranslateLanguages();
        }

        filteredLanguages.clear();
        for (Language language : languages){
            if (SupportedLanguages.SUPPORTED_CODES.contains(language.getKey())){
                filteredLanguages.add(language);
            }
        }
        Collections.sort(filteredLanguages, new LanguageComparator(context));
        Collections.sort(languages, new LanguageComparator(context));

        return languages;
    }

    /**
     * Reads the saved source and target keys for the current mode and resolves them to Language
     * objects. It highlights the key of the side being edited in both adapters and sets the header
     * texts. Both lookups must return a Language, because their name resources are read below;
     * index and toIndex are used only for logging.
     */
    public void refreshSelectedLanguages() {

        String country = null, toCountry = null;
        int index = 0,  toIndex = 0;
        // A mode outside 0 to 2 matches no case, so both keys stay null and the two Language
        // fields keep their previous values.
        switch (mode){
            case 0:
                country = MmkvCache.getInstance(context).getString("source_country_language", null);
                index = TranslationManager.getInstance(context).ocrLanguageIndex(country, true);
                sourceLanguage = TranslationManager.getInstance(context).getOcrLanguage(country);
                filteredLanguages.indexOf(sourceLanguage);

                toCountry = MmkvCache.getInstance(context).getString("translate_country_language", null);
                toIndex = TranslationManager.getInstance(context).translateLanguageIndex(toCountry, true);
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(toCountry);
                filteredLanguages.indexOf(targetLanguage);
                break;
            case 1:

                country = MmkvCache.getInstance(context).getString("text_source_country_language", null);
                index = TranslationManager.getInstance(context).translateLanguageIndex(country, true);
                sourceLanguage = TranslationManager.getInstance(context).getTranslateLanguage(country);
                filteredLanguages.indexOf(sourceLanguage);

                toCountry = MmkvCache.getInstance(context).getString("text_translate_country_language", null);
                toIndex = TranslationManager.getInstance(context).translateLanguageIndex(toCountry, true);
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(toCountry);
                filteredLanguages.indexOf(targetLanguage);
                break;
            case 2:

                country = MmkvCache.getInstance(context).getString("picture_source_country_language", null);
                index = TranslationManager.getInstance(context).ocrLanguageIndex(country, true);
                sourceLanguage = TranslationManager.getInstance(context).getOcrLanguage(country);
                filteredLanguages.indexOf(sourceLanguage);

                toCountry = MmkvCache.getInstance(context).getString("picture_translate_country_language", null);
                toIndex = TranslationManager.getInstance(context).translateLanguageIndex(toCountry, true);
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(toCountry);
                filteredLanguages.indexOf(targetLanguage);
                break;
        }


        if(isSourceMode){
            // 预选源语言
            sourceAdapter.setCounty(country);
            sourceAdapter.notifyDataSetChanged();
            targetAdapter.setCounty(country);
            targetAdapter.notifyDataSetChanged();
            // The active side's header is drawn in colorPrimary and the other in color_262626,
            // showing which side a tap in the lists will change.
            binding.sourceText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            binding.toText.setTextColor(context.getResources().getColor(R.color.color_262626));
            Logger.log("===sourceCountry==:" + country+"\tsourceIndex:"+index);
        } else {
            // 预选目标语言
            sourceAdapter.setCounty(toCountry);
            sourceAdapter.notifyDataSetChanged();
            targetAdapter.setCounty(toCountry);
            targetAdapter.notifyDataSetChanged();

            binding.toText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            binding.sourceText.setTextColor(context.getResources().getColor(R.color.color_262626));
            Logger.log("===toCountry==:" + toCountry+"\ttoIndex:"+toIndex);
        }

        String s = context.getString(sourceLanguage.getNameResId());
        // For auto-Latin languages the source label gets the auto_latin_str text appended in
        // parentheses, matching the label onLanguageSelected sets in modes 0 and 1.
        if(TranslateUtils.isAutoLatin(sourceLanguage)){
            s =s +" ("+context.getString(R.string.auto_latin_str)+")";
        }
        binding.sourceText.setText(s);
        binding.toText.setText(context.getString(targetLanguage.getNameResId()));
        // Resets the scroll position so the lists start at the top after every reload.
        binding.nestedScrollView.scrollTo(0,0);
    }

    /**
     * Must run after onCreate has inflated the binding. The full list goes to recyclerView through
     * sourceAdapter and the common list to commonRecyclerView through targetAdapter.
     * refreshSelectedLanguages runs only after both adapters exist, because it marks items in
     * both.
     */
    public void setupAdapters() {


        allLanguages = loadLanguages();

        sourceAdapter = new LanguageSourceAdapter(context, allLanguages, isEnglish);
        sourceLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(sourceLayoutManager);
        binding.recyclerView.setAdapter(sourceAdapter);

        targetLayoutManager = new LinearLayoutManager(context);
        targetAdapter = new LanguageSourceAdapter(context, filteredLanguages, isEnglish);
        binding.commonRecyclerView.setLayoutManager(targetLayoutManager);
        binding.commonRecyclerView.setAdapter(targetAdapter);
        refreshSelectedLanguages();

        targetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.log("==========onItemClick========" + position);
                Language language = (Language) adapter.getItem(position);
                onLanguageSelected(language, position);
            }
        });
        sourceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.log("==========onItemClick========" + position);
                Language language = (Language) adapter.getItem(position);
                onLanguageSelected(language, position);
            }
        });

        // Switches to target editing only when source is active. The lists are reloaded because in
        // modes 0 and 2 the source list differs from the target list.
        binding.toText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isSourceMode)return;
                isSourceMode = !isSourceMode;
                allLanguages = loadLanguages();
                sourceAdapter.setNewInstance(allLanguages);
                targetAdapter.setNewInstance(filteredLanguages);
                refreshSelectedLanguages();
            }
        });
        binding.sourceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSourceMode)return;
                isSourceMode = !isSourceMode;
                allLanguages = loadLanguages();
                sourceAdapter.setNewInstance(allLanguages);
                targetAdapter.setNewInstance(filteredLanguages);
                refreshSelectedLanguages();
            }
        });

        // Swaps the pair for the current mode. The old target key is saved as the source and the
        // old source key as the target, both change events are posted, and then the lists reload
        // and the search text is cleared.
        binding.centerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In mode 1 both sides use the translate list, so the swap is saved without any
                // checks and returns right away.
                if(1==mode){// 文本模式
                    // 保存语言配置
                    MmkvCache.getInstance(context).putString("text_source_country_language", targetLanguage.getKey());
                    MmkvCache.getInstance(context).putString("text_translate_country_language", sourceLanguage.getKey());
                    LiveEventBus.get(AppConstants.TEXT_OCR_VALUE_CHANGE_ACTION,String.class).post("");
                    LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE",String.class).post("");

                    allLanguages = loadLanguages();
                    sourceAdapter.setNewInstance(allLanguages);
                    targetAdapter.setNewInstance(filteredLanguages);
                    binding.editText.setText("");
                    refreshSelectedLanguages();
                    return;
                }else {
                    // In modes 0 and 2 the old target becomes the OCR source, so it must appear in
                    // the OCR list (index -1 means it does not). Otherwise a toast names the OCR
                    // engine stored under "ocr_type" (default 2) and the swap is abandoned with
                    // nothing saved.
                    if(TranslationManager.getInstance(context).ocrLanguageIndex(targetLanguage.getKey(),false) == -1){
                        int type = MmkvCache.getInstance(context).getInt("ocr_type", 2);
                        OcrTypeVO vo = TranslationManager.getInstance(context).getOcrTypeByFlagOrFirst(type);
                        if(vo != null){
                            String string =  vo.getName()+ " "+ context.getString(R.string.ocr_unknow_tips) + " "+ context.getString(targetLanguage.getNameResId());
                            Toast.makeText(context,  string, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Likewise, the old source becomes the new target and must be in the translate
                    // list; otherwise the engine stored under "translate_type" is named in a toast
                    // and nothing is saved.
                    if(TranslationManager.getInstance(context).translateLanguageIndex(sourceLanguage.getKey(),false) == -1){
                        int mType = MmkvCache.getInstance(context).getInt("translate_type", 2);
                        TranslateTypeVO vo = TranslationManager.getInstance(context).getTranslateTypeByFlag(mType);
                        if(vo != null){
                            String string =  vo.getName()+ " "+ context.getString(R.string.translate_unknow_tips) + " "+ context.getString(sourceLanguage.getNameResId());
                            Toast.makeText(context,  string, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }

                if (0 == mode) {
                    // 保存语言配置
                    MmkvCache.getInstance(context).putString("source_country_language", targetLanguage.getKey());
                    MmkvCache.getInstance(context).putString("translate_country_language", sourceLanguage.getKey());
                    LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION,String.class).post("");
                    LiveEventBus.get("TRANSLATE_VALUE_CHANGE",String.class).post("");

                }else if(1 == mode){// 文本模式
                    // 保存语言配置
                    MmkvCache.getInstance(context).putString("text_source_country_language", targetLanguage.getKey());
                    MmkvCache.getInstance(context).putString("text_translate_country_language", sourceLanguage.getKey());
                    LiveEventBus.get(AppConstants.TEXT_OCR_VALUE_CHANGE_ACTION,String.class).post("");
                    LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE",String.class).post("");

                }else if(2 == mode){// 拍照模式
                    // 保存语言配置
                    MmkvCache.getInstance(context).putString("picture_source_country_language", targetLanguage.getKey());
                    MmkvCache.getInstance(context).putString("picture_translate_country_language", sourceLanguage.getKey());
                    LiveEventBus.get(AppConstants.PICTURE_OCR_VALUE_CHANGE_ACTION,String.class).post("");
                    LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE",String.class).post("");
                }

                // After the swap the lists are reloaded, the search text is cleared and the
                // headers are refreshed from the newly saved keys.
                allLanguages = loadLanguages();
                sourceAdapter.setNewInstance(allLanguages);
                targetAdapter.setNewInstance(filteredLanguages);
                binding.editText.setText("");
                refreshSelectedLanguages();
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test. A language matches if the query appears in
     * its localized name, in its code, or, failing both, in its display name. For example, "ger"
     * matches a localized name "German", and "de" matches the code "de". Only sourceAdapter's list
     * changes, and the common section is hidden while a query is present.
     */
    public void filterLanguages(String query) {
        if (allLanguages == null) return;

        if (TextUtils.isEmpty(query)) {
            // An empty query restores the full list and shows the common list with its tip texts
            // again.
            sourceAdapter.setNewInstance(allLanguages);

            binding.commonRecyclerView.setVisibility(View.VISIBLE);
            binding.commonTips.setVisibility(View.VISIBLE);
            binding.commonAllTips.setVisibility(View.VISIBLE);
        } else {
            List<Language> filtered = new ArrayList<>();
            for (Language language : allLanguages) {
                if (context.getString(language.getNameResId()).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                        || (language.getCode() != null && language.getCode().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))) {
                    filtered.add(language);
                }
                else {

                    // With no display name yet, it is looked up from the key and kept.
                    String name = language.getDisplayName();
                    // The display-name lookup runs only for languages that failed the first two
                    // tests. The result is stored on the Language object, so later queries reuse
                    // it.
                    if(TextUtils.isEmpty(name)){
                        name = LanguageNames.getDisplayName(language.getKey());
                        language.setDisplayName(name);
                    }


                    if(name != null && name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))){
                        filtered.add(language);
                    }
                }
            }
            sourceAdapter.setNewInstance(filtered);

            binding.commonRecyclerView.setVisibility(View.GONE);
            binding.commonTips.setVisibility(View.GONE);
            binding.commonAllTips.setVisibility(View.GONE);
        }
    }

    /**
     * Defers the selection when the language is offline and has no trained data. Otherwise it
     * replaces sourceLanguage or targetLanguage according to mode and isSourceMode and saves the
     * key under that mode's cache entry. It posts the change event with the selected code, updates
     * the header, and marks the code in both adapters.
     */
    public void onLanguageSelected(Language language, int position) {
        if (language == null) return;

        String displayName = context.getString(language.getNameResId());
        String selectedCode = language.getKey();

        if(language.isOffline() && !AppActivityNames.hasTrainedData(context, language)){
            showDownloadPrompt(context, language, position);
            return;
        }

        switch (mode) {
            case 0:
                if (isSourceMode) {
                    sourceLanguage = language;
                    // 检查是否需要保存源语言
                    String savedSourceCode = MmkvCache.getInstance(context)
                            .getString("source_country_language", null);

                    // The cache is written and the event posted only when the key differs from the
                    // saved one, so picking the current language again triggers no listeners.
                    if (selectedCode != null && !selectedCode.equals(savedSourceCode)) {
                        MmkvCache.getInstance(context).putString("source_country_language", selectedCode);
                        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION,String.class).post(selectedCode);
                    }

                        // The one-time tip relies on a flag that defaults to true and is set to
                        // false before the toast, so it appears on the first auto-Latin selection
                        // only.
                        if(TranslateUtils.isAutoLatin(language)){
                            displayName =displayName +" ("+context.getString(R.string.auto_latin_str)+")";
                            if(MmkvCache.getInstance(context).getBoolean(PrefKeys.AUTO_LATIN_TIPS_KEY, true)){
                                MmkvCache.getInstance(context).putBoolean(PrefKeys.AUTO_LATIN_TIPS_KEY,false);
                                Toast.makeText(context, context.getString(R.string.auto_latin_tips_str),Toast.LENGTH_LONG).show();
                            }
                    }
                    binding.sourceText.setText(displayName);
                } else {
                    targetLanguage = language;
                    // 检查是否需要保存目标语言
                    String savedTranslateCode = MmkvCache.getInstance(context)
                            .getString("translate_country_language", null);

                    if (selectedCode != null && !selectedCode.equals(savedTranslateCode)) {
                        MmkvCache.getInstance(context).putString("translate_country_language", selectedCode);
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE",String.class).post(selectedCode);
                    }
                    binding.toText.setText(displayName);
                }
                break;
            case 1:
                if (isSourceMode) {
                    sourceLanguage = language;
                    String savedCodeS = MmkvCache.getInstance(context)
                            .getString("text_source_country_language", null);
                    if (selectedCode != null && !selectedCode.equals(savedCodeS)) {
                        MmkvCache.getInstance(context).putString("text_source_country_language", selectedCode);
                        LiveEventBus.get(AppConstants.TEXT_OCR_VALUE_CHANGE_ACTION,String.class).post(selectedCode);
                    }
                        if(TranslateUtils.isAutoLatin(language)){
                            displayName =displayName +" ("+context.getString(R.string.auto_latin_str)+")";
                            if(MmkvCache.getInstance(context).getBoolean(PrefKeys.AUTO_LATIN_TIPS_KEY, true)){
                                MmkvCache.getInstance(context).putBoolean(PrefKeys.AUTO_LATIN_TIPS_KEY,false);
                                Toast.makeText(context, context.getString(R.string.auto_latin_tips_str),Toast.LENGTH_LONG).show();
                            }
                    }

                    binding.sourceText.setText(displayName);
                } else {
                    targetLanguage = language;
                    String savedCodeT = MmkvCache.getInstance(context)
                            .getString("text_translate_country_language", null);

                    if (selectedCode != null && !selectedCode.equals(savedCodeT)) {
                        MmkvCache.getInstance(context).putString("text_translate_country_language", selectedCode);
                        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE",String.class).post(selectedCode);
                    }
                    binding.toText.setText(displayName);
                }
                break;
            case 2:
                if (isSourceMode) {
                    sourceLanguage = language;
                    // 检查是否需要保存源语言
                    String savedSourceCode = MmkvCache.getInstance(context)
                            .getString("picture_source_country_language", null);

                    if (selectedCode != null && !selectedCode.equals(savedSourceCode)) {
                        MmkvCache.getInstance(context).putString("picture_source_country_language", selectedCode);
                        LiveEventBus.get(AppConstants.PICTURE_OCR_VALUE_CHANGE_ACTION,String.class).post(selectedCode);
                    }
                    // Unlike modes 0 and 1, mode 2 sets the source header to the plain name,
                    // without the auto-Latin suffix.
                    binding.sourceText.setText(displayName);
                } else {
                    targetLanguage = language;
                    // 检查是否需要保存目标语言
                    String savedTranslateCode = MmkvCache.getInstance(context)
                            .getString("picture_translate_country_language", null);

                    if (selectedCode != null && !selectedCode.equals(savedTranslateCode)) {
                        MmkvCache.getInstance(context).putString("picture_translate_country_language", selectedCode);
                        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE",String.class).post(selectedCode);
                    }
                    binding.toText.setText(displayName);
                }
                break;
        }


        // The selected key is marked in both adapters, mirroring what refreshSelectedLanguages
        // does for the saved key.
        sourceAdapter.setCounty(selectedCode);
        sourceAdapter.notifyDataSetChanged();
        targetAdapter.setCounty(selectedCode);
        targetAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the window as wide as the default display and 72 percent of its height; for example, a
     * height of 2400 px gives (int)(2400 * 0.72) = 1728 px. The window is placed at the bottom
     * with the take_photo_anim animations, closes on outside taps and back, and has a transparent
     * background.
     */
    public void configureWindow() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = wm.getDefaultDisplay().getWidth();
        params.height = (int)(wm.getDefaultDisplay().getHeight() * 0.72);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setCanceledOnTouchOutside(true);

        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    // 更新语言列表
    public void setLanguageList(List<Language> languages) {
        if (sourceAdapter != null) {
            sourceAdapter.setNewInstance(languages);
        }
    }

    // 搜索内容变化回调，当前为空实现
    public void onSearchChanged(String query) {
    }


}
