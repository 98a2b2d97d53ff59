/*
 * Runs text recognition on a bitmap through the Youdao cloud OCR service and turns the reply into
 * OcrResultVO blocks for an OcrCallback. recognize checks the requested language against a lazily
 * built language table and checks the app key and secret from TranslateUtils. It then waits for a
 * base64 encoding of the bitmap, after which requestOcr signs and sends the request and
 * onOcrResult parses the reply. An unknown language, a missing credential, a non-zero error code
 * or a parse exception passes the same arguments to recognizeWithFallback and uploads an error
 * report. Parsing gives one block per region, one block per line, or, in comic mode, regions
 * merged with horizontal neighbours near the same top, all gathered in the shared results list.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.base.SignatureUtil;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;
import api.ApiClient;

import language.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * 有道智云
 * 支持多语言
 */
public class YoudaoOcrEngine extends BaseOcr {


    private final Context context;
    /**
     * Stays null until the first getLanguages call builds it, and is then kept for the engine's
     * lifetime.
     */
    private List<Language> languages;
    /**
     * Reused by every onOcrResult call, which clears it at the start of each parse and passes the
     * list itself to the callback, so a receiver that keeps it past the next result must copy it.
     */
    private List<OcrResultVO> results;

    public YoudaoOcrEngine(Context context) {
        this.context = context;
        // Starts non-null, although onOcrResult still recreates it if it is ever null.
        results = new ArrayList<>();
    }

