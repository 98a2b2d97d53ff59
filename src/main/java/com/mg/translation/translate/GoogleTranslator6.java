/*
 * Wraps an on-device ML Kit translator client for plain text and for text found by OCR in an
 * image. Each entry point first calls updateLanguagePair, which looks up the two language codes
 * and creates a new client when the pair changed or the previous client was closed. Multi-line
 * text and OCR items that could not be batched are translated one request at a time: each success
 * callback advances currentNum and calls the step method again until every part is done.
 * currentNum is the one progress counter shared by both chains, and each entry point resets it to
 * zero. Errors, and the end of most flows, close the client and report through the
 * TranslateCallback.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
import java.util.List;

public class GoogleTranslator6 extends DefaultTranslator {
    /**
     * Used only to read string resources for labels and error messages.
     */
    private final Context context;
    /**
     * Current source code; updateLanguagePair compares the requested code against this, and a
     * difference forces a new client.
     */
    private String sourceLang = "ja";
    private String targetLang = "zh";
    /**
     * Null until updateLanguagePair or rebuildTranslator runs, and set back to null by close, so
     * every translate path rebuilds it on demand.
     */
    private Translator translator;
    private List<Language> results;
    /**
     * Index of the next line or OCR item to send in the sequential chains; the callbacks raise it
     * by one per successful result.
     */
    private int currentNum = 0;

    public GoogleTranslator6(Context context) {
        super();
        this.context = context;
    }


    /**
     * Fills the language table that getResults returns, in this order; the third argument of each
     * entry is the short language code that updateLanguagePair reads through getCode.
     */
    private void initResults() {
        results = new ArrayList<>();
        results.add(new Language("Chinese", R.string.language_Chinese,"zh"));
        results.add(new Language("English", R.string.language_English,"en"));
        results.add(new Language("Japanese", R.string.language_Japanese,"ja"));
        results.add(new Language("French", R.string.language_French, "fr"));
        results.add(new Language("Spanish", R.string.language_Spanish,"es"));
        results.add(new Language("Korean", R.string.language_Korean,"ko"));
        results.add(new Language("Russian", R.string.language_Russian,"ru"));
        results.add(new Language("Thai", R.string.language_Thai,"th"));
        results.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        results.add(new Language("Italian", R.string.language_Italian,"it"));
        results.add(new Language("German", R.string.language_German,"de"));
        results.add(new Language("Greek", R.string.language_Greek,"el"));
        results.add(new Language("Dutch", R.string.language_Dutch,"nl"));

        results.add(new Language("Polish", R.string.language_Polish, "pl"));
        results.add(new Language("Afrikaans", R.string.language_Afrikaans,"af"));
        results.add(new Language("Arabic", R.string.language_Arabic,"ar"));
        results.add(new Language("Bulgaria", R.string.language_Bulgaria, "bg"));
        results.add(new Language("Belarusian", R.string.language_Belarusian, "be"));
        results.add(new Language("Bengali", R.string.language_Bengali, "bn", false));
        results.add(new Language("Catalan", R.string.language_Catalan, "ca", false));
        results.add(new Language("Czech", R.string.language_Czech, "cs"));
        results.add(new Language("Welsh", R.string.language_Welsh, "cy", false));
        results.add(new Language("Danish", R.string.language_Danish, "da"));
        results.add(new Language("Estonian", R.string.language_Estonian, "et"));
        results.add(new Language("Persian", R.string.language_Persian, "fa", false));
        results.add(new Language("Finnish", R.string.language_Finnish, "fi"));
        results.add(new Language("irish", R.string.language_Irish, "ga", false));

        results.add(new Language("Galician", R.string.language_Galician, "gl", false));
        results.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));
        results.add(new Language("Hebrew", R.string.language_Hebrew, "he", false));
        results.add(new Language("Hindi", R.string.language_Hindi, "hi", false));
        results.add(new Language("Croatian", R.string.language_Croatian, "hr", false));
        results.add(new Language("Haitian", R.string.language_Haitian, "ht", false));

        results.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
        results.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));
        results.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));
        results.add(new Language("Georgian", R.string.language_Georgian, "ka", false));
        results.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        results.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));
        results.add(new Language("Latvian", R.string.language_Latvian, "lv", false));
        results.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));
        results.add(new Language("Marathi", R.string.language_Marathi, "mr"));
        results.add(new Language("Malay", R.string.language_Malay, "ms", false));
        results.add(new Language("Maltese", R.string.language_Maltese, "mt", false));
        results.add(new Language("Norwegian", R.string.language_Norwegian, "no", false));
        results.add(new Language("Romanian", R.string.language_Romanian, "ro"));
        results.add(new Language("Slovak", R.string.language_Slovak, "sk", false));

        results.add(new Language("Slovenian", R.string.language_Slovenian, "sl", false));
        results.add(new Language("Albanian", R.string.language_Albanian, "sq", false));
        results.add(new Language("Swedish", R.string.language_Swedish, "sv"));
        results.add(new Language("Swahili", R.string.language_Swahili, "sw", false));
        results.add(new Language("Tamil", R.string.language_Tamil, "ta", false));
        results.add(new Language("Telugu", R.string.language_Telugu, "te", false));
        results.add(new Language("Tagalog", R.string.language_Tagalog, "tl", false));
        results.add(new Language("Turkish", R.string.language_Turkish, "tr", false));
        results.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));
        results.add(new Language("Urdu", R.string.language_Urdu, "ur", false));
        results.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));

    }

    @Override
    public List<Language> getResults() {
        // Built on the first call only; later calls return the same list instance.
        if (results == null) {
            initResults();
        }
        return results;
    }

    @Override
    public String getSourceLanguage() {
        // Returns a localized display label from resources, not a language code.
        return context.getString(R.string.tranlsate_type_google);
    }


    @Override
    public int getMaxLength() {
        return 3;
    }

    @Override
    public void translateText(String text, String mSrcLanguage, String mDstLanguage, TranslateCallback translateCallback) {
        // Makes sure a client for the requested pair exists before any request is sent.
        updateLanguagePair(mSrcLanguage, mDstLanguage);
        currentNum = 0;
        // Null or empty text skips the split and goes to the single request below.
        if (!TextUtils.isEmpty(text)) {
            // Trailing empty parts are dropped by split, so "a\n" gives one part and takes the
            // single-request path, while "a\nb" gives two parts and goes line by line.
            String[] strings = text.split("\n");
            if(strings.length > 1) {
                translateSegments(strings, mSrcLanguage, mDstLanguage, new StringBuffer(), translateCallback);
                return;
            }
        }
        GoogleTranslator6 googleTranslator6 = this;
        translator.translate(text).addOnSuccessListener(result -> googleTranslator6.handleSingleResult(translateCallback, result))
                .addOnFailureListener(e -> googleTranslator6.handleSingleError(translateCallback, e));
    }

    private void handleSingleError(TranslateCallback translateCallback, Exception e) {
        e.printStackTrace();
        Logger.log("翻译失败:" + e.getMessage());
        translateCallback.onError(7000,e.getMessage());
        close();
    }

    /**
     * An empty result is reported as error -1 with the offline-type message and the client is
     * closed; a non-empty one is passed on as text, with null and zero for the image fields, and
     * the client stays open.
     */
    private void handleSingleResult(TranslateCallback translateCallback, String s) {
        Logger.log("翻译成功:"+s);
        if(TextUtils.isEmpty(s)){
            translateCallback.onError(-1,context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
            close();
        }else{
            translateCallback.onSuccess(null,s,0,null,0,0);
        }

    }


    @Override
    public void translateImage(Bitmap bitmap, String mSrcLanguage, String mDstLanguage, List<OcrResultVO> ocrDatas, int cropLeft, int cropTop, TranslateCallback translateCallback) {
        Logger.log("翻translate");
        updateLanguagePair(mSrcLanguage, mDstLanguage);
        // With no OCR items nothing is sent, and the same error -1 message as for an empty result
        // is returned.
        if(ocrDatas==null) {

            translateCallback.onError(-1,context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
            return;
        }
        // Reset so the per-item fallback, if it is needed, starts from the first item.
        currentNum = 0;
        translator.translate(joinSourceStrings(ocrDatas)).addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(@NonNull String s) {
                Logger.log("翻译成功:"+s);
                if(TextUtils.isEmpty(s)){
                    // Reads the context through the static accessor from inside the anonymous
                    // listener; it is the same context field.
                    translateCallback.onError(-1,getContext(GoogleTranslator6.this).getString(R.string.tranlsate_type_google_offline) + getContext(GoogleTranslator6.this).getString(R.string.translation_result_error_change_type));
                    close();
                    return;
                }
                // The joined request ends each item with a slash separator, so for items "Hi" and
                // "Bye" a reply such as "Salut / Au revoir /" splits into two parts, because split
                // drops the trailing empty part, and matches the two items.
                String[] strings = s.split("/");
                Logger.log("====one ==== " +":"+strings.length + "\t" + ocrDatas.size());
                // The parts are matched to items by position only; a translated text that itself
                // holds a slash, or a dropped separator, changes the count and sends the work to
                // the per-item path.
                if(strings.length == ocrDatas.size()){
                    int length = strings.length;
                    for(int i=0;i<length;i++){
                        ocrDatas.get(i).setDestStr(strings[i].trim());

                    }

                    // The client is closed before the caller is told of success, so the next call
                    // creates a new one.
                    close();
                    translateCallback.onSuccess(ocrDatas,null,0,bitmap,cropLeft,cropTop);
                }else{
                    // The joined result did not split back into one part per item, so translate the items one by one
                    Logger.log("====one ==== translate");
                    // currentNum is still zero here, so every item is translated again, one
                    // request each.
                    GoogleTranslator6.this.translateOcrItems(currentNum,bitmap,mSrcLanguage,mDstLanguage,ocrDatas,cropLeft,cropTop,translateCallback);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                Logger.log("翻译失败:" + e.getMessage());
                translateCallback.onError(7000,e.getMessage());
                close();
            }
        });
    }

    // Joins all source texts with a separator so the whole batch is translated in one request
    private String joinSourceStrings(List<OcrResultVO> ocrDatas) {
        // An empty list gives an empty string, which is still sent as one request.
        StringBuilder sb = new StringBuilder();
        for (OcrResultVO ocrData : ocrDatas) {
            sb.append(ocrData.getSourceStr()).append("   /   ");

        }
        return sb.toString();
    }

    /**
     * Needs a live client, so updateLanguagePair or rebuildTranslator must have run first; the
     * conditions are built with no requirements set, and the listeners are handed straight to the
     * download task.
     */
    public void downloadModel(OnSuccessListener<Void> onSuccessListener, OnFailureListener onFailureListener) {
        DownloadConditions conditions = new DownloadConditions.Builder()
                .build();
        translator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener);
    }

    /**
     * Builds the options from the current sourceLang and targetLang fields, so callers update
     * those fields before calling this.
     */
    public void rebuildTranslator() {
        Logger.log("mSrcLanguage:"+sourceLang + "\tmDstLanguage:"+ targetLang);
        TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(sourceLang).setTargetLanguage(targetLang).build();
        // The old client is closed before it is replaced, so only one client is held at a time.
        if(translator!=null){
            translator.close();
            translator = null;
        }

        translator = Translation.getClient(options);
    }

    public void updateLanguagePair(String srcLanguage, String dstLanguage) {
        boolean needTranslater = false;
        // If the lookup finds no match the source falls back to "auto", while an unmatched target
        // falls back to an empty string.
        Language lan = findResult(srcLanguage, false);
        String src = "auto";
        if (lan != null) {
            src = lan.getCode();
        }


        if (!src.equals(sourceLang)) {
            sourceLang = src;
            needTranslater = true;
        }

        lan = findResult(dstLanguage, false);
        src = "";
        if (lan != null) {
            src = lan.getCode();
        }
        if (!src.equals(targetLang)) {
            targetLang = src;
            needTranslater = true;
        }
        // The rebuild runs only after both fields are set, so a change of both languages creates
        // one client, not two.
        if (needTranslater) {
            rebuildTranslator();
        }

        // Covers a pair that did not change while the last flow closed the client; for example two
        // calls for ja to zh in a row rebuild here on the second call.
        if (translator == null) {
            rebuildTranslator();
        }
    }

    @Override
    public void close() {
        // Calling this again when already closed does nothing.
        if (translator != null) {
            translator.close();
            translator = null;
        }
    }

    /**
     * Translates the OCR item at currentNum and lets the success callback call this again for the
     * next one; with three items, requests go for indices 0, 1 and 2 and the fourth call reports
     * all items and closes the client.
     */
    public void translateOcrItems(int  startIndex, Bitmap bitmap, String mSrcLanguage, String mDstLanguage, List<OcrResultVO> ocrDatas, int cropLeft, int cropTop, TranslateCallback translateCallback) {
        int num = ocrDatas.size();
        // Between items the client stays open and the pair is unchanged, so this normally rebuilds
        // nothing once the chain has started.
        updateLanguagePair(mSrcLanguage, mDstLanguage);
        if (currentNum >= num) {
            close();
            translateCallback.onSuccess(ocrDatas, null, 0, bitmap,cropLeft,cropTop);
            return;
        }


        // The item is captured so the result is written to the item that was requested, whatever
        // currentNum holds when the reply arrives.
        OcrResultVO item = ocrDatas.get(currentNum);
        GoogleTranslator6 googleTranslator6 = this;

        translator.translate(item.getSourceStr()).addOnSuccessListener(result -> googleTranslator6.handleOcrItemResult(translateCallback,item, bitmap, mSrcLanguage, mDstLanguage, ocrDatas, cropLeft, cropTop, result))
                .addOnFailureListener(r->googleTranslator6.handleTranslateError(translateCallback,r));
    }

    private void handleOcrItemResult(TranslateCallback translateCallback, OcrResultVO ocrResultVO, Bitmap bitmap, String mSrcLanguage, String mDstLanguage, List<OcrResultVO> ocrDatas, int cropLeft, int cropTop, String s) {
        Logger.log("翻译成功:"+s);
        // An empty result stops the whole chain with error -1; items translated before it keep
        // their results.
        if(TextUtils.isEmpty(s)){

           translateCallback.onError(-1,context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
           close();
        }else {
            ocrResultVO.setDestStr(s);
            currentNum++;
            translateOcrItems(currentNum,bitmap, mSrcLanguage, mDstLanguage, ocrDatas, cropLeft, cropTop, translateCallback);
        }
    }

    /**
     * Same handling as the other failure paths: code 7000 with the exception message, then the
     * client is closed.
     */
    private void handleTranslateError(TranslateCallback translateCallback,Exception e) {
        e.printStackTrace();
        Logger.log("翻译失败:" + e.getMessage());
        translateCallback.onError(7000,e.getMessage());
        close();
    }


    /**
     * Sends line currentNum and lets appendSegmentResult call this again; sb gathers the
     * translated lines across these asynchronous steps.
     */
    public void translateSegments(String[] strings, String mSrcLanguage, String mDstLanguage, StringBuffer sb, TranslateCallback translateCallback) {
        updateLanguagePair(mSrcLanguage, mDstLanguage);
        // Once all lines are done the gathered text is reported, with null and zero for the image
        // fields.
        if(currentNum >= strings.length) {
            close();
            translateCallback.onSuccess(null, sb.toString(), 0, null, 0, 0);
            return;
        }

        String text = strings[currentNum];
        GoogleTranslator6 googleTranslator6 = this;

        translator.translate(text).addOnSuccessListener(result -> googleTranslator6.appendSegmentResult(sb, strings, mSrcLanguage, mDstLanguage, translateCallback, result))
                .addOnFailureListener(e -> googleTranslator6.handleSegmentError(translateCallback, e));
    }

    private void handleSegmentError(TranslateCallback translateCallback, Exception e) {
        e.printStackTrace();
        Logger.log("翻译失败:" + e.getMessage());
        translateCallback.onError(7000,e.getMessage());
        close();
    }

    private void appendSegmentResult(StringBuffer sb, String[] strings, String mSrcLanguage, String mDstLanguage, TranslateCallback translateCallback, String s) {
        Logger.log("翻译成功:"+s);
        // Each line is followed by a newline, so "a\nb" becomes "A\nB\n" with a trailing newline;
        // there is no empty check here, so an empty reply adds a blank line.
        sb.append(s);
        sb.append("\n");
        currentNum ++;
        translateSegments(strings,mSrcLanguage,mDstLanguage,sb,translateCallback);
    }

    /**
     * Static accessors for the private fields; getContext is the form used inside the anonymous
     * success listener.
     */
    static Context getContext(GoogleTranslator6 googleTranslator6) {
        return googleTranslator6.context;
    }

    static int getTranslatedCount(GoogleTranslator6 googleTranslator6) {
        return googleTranslator6.currentNum;
    }
}