    /**
     * Fills the table in insertion order with "auto" first. Each entry's last argument is the code
     * that requestOcr sends as langType. For example, Chinese uses zh-CHS, Traditional Chinese
     * uses zh-CHT and Serbian uses sr-Latn rather than bare two-letter codes.
     */
    private void initLanguages() {

        languages = new ArrayList<>();
        languages.add(new Language("Auto", R.string.language_Auto_Identify, "auto"));
        languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new Language("Basque ", R.string.language_Basque, "eu"));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new Language("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny"));

        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CHS"));

        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-CHT"));
        languages.add(new Language("Corsican", R.string.language_Corsican, "co"));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Danish", R.string.language_Danish, "da"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new Language("French", R.string.language_French, "fr"));
        languages.add(new Language("Scottish_Gaelic", R.string.language_Scottish_Gaelic, "gd"));
        languages.add(new Language("Galician", R.string.language_Galician, "gl"));
        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new Language("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new Language("irish", R.string.language_Irish, "ga"));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jw"));
        languages.add(new Language("Korean", R.string.language_Korean, "ko"));
        languages.add(new Language("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new Language("Latin", R.string.language_Latin, "la"));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new Language("Malay", R.string.language_Malay, "ms"));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new Language("Maori", R.string.language_Maori, "mi"));
        languages.add(new Language("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr-Latn"));
        languages.add(new Language("Shona", R.string.language_Shona, "sn"));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new Language("Somali", R.string.language_Somali, "so"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es"));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new Language("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new Language("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new Language("Zulu", R.string.language_Zulu, "zu"));


        languages.add(new Language("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new Language("Xhosa", R.string.language_Xhosa, "xh"));

        languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new Language("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new Language("Greek", R.string.language_Greek, "el"));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new Language("Krio", R.string.language_Krio, "ht"));
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new Language("Khmer", R.string.language_Khmer, "km"));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my"));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new Language("Telugu", R.string.language_Telugu, "te"));
        languages.add(new Language("Thai", R.string.language_Thai, "th"));
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur"));

        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi"));


    }


    @Override
    public List<Language> getLanguages() {
        // The first call builds the table, and later calls return that same list instance.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public int getType() {
        // Engine id 9. recognize compares a language's flag with this value to decide whether the
        // language belongs to this engine.
        return 9;
    }

    @Override
    public void recognize(Bitmap bitmap, String languageType, String streamId, int rotationDegrees, int left, OcrCallback callback) {
        // Looks up the requested code through the inherited findLanguage, and a null result sends
        // the request down the fallback path.
        Language languageVO = findLanguage(languageType);


        if (languageVO == null) {


            // The fallback starts before the error upload, so the caller still receives a result
            // through recognizeWithFallback, and the return keeps this engine from also calling
            // back.
            recognizeWithFallback(context, bitmap, languageType, streamId, rotationDegrees, left, callback);

            ErrorReporter.getInstance().uploadError(context, 8001, "youdao  languageVO == null");

            return;
        }

        // A flag of -1 lets any engine accept the language, and any other flag must equal
        // getType(), which is 9. For example, flag 9 passes, while flag 3 sends the image to the
        // fallback.
        if ((languageVO.getFlag() != -1) && (languageVO.getFlag() != getType())) {
            //不支持的语言
            recognizeWithFallback(context, bitmap, languageType, streamId, rotationDegrees, left, callback);
            ErrorReporter.getInstance().uploadError(context, 8001, "youdao  languageVO == null");
            return;
        }

        // Credentials are read from TranslateUtils on every call and not cached, so a changed key
        // applies to the next recognition.
        String appKeyStr = TranslateUtils.getYoudaoAppKey();
        String appSecret = TranslateUtils.getYoudaoAppSecret();



        // The signature in requestOcr needs both key and secret. If either is empty or null, no
        // network call is made and the report uses a separate error code.
        if (TextUtils.isEmpty(appKeyStr) || TextUtils.isEmpty(appSecret)) {



            recognizeWithFallback(context, bitmap, languageType, streamId, rotationDegrees, left, callback);

            ErrorReporter.getInstance().uploadError(context, 8003, "youdao  appid null");
            return;
        }


        // Encoding runs asynchronously, and requestOcr runs only once the observer receives the
        // base64 string. observeForever registers the observer without a lifecycle owner.
        OcrAppUtils.recognizeBitmapWithOtherEngine(bitmap).observeForever(base64Result -> {
            requestOcr(appKeyStr, appSecret, languageVO, bitmap, languageType, streamId, rotationDegrees, left, callback, base64Result);

        });


    }

    @Override
    public void close() {

    }


    @Override
    public String getName() {
        // The display name comes from string resources, so it follows the app's locale.
        return context.getString(R.string.ocr_type_youdao);
    }

    /**
     * Builds and sends one signed request. The reply goes to onOcrResult together with the
     * original bitmap and arguments, so a failed reply can still fall back on the same image.
     * base64Result is used without a null check, so the encoder must deliver a non-null string.
     */
    private void requestOcr(String appKeyStr, String appSecret, Language languageVO,
                            Bitmap imageBitmap, String languageType, String streamId, int rotationDegrees, int left,
                            OcrCallback callback, String base64Result) {
        int length = base64Result.length();

        // Logs the encoded length and whether it exceeds a fixed threshold. The comparison is only
        // logged and does not stop or change the request.
        Logger.log("count:" + length + "\t" + (length > 1.4680064E6));

        YoudaoOcrReq ocrReq = new YoudaoOcrReq();
        ocrReq.setImg(base64Result);//base64编码的图片
        // salt and curtime both come from the clock, in milliseconds and seconds. Both also go
        // into the signature, so the request must carry exactly the values that were signed.
        String salt = String.valueOf(System.currentTimeMillis());
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        ocrReq.setAppKey(appKeyStr);
        ocrReq.setSalt(salt);
        ocrReq.setCurtime(currentTime);
        // The signature input joins the key, abbreviateText of the image (not the full base64),
        // salt, curtime and secret in that order, and SignatureUtil.digest hashes the result.
        // Reordering or changing any part changes the sign value.
        String signStr = appKeyStr + TranslateUtils.abbreviateText(base64Result) + salt + currentTime + appSecret;
        String sign = SignatureUtil.digest(signStr, null);

        ocrReq.setSign(sign);
        // detectType is a constant string. langType is the code from the language table, for
        // example "auto" or "zh-CHS".
        ocrReq.setDetectType("10012");
        ocrReq.setLangType(languageVO.getCode());

        // The reply arrives asynchronously, and onOcrResult runs inside the observer callback.
        ApiClient.getInstance().youdaoOcr(ocrReq).observeForever(ocrResult -> {
            onOcrResult(imageBitmap, languageType, streamId, rotationDegrees, left, callback, ocrResult);
        });
    }

    /**
     * Turns one service reply into blocks. In every branch, each block's text is also added to a
     * combined string with one newline per block.
     */
    private void onOcrResult(Bitmap imageBitmap, String languageType, String streamId,
                             int rotationDegrees, int left, OcrCallback callback, YoudaoOcrResult ocrResult) {
        // Any non-zero errorCode counts as failure: the same bitmap goes to the fallback first,
        // and then the code and message are uploaded.
        if (ocrResult.getErrorCode() != 0) {
            //请求失败
            recognizeWithFallback(context, imageBitmap, languageType, streamId, rotationDegrees, left, callback);

            //upload errorCode
            ErrorReporter.getInstance().uploadError(context, 8001, ocrResult.getErrorCode() + "\t" + ocrResult.getErrorMessage());

            return;
        }

        YoudaoOcrResult.Result result = ocrResult.getResult();

        // Guards against a null list. The clear then keeps blocks from the previous image out of
        // this result.
        if (results == null) {
            results = new ArrayList<>();
        }
        results.clear();

        // A missing or empty region list counts as success with no text. The callback gets the
        // empty list and a null combined string, and the fallback is not used.
        if (result == null || result.getRegions() == null
                || result.getRegions().size() == 0) {
            //未解析到结果
            callback.onResult(results, null, imageBitmap, true, rotationDegrees, left, false);
            return;
        }

        StringBuilder sb = new StringBuilder();
        List<YoudaoOcrResult.Region> regions = result.getRegions();
        // Any failure inside this block lands in the catch below and triggers the fallback.
        // Examples are a bounding box with fewer than eight comma-separated values, a non-numeric
        // value, or a null line list.
        try {
            // The mode is read from OcrAppUtils for each result, so a settings change applies from
            // the next recognition.
            if (!OcrAppUtils.isOcrComicMode(context)) {

                //非漫画
                for (YoudaoOcrResult.Region reg : regions) {


                    // When isDuanluoLineMode is on, each region becomes one block that uses the
                    // region's own box and joins all its line texts. Otherwise each non-empty line
                    // becomes its own block with its own box.
                    if (OcrAppUtils.isDuanluoLineMode(context)) {


                        OcrResultVO vo = new OcrResultVO();
                        String boundingBox = reg.getBoundingBox();
                        // The box string is comma-separated: values 0, 1 and 2 give left, top and
                        // right, and value 7 gives bottom, so at least eight values are required.
                        // For example, "10,20,110,20,110,60,10,60" gives Rect(10, 20, 110, 60).
                        String[] s = boundingBox.split(",");
                        String dir = reg.getDir();
                        // Only the exact value "v" marks vertical text, and null or any other
                        // value means horizontal.
                        boolean isVertical = "v".equals(dir);

                        Rect textBlockBounds = new Rect();
                        int left2 = Integer.parseInt(s[0]);
                        int top = Integer.parseInt(s[1]);
                        int right = Integer.parseInt(s[2]);

                        int bottom = Integer.parseInt(s[7]);
                        textBlockBounds.set(left2, top, right, bottom);


                        // CJK text is joined without separators. Other languages get a space
                        // before each line, and the trim below removes the leading one.
                        boolean cjkLanguage = TranslateUtils.isCjkLanguage(languageType);
                        StringBuilder total = new StringBuilder();

                        List<YoudaoOcrResult.Line> lines = reg.getLines();
                        int size = lines.size();
                        for (int i = 0; i < size; i++) {
                            YoudaoOcrResult.Line resultLine = lines.get(i);
                            String key = resultLine.getText();
                            if (TextUtils.isEmpty(key)) {
                                continue;
                            }

                            if (cjkLanguage) {
                                //中文不需要空格
                                total.append(key);

                            } else {
                                total.append(" ");
                                total.append(key);
                            }


                        }


                        vo.setRect(textBlockBounds);
                        vo.setVerticalState(isVertical);
                        vo.setSourceStr(total.toString().trim());

                        sb.append(vo.getSourceStr());
                        sb.append("\n");
                        // The line count is the size of the region's full line list, including
                        // lines with empty text.
                        vo.setLines(lines.size());
                        Logger.log("====total:" + vo.getSourceStr() + "\tisVertical:" + textBlockBounds.left
                                + "\t" + textBlockBounds.top + "\t" + textBlockBounds.width() + "\t" + textBlockBounds.height());
                        results.add(vo);


                    } else {
                        String dir = reg.getDir();
                        boolean isVertical = "v".equals(dir);
                        List<YoudaoOcrResult.Line> lines = reg.getLines();


                        int size = lines.size();

                        for (int i = 0; i < size; i++) {
                            YoudaoOcrResult.Line resultLine = lines.get(i);
                            String key = resultLine.getText();
                            if (TextUtils.isEmpty(key)) {
                                continue;
                            }

                            // Each line uses its own box, parsed the same way as a region box, so
                            // it also needs at least eight values.
                            String boundingBox = resultLine.getBoundingBox();
                            String[] s = boundingBox.split(",");

                            Rect textBlockBounds = new Rect();
                            int left2 = Integer.parseInt(s[0]);
                            int top = Integer.parseInt(s[1]);
                            int right = Integer.parseInt(s[2]);

                            int bottom = Integer.parseInt(s[7]);
                            textBlockBounds.set(left2, top, right, bottom);

                            OcrResultVO vo = new OcrResultVO();
                            vo.setRect(textBlockBounds);
                            vo.setVerticalState(isVertical);
                            vo.setSourceStr(key.trim());

                            sb.append(key);
                            sb.append("\n");
                            results.add(vo);

                            // Each per-line block counts as one line.
                            vo.setLines(1);
                            Logger.log("====total:" + vo.getSourceStr() + "\tisVertical:");
                        }
                    }

                }

            } else {

                //漫画识别

                int regionSizeAll = regions.size();


                // 已合并到其他区域的区域
                List<YoudaoOcrResult.Region> itemRegionErrors = new ArrayList<>();
                // For each region i in order, builds its box and text, then absorbs later regions
                // near the same top that sit just left or right of it. Absorbed regions are
                // recorded in itemRegionErrors and produce no block of their own.
                for (int i = 0; i < regionSizeAll; i++) {
                    YoudaoOcrResult.Region reg = regions.get(i);
                    OcrResultVO vo = new OcrResultVO();


                    String boundingBox = reg.getBoundingBox();
                    String[] s = boundingBox.split(",");


                    String dir = reg.getDir();
                    boolean isVertical = "v".equals(dir);

                    Rect itemBlockBounds = new Rect();
                    int left2 = Integer.parseInt(s[0]);
                    int top = Integer.parseInt(s[1]);
                    int right = Integer.parseInt(s[2]);


                    int bottom = Integer.parseInt(s[7]);
                    itemBlockBounds.set(left2, top, right, bottom);

                    // baseWidth, left2, right and top track the growing merged box and are
                    // refreshed after each union, so later candidates are compared against the
                    // enlarged block.
                    int baseWidth = itemBlockBounds.width();


                    boolean cjkLanguage = TranslateUtils.isCjkLanguage(languageType);

                    StringBuffer blockContent = joinLineTexts(reg, cjkLanguage);


                    Logger.log("==blockContent=:\t" + blockContent + "\ti:" + i);

                    // A region already absorbed into an earlier block is skipped here. In that
                    // case its text was built above only for the log line.
                    if (itemRegionErrors.contains(reg)) {
                        Logger.log("==已经添加=:\t" + blockContent);
                        continue;
                    }

                    // baseLine starts at this region's line count and grows by each merged
                    // region's count, including lines with empty text.
                    int baseLine = reg.getLines().size();
                    // Checks every other region against the current block. Candidates with no text
                    // are skipped, and index i itself only reaches the log branch.
                    for (int ib = 0; ib < regionSizeAll; ib++) {
                        YoudaoOcrResult.Region itemRegion = regions.get(ib);

                        // Regions already emitted or merged into another block are not merged again.
                        if (ib < i || itemRegionErrors.contains(itemRegion)) {
                            continue;
                        }

                        StringBuffer itemBlockContentsb = joinLineTexts(itemRegion, cjkLanguage);
                        String itemBlockContent = itemBlockContentsb.toString();
                        if (TextUtils.isEmpty(itemBlockContent)) {
                            continue;
                        }

                        if (i != ib) {
                            Rect itemBlockBounds2 = new Rect();
                            String boundingBo2 = itemRegion.getBoundingBox();
                            String[] s2 = boundingBo2.split(",");
                            int itemLeft = Integer.parseInt(s2[0]);
                            int itemTop = Integer.parseInt(s2[1]);
                            int itemRight = Integer.parseInt(s2[2]);


                            int itemBottom = Integer.parseInt(s2[7]);
                            itemBlockBounds2.set(itemLeft, itemTop, itemRight, itemBottom);

                            // Alignment test against the block's current top, allowing a
                            // difference of at most 30. For example, with block top 50, a
                            // candidate at top 75 (gap 25) goes on to the side tests, and one at
                            // top 90 (gap 40) is skipped.
                            int topSpace = Math.abs(itemTop - top);
                            if (topSpace > 30) {
                                Logger.log("====高度不一致  返回:" + itemBlockContent + "\ttopSpace:" + topSpace);
                                continue;
                            }

                            Logger.log("====高度一致  返回:" + itemBlockContent + "\ttopSpace:" + topSpace);
                            Logger.log("====itemBlockContent:" + itemBlockContent + "\titemLeft:" + itemLeft + "\tright:" + right);


                            // space is half the current block width and serves as the overlap
                            // margin for the left test.
                            int space = baseWidth / 2;

                            // 该区域位于当前区域左侧
                            boolean topFixLeft = itemRight < space + left2 && left2 - baseWidth < itemRight;
                            // Left match means the candidate's right edge lies between one block
                            // width left of the block's left edge and the block's midpoint. For
                            // example, with block 100..200 (width 100), candidate right 120 gives
                            // 120 < 150 and 0 < 120, so it matches and its text is appended after
                            // the block text.
                            if (topFixLeft) {
                                int lineCount = itemRegion.getLines().size();

                                baseLine += lineCount;
                                if (cjkLanguage) {
                                    blockContent.append(itemBlockContent);

                                } else {
                                    blockContent.append(" ");
                                    blockContent.append(itemBlockContent);
                                }

                                Logger.log("===left=:" + left2 + "\t" + blockContent.toString());
                                // The union grows the block box to cover the candidate, and the
                                // tracked edges and width are then read back from it.
                                itemBlockBounds.union(itemBlockBounds2);

                                left2 = itemBlockBounds.left;
                                right = itemBlockBounds.right;
                                top = itemBlockBounds.top;


                                baseWidth = itemBlockBounds.width();
                                itemRegionErrors.add(itemRegion);

                                // continue skips the right test, so a candidate merged on the left
                                // is not also tested on the right.
                                continue;
                            }


                            int left3 = itemLeft;
                            // 该区域位于当前区域右侧
                            boolean fixRight = left3 >= (right - (baseWidth / 2)) && right + baseWidth > left3;
                            // Right match means the candidate's left edge lies between the block's
                            // midpoint and one block width past its right edge. For example, with
                            // block 100..200, candidate left 180 gives 180 >= 150 and 300 > 180,
                            // so it matches and its text is inserted before the block text,
                            // putting right-hand neighbours first.
                            if (fixRight) {
                                int lineCount = itemRegion.getLines().size();
                                baseLine += lineCount;
                                if (cjkLanguage) {
                                    blockContent.insert(0, itemBlockContent);

                                } else {
                                    blockContent.insert(0, itemBlockContent).append(" ");
                                }

                                Logger.log("===right=:" + right + "\t" + blockContent.toString());
                                itemBlockBounds.union(itemBlockBounds2);

                                left2 = itemBlockBounds.left;
                                right = itemBlockBounds.right;
                                top = itemBlockBounds.top;

                                baseWidth = itemBlockBounds.width();

                                itemRegionErrors.add(itemRegion);
                            }
                        } else {
                            Logger.log("====相同 :" + itemBlockContent + "\t" + i);
                        }
                    }

                    // The block box is the union of all merged boxes, while the vertical state
                    // comes from region i alone.
                    vo.setRect(itemBlockBounds);
                    vo.setVerticalState(isVertical);
                    vo.setSourceStr(blockContent.toString().trim());

                    sb.append(vo.getSourceStr());
                    sb.append("\n");
                    vo.setLines(baseLine);
                    results.add(vo);
                }
                // itemRegionErrors is a local list, so clearing it only drops its references.
                itemRegionErrors.clear();
            }

            // Reached only when every region parsed without an exception. The callback receives
            // the shared results list and the combined text.
            callback.onResult(results, sb.toString(), imageBitmap, true, rotationDegrees, left, false);
        } catch (Exception e) {
            e.printStackTrace();

            ErrorReporter.getInstance().uploadError(context, 8001, "error : " + e.toString());
            //解析失败
            recognizeWithFallback(context, imageBitmap, languageType, streamId, rotationDegrees, left, callback);
            //upload errorCode
            ErrorReporter.getInstance().uploadError(context, 8001, "bottom : " + ocrResult.getErrorCode() + "\t" + ocrResult.getErrorMessage());
        }


    }

    /**
     * Joins a region's non-empty line texts, directly for CJK and otherwise with a space before
     * each, so non-CJK output starts with a space that callers trim. A region with no lines or
     * only empty texts gives an empty buffer, which the comic merge loop treats as a candidate to
     * skip. The buffer is new and mutable, so the caller can append or insert merged text into it.
     */
    public StringBuffer joinLineTexts(YoudaoOcrResult.Region itemRegion, boolean cjkLanguage) {
        StringBuffer blockContent = new StringBuffer();
        List<YoudaoOcrResult.Line> lines = itemRegion.getLines();

        int size2 = lines.size();

        for (int ik = 0; ik < size2; ik++) {
            YoudaoOcrResult.Line resultLine = lines.get(ik);
            String key = resultLine.getText();
            if (TextUtils.isEmpty(key)) {
                continue;
            }


            if (cjkLanguage) {
                //中文
                blockContent.append(key);

            } else {
                blockContent.append(" ");
                blockContent.append(key);
            }
        }
        return blockContent;
    }
}
