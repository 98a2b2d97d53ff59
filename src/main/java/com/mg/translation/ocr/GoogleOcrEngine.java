/*
 * Runs ML Kit text recognition over a bitmap and turns the recognized blocks into a list of
 * OcrResultVO entries for an OcrCallback. recognize keeps one TextRecognizer in a field together
 * with the language name it was built for, and rebuilds it through initRecognizer when a different
 * language arrives. When no recognizer exists or recognition fails, the request goes to
 * recognizeWithFallback instead. The ML Kit task finishes asynchronously, and its success listener
 * fills the shared results list in one of three layouts chosen from app settings: merged comic
 * blocks, one entry per block through buildBlockResult, or one entry per line. getLanguages builds
 * the fixed list of offered languages once and then reuses it.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

import language.Language;

/**
 * All mutable state lives in instance fields that recognize, close and the asynchronous success
 * listener all read and write, so the recognizer, its language and the results list belong to one
 * engine instance.
 */
public class GoogleOcrEngine extends BaseOcr {
    /**
     * Supplied at construction and used to read the comic, paragraph and lowercase settings
     * through OcrAppUtils, to resolve the engine name, and to pass to recognizeWithFallback and
     * the error reporter.
     */
    private final Context context;
    /**
     * Cached client. It is null until the first recognize and again after close. Any non-null
     * value was built for currentLanguage.
     */
    private TextRecognizer recognizer;
    /**
     * Language name the recognizer was last built for. recognize compares the incoming language
     * with it using equals to decide whether the client must be rebuilt.
     */
    private String currentLanguage;
    /**
     * Created on the first successful recognition and then reused. It is cleared at the start of
     * every later success and the same instance is handed to the callback, so the list a callback
     * received is emptied by the next successful run.
     */
    private List<OcrResultVO> results;

    public GoogleOcrEngine(Context context) {
        // Only the context is stored here. No recognizer is built until recognize is first called.
        this.context=context;
    }

    /**
     * Null until the first getLanguages call, after which it holds the list built by
     * initLanguages.
     */
    private List<Language>languages;

    /**
     * Builds the offered language list in insertion order, and getLanguages returns it exactly as
     * built. Each entry pairs a name, a string resource for the label and a code, and some entries
     * pass an extra int or two booleans to other Language constructors. The names "Chinese",
     * "Traditional_Chinese", "Japanese", "Korean", "Hindi", "Nepali" and "Marathi" are the same
     * strings initRecognizer compares against, so renaming one of them here without changing it
     * there sends that language to the default recognizer.
     */
    private void initLanguages(){
        languages=new ArrayList<>();
        // The first entry is the auto-identify option with code "auto". Its name "Auto" matches
        // none of initRecognizer's checks, so it gets the default options.
        languages.add(new Language("Auto",R.string.language_Auto_Identify,"auto", 2));
        languages.add(new Language("English",R.string.language_English,"en"));
        languages.add(new Language("Chinese",R.string.language_Chinese,"zh"));
        languages.add(new Language("Japanese",R.string.language_Japanese,"ja"));
        languages.add(new Language("Korean",R.string.language_Korean,"ko"));
        languages.add(new Language("Dutch",R.string.language_Dutch,"nl"));
        languages.add(new Language("Estonian",R.string.language_Estonian,"et"));
        languages.add(new Language("Czech",R.string.language_Czech,"cs"));
        languages.add(new Language("Danish",R.string.language_Danish,"da"));
        languages.add(new Language("Filipino",R.string.language_Filipino,"fil"));
        languages.add(new Language("Finnish",R.string.language_Finnish,"fi"));
        languages.add(new Language("French",R.string.language_French,"fr"));
        languages.add(new Language("German",R.string.language_German,"de"));
        languages.add(new Language("Hungarian",R.string.language_Hungarian,"hu"));
        languages.add(new Language("Croatian",R.string.language_Croatian,"hr"));
        languages.add(new Language("Hindi",R.string.language_Hindi,"hi"));
        languages.add(new Language("Nepali",R.string.language_Nepali,"ne"));
        languages.add(new Language("Marathi",R.string.language_Marathi,"mr"));
        languages.add(new Language("Traditional_Chinese",R.string.language_Chinese_Traditional,"zh-Hant"));
        languages.add(new Language("Icelandic",R.string.language_Icelandic,"is"));
        languages.add(new Language("Thai",R.string.language_Thai,"tha",9));
        languages.add(new Language("Russian",R.string.language_Russian,"rus",9));
        languages.add(new Language("Arabic",R.string.language_Arabic,"ara",9));

        languages.add(new Language("Indonesian",R.string.language_Indonesian
                ,"id"));
        languages.add(new Language("Italian",R.string.language_Italian,"it"));
        languages.add(new Language("Latvian",R.string.language_Latvian,"lv"));
        languages.add(new Language("Lithuanian",R.string.language_Lithuanian,"lt"));
        languages.add(new Language("Polish",R.string.language_Polish,"pl"));
        languages.add(new Language("Portuguese",R.string.language_Portuguese
                ,"pt"));
        languages.add(new Language("Romanian",R.string.language_Romanian
                ,"ro"));
        languages.add(new Language("Serbian",R.string.language_Serbian
                ,"sr-Latn"));
        languages.add(new Language("Slovak",R.string.language_Slovak
                ,"sk"));
        languages.add(new Language("Spanish",R.string.language_Spanish
                ,"es"));
        languages.add(new Language("Swedish",R.string.language_Swedish
                ,"sv"));
        languages.add(new Language("Turkish",R.string.language_Turkish
                ,"tr"));
        languages.add(new Language("Vietnamese",R.string.language_Vietnamese,"vi"));
        languages.add(new Language("Afrikaans",R.string.language_Afrikaans,"af"));
        languages.add(new Language("Albanian",R.string.language_Albanian,"sq"));
        languages.add(new Language("Catalan",R.string.language_Catalan,"ca"));


        languages.add(new Language("Amharic",R.string.language_Amharic,"amh",false,true));
        languages.add(new Language("Assamese",R.string.language_Assamese,"asm",false,true));
        languages.add(new Language("Azerbaijani",R.string.language_Azerbaijani,"aze",9));
        languages.add(new Language("Belarusian",R.string.language_Belarusian,"bel",9));
        languages.add(new Language("Bengali",R.string.language_Bengali,"ben",9));
        languages.add(new Language("Bosnian",R.string.language_Bosnian,"bos",9));
        languages.add(new Language("Bulgaria",R.string.language_Bulgaria,"bul",9));
        languages.add(new Language("Cebuano",R.string.language_Cebuano,"ceb",9));
        languages.add(new Language("Cherokee",R.string.language_Cherokee,"chr" ,false,true));
        languages.add(new Language("Corsican",R.string.language_Corsican,"cos",9));

        languages.add(new Language("Welsh",R.string.language_Welsh,"cym",9));
        languages.add(new Language("Dhivehi",R.string.language_Dhivehi,"div",false,true));
        languages.add(new Language("Akan",R.string.language_Akan,"ak"));
        languages.add(new Language("Aymara",R.string.language_Aymara,"ay"));
        languages.add(new Language("Bambara",R.string.language_Bambara,"bm"));//班巴拉
        languages.add(new Language("Breton",R.string.language_Breton,"br"));
        languages.add(new Language("Creek",R.string.language_Creek,"mus"));//美国印第安语

        languages.add(new Language("Ewe",R.string.language_Ewe,"ee"));//EWE
        languages.add(new Language("Faroese",R.string.language_Faroese,"fo"));//法罗语
        languages.add(new Language("Luganda",R.string.language_Luganda,"lg"));
        languages.add(new Language("Guarani",R.string.language_Guarani,"gn"));   //瓜拉尼语;
        languages.add(new Language("Hausa",R.string.language_Hausa,"ha"));   //豪萨语

        languages.add(new Language("Hawaiian",R.string.language_Hawaiian,"haw"));//夏威夷语
        languages.add(new Language("Hiligaynon",R.string.language_Hiligaynon,"hil"));//希利盖农语
        languages.add(new Language("Igbo",R.string.language_Igbo,"ig"));//伊博语
        languages.add(new Language("Kabyle",R.string.language_Kabyle,"kab"));//卡布尔语
        languages.add(new Language("Kalaallisut",R.string.language_Kalaallisut,"kl"));//Kalaallisut
        languages.add(new Language("Kanuri",R.string.language_Kanuri,"kr"));
        languages.add(new Language("Kinyarwanda",R.string.language_Kinyarwanda,"rw"));//卢旺达语;
        languages.add(new Language("Kongo",R.string.language_Kongo,"kg"));
        languages.add(new Language("Lingala",R.string.language_Lingala,"ln"));//林加拉语
        languages.add(new Language("Malagasy",R.string.language_Malagasy,"mg"));//马拉加斯语
        languages.add(new Language("Manx",R.string.language_Manx,"gv"));//马恩岛语

        languages.add(new Language("Maori",R.string.language_Maori,"mi"));//毛利语
        languages.add(new Language("Marshallese",R.string.language_Marshallese,"mh"));
        languages.add(new Language("Northern_Sotho",R.string.language_Northern_Sotho,"nso"));//北索托语
        languages.add(new Language("Nyanja",R.string.language_Nyanja,"ny"));//尼扬贾语
        languages.add(new Language("Occitan",R.string.language_Occitan,"oc"));//奥西坦
        languages.add(new Language("Ojibwa",R.string.language_Ojibwa,"oj"));
        languages.add(new Language("Pampanga",R.string.language_Pampanga,"pam"));//邦邦牙语
        languages.add(new Language("Papiamento",R.string.language_Papiamento,"pap"));
        languages.add(new Language("Quechua",R.string.language_Quechua,"qu"));//克丘亚语
        languages.add(new Language("Romansh",R.string.language_Romansh,"rm"));
        languages.add(new Language("Romany",R.string.language_Romany,"rom"));
        languages.add(new Language("Samoan",R.string.language_Samoan,"sm"));//萨摩亚语
        languages.add(new Language("Sango",R.string.language_Sango,"sg"));//桑戈语
        languages.add(new Language("Scots",R.string.language_Scots,"sco"));//苏格兰语
        languages.add(new Language("Scottish_Gaelic",R.string.language_Scottish_Gaelic,"gd"));//苏格兰盖尔语

        languages.add(new Language("Shona",R.string.language_Shona,"sn"));//绍纳语
        languages.add(new Language("Songhai",R.string.language_Songhai,"son"));//桑海语
        languages.add(new Language("Southern_Sotho",R.string.language_Southern_Sotho,"st"));//南索托语
        languages.add(new Language("Sundanese",R.string.language_Sundanese,"su"));//巽他族
        languages.add(new Language("Tsonga",R.string.language_Tsonga,"ts"));//尚加语
        languages.add(new Language("Turkmen",R.string.language_Turkmen,"tk"));//土库曼语
        languages.add(new Language("Venda",R.string.language_Venda,"ve"));//文达语
        languages.add(new Language("Wolof",R.string.language_Wolof,"wo"));//沃洛夫语
        languages.add(new Language("Xhosa",R.string.language_Xhosa,"xh"));//科萨语

        languages.add(new Language("Yoruba",R.string.language_Yoruba,"yo"));//约鲁巴语
        languages.add(new Language("Zapotec",R.string.language_Zapotec,"zap"));//扎波特克语
        languages.add(new Language("Slovenian",R.string.language_Slovenian,"sl"));  //斯洛文尼亚语;
        languages.add(new Language("Oriya",R.string.language_Oriya,"ori"
       ,false,true));
        languages.add(new Language("irish",R.string.language_Irish,"gle",9));
        languages.add(new Language("Persian",R.string.language_Persian,"fas"    ,false,true));
        languages.add(new Language("Khmer",R.string.language_Khmer,"khm",9));
        languages.add(new Language("Gujarati",R.string.language_Gujarati,"guj",9));
        languages.add(new Language("Georgian",R.string.language_Georgian,"kat",9));
        languages.add(new Language("Haitian",R.string.language_Haitian,"hat",9));
        languages.add(new Language("Kyrgyz",R.string.language_Kyrgyz,"ky",9));//柯尔克孜语;
        languages.add(new Language("Galician",R.string.language_Galician,"glg",9));//加利西亚语（西班牙）
        languages.add(new Language("Kannada",R.string.language_Kannada,"kan",9));//卡纳达（印度）
        languages.add(new Language("Latin",R.string.language_Latin,"lat",9));
        languages.add(new Language("Lao",R.string.language_Lao,"lao"
       ,false,true));
        languages.add(new Language("Luxembourgish",R.string.language_Luxembourgish,"ltz",9));//卢森堡语
        languages.add(new Language("Macedonian",R.string.language_Macedonian,"mkd",9));//马其顿
        languages.add(new Language("Norwegian",R.string.language_Norwegian,"no"));

        languages.add(new Language("Malay",R.string.language_Malay,"ms"));//马来

        languages.add(new Language("Maltese",R.string.language_Maltese,"mlt",9));
        languages.add(new Language("Burmese",R.string.language_Burmese,"my",9));//缅语
        languages.add(new Language("Swahili",R.string.language_Swahili,"swa",9));
        languages.add(new Language("Telugu",R.string.language_Telugu,"tel",9));
        languages.add(new Language("Tamil",R.string.language_Tamil,"tam" ,false,true));
        languages.add(new Language("Sinhala",R.string.language_Sinhala,"sin" ,false,true));
        languages.add(new Language("Tajik",R.string.language_Tajik,"tgk",9));
        languages.add(new Language("Ukrainian",R.string.language_Ukrainian,"ukr",9));
        languages.add(new Language("Hebrew",R.string.language_Hebrew,"heb",9));
        languages.add(new Language("Urdu",R.string.language_Urdu,"urd",9));
        languages.add(new Language("Sindhi",R.string.language_Sindhi,"snd",false,true));
        languages.add(new Language("Armenian",R.string.language_Armenian,"hye",false,true));
        languages.add(new Language("Yiddish",R.string.language_Yiddish,"yid",9));
        languages.add(new Language("Javanese",R.string.language_Javanese,"jav",9));
        languages.add(new Language("Kazakh",R.string.language_Kazakh,"kaz",false,true));
        languages.add(new Language("Kurdish",R.string.language_Kurdish,"kur",9));
        languages.add(new Language("Malayalam",R.string.language_Malayalam,"mal",9));
        languages.add(new Language("Frisian",R.string.language_Frisian,"fy"));
        languages.add(new Language("Pashto",R.string.language_Pashto,"ps",9));
        languages.add(new Language("Punjabi",R.string.language_Punjabi,"pa",9));
        languages.add(new Language("Hmong",R.string.language_Hmong,"hmn",9));


    }

    /**
     * 根据不同语言初始化识别引擎
     */
    private void initRecognizer(String language) {
        // Logged on every rebuild, so the log records each time the requested language changed.
        Logger.log("=============实例化："+language);
        // currentLanguage is set before the client is built. Any older recognizer is closed
        // before this is called, so if getClient throws, the null check in recognize retries on
        // every call.
        currentLanguage=language;
        // "Chinese" and "Traditional_Chinese" both use the Chinese script options, and "Hindi",
        // "Nepali" and "Marathi" share the Devanagari options. Every other name, including "Auto",
        // falls through to the default Latin options.
        try {
            if ("Chinese".equals(language)) {
                recognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
            } else if ("Traditional_Chinese".equals(language)) {
                recognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
            } else if ("Japanese".equals(language)) {
                recognizer = TextRecognition.getClient(new JapaneseTextRecognizerOptions.Builder().build());
            } else if ("Hindi".equals(language) || "Nepali".equals(language) || "Marathi".equals(language)) {
                recognizer = TextRecognition.getClient(new DevanagariTextRecognizerOptions.Builder().build());
            } else if ("Korean".equals(language)) {
                recognizer = TextRecognition.getClient(new KoreanTextRecognizerOptions.Builder().build());
            } else {
                recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            }
        }catch (Exception e){
            // A failed getClient leaves recognizer null, and recognize then sends the current
            // request to recognizeWithFallback.
            e.printStackTrace();
        }


    }

    /**
     * 当OCR识别出错后的回调，改用备用识别
     */
    private void onRecognizeError(final Bitmap bmp, final String language,  final String packageName,
                                                                final int screenLeft, final int screenRight, final OcrCallback callback,
                                  Exception e){
        // Reached from the ML Kit failure listener. The error is only printed and is not reported,
        // and the bitmap, language, package name, screen bounds and callback are handed on to
        // recognizeWithFallback unchanged.
        e.printStackTrace();
        recognizeWithFallback(context,bmp,language,packageName,screenLeft,screenRight,callback);
    }


    @Override
    public List<Language> getLanguages() {
        // Built on the first call only. Later calls return the same list instance, so any change a
        // caller makes to it remains for later callers.
        if(languages==null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public void close() {
        try {
            // The null guard lets close run before any recognition or twice in a row. Setting the
            // field to null afterwards makes the next recognize build a fresh client, even for the
            // same language.
            if (recognizer != null) {
                recognizer.close();
            }
            recognizer = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void recognize(final Bitmap bmp, String language, final String packageName,
                                                                final int screenLeft, final int screenRight, final OcrCallback callback) {
        //判断语言决定实例化什么识别引擎
        if (recognizer == null) {
            // First use: a client is built for whatever language this call requests.
            initRecognizer(language);
        } else {
            // A different language closes the old client before building a new one, and the same
            // language reuses the cached client. language must be non-null on this path because
            // equals is called on it.
            if (!language.equals(currentLanguage)) {
                close();
                initRecognizer(language);
            }
        }
        // Still null here means getClient threw inside initRecognizer. The request goes to
        // recognizeWithFallback and ML Kit is not touched.
        if (recognizer == null) {
            recognizeWithFallback(context,bmp,language,packageName,screenLeft,screenRight,callback);
            return;
        }
        try {
            // isCjkLanguage controls spacing. When it is true, line and block texts are joined
            // with no separator; when false, a space goes between them.
            final boolean cjkLanguage=TranslateUtils.isCjkLanguage(language);

            // Rotation is given as 0 degrees, so the bitmap is read as it stands and any rotation
            // must already be applied by the caller.
            InputImage image = InputImage.fromBitmap(bmp, 0);
            // process returns a Task, so recognize returns at once. The listeners run later on the
            // main thread, as Task listeners added without an executor do, and either build the
            // result or go through onRecognizeError.
            recognizer.process(image)
                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text texts) {
                            // The list is created once and cleared here, so entries from an
                            // earlier recognition never carry over into this one.
                            if(results==null){
                                results=new ArrayList<>();
                            }
                            results.clear();
                            // The lowercase setting read just below is applied only in the
                            // paragraph and per-line paths. Comic mode never lowercases.
                            List<Text.TextBlock> blocks = texts.getTextBlocks();
                            //如果是小写模式
                            boolean isXiaoxie= OcrAppUtils.isOcrXiaoxieLineMode(context);

                            //漫画模式
                            if(OcrAppUtils.isOcrComicMode(context)){
                                //解决漫画模式，会将合并出来的block再次拿出来合并到其他block末尾的问题
                                List<Text.TextBlock> hasAddBlockList=new ArrayList<>();
                                // Comic mode: each remaining block i becomes one result. Any later
                                // block whose top is within 30 of the current top, and whose edges
                                // lie just left or right of the current box, is merged into it.
                                // Merged blocks are recorded in hasAddBlockList so they are
                                // neither emitted alone nor merged a second time.
                                int sizeBlockTotal=blocks.size();
                                // The count is fixed before both loops because the block list is
                                // never modified while merging.
                                for(int i=0,len=sizeBlockTotal;i<len;i++){
                                    Text.TextBlock block = blocks.get(i);
                                    // Blocks without corner points are skipped both as starting
                                    // blocks and as merge candidates.
                                    if (null == block.getCornerPoints()){
                                        continue;
                                    }
                                    // joinBlockLines joins the lines from bottom to top. The
                                    // StringBuffer is kept so that merged text can be appended or
                                    // inserted in place.
                                    StringBuffer blockContent =joinBlockLines(block,cjkLanguage);
                                    if (TextUtils.isEmpty(blockContent.toString())) continue;
                                    Logger.log("==blockContent=:\t"+blockContent+"\ti:"+i);

                                    //如果这个block已经被添加到其他集合中了，就不判断了
                                    if(hasAddBlockList.contains(block)){
                                        Logger.log("==已经添加=:\t"+blockContent);
                                        continue;
                                    }

                                    // rect starts as this block's box and grows through union as
                                    // blocks merge. left, right, top and width are copied out and
                                    // refreshed after every union, while height keeps its first
                                    // value and is used only in the vertical test.
                                    Rect rect=block.getBoundingBox();
                                    int left=rect.left,right=rect.right,top=rect.top,width=rect.width(),height=rect.height();
                                    OcrResultVO result=new OcrResultVO();
                                    // Vertical is decided from the starting block alone, before
                                    // any merge: the box must be narrower than it is tall and the
                                    // text longer than one character.
                                    if(width<height&&blockContent.toString().length()>1){
                                        result.setVerticalState(true);
                                    }
                                    // lines starts at this block's line count, and each merged
                                    // block adds its own count.
                                    int lines=block.getLines().size();//获取文本行数量
                                    //循环遍历是否是相同
                                    for(int j=0;j<sizeBlockTotal;j++){
                                        Text.TextBlock itemBlock = blocks.get(j);

                                        if (null == itemBlock.getCornerPoints()) continue;
                                        // Blocks already emitted or merged into another block are not merged again.
                                        if (j < i || hasAddBlockList.contains(itemBlock)) continue;
                                        // Candidates are joined with the same CJK rule as the
                                        // starting block, so merged text follows the same spacing
                                        // style.
                                        String itemBlockContent =joinBlockLines(itemBlock,cjkLanguage).toString();
                                        if (TextUtils.isEmpty(itemBlockContent)) continue;
                                        // Only the starting block itself reaches this check,
                                        // because earlier indices were already skipped, so it is
                                        // never merged with itself.
                                        if(i==j){
                                            Logger.log("====相同 :"+itemBlockContent+"\t"+i);

                                            continue;
                                        }
                                        Rect itemRect=itemBlock.getBoundingBox();
                                        int itemLeft=itemRect.left,itemRight=itemRect.right,itemTop=itemRect.top;

                                        // A candidate qualifies only if its top edge is within 30
                                        // of the current merged top. For example, tops 50 and 75
                                        // give 25 and go on, while 50 and 90 give 40 and are
                                        // skipped.
                                        int topSpace= Math.abs(itemTop-top);
                                        if(topSpace>30){
                                            Logger.log("====高度不一致  返回:"+itemBlockContent+"\ttopSpace:"+topSpace);
                                            continue;
                                        }
                                        Logger.log("====高度一致  返回:"+itemBlockContent+"\ttopSpace:"+topSpace);
                                        Logger.log("====itemBlockContent:"+itemBlockContent+"\titemLeft:"+itemLeft+"\tright:"+right);
                                        // Computed from the current, possibly grown, width using
                                        // integer division, so a width of 101 gives 50.
                                        int halfWidth = width / 2;

                                        // A candidate counts as left when its right edge lies
                                        // strictly between left - width and left + width/2. With a
                                        // box at left=100, right=200 and width=100, halfWidth is
                                        // 50, so a candidate right edge of 120 passes (0 < 120 <
                                        // 150) and one of 160 does not.
                                        boolean leftJudge=itemRight < left+halfWidth && (left - width) < itemRight;
                                        // A candidate counts as right when its left edge is at
                                        // least right - width/2 and below right + width. With the
                                        // same box, a left edge of 180 passes (150 <= 180 < 300)
                                        // and 320 fails. leftJudge is tested first, so a candidate
                                        // that meets both is treated as left.
                                        boolean rightJudge=itemLeft >= right -halfWidth
                                                && (right + width) > itemLeft ;

                                        // A left neighbour's text is placed after the current
                                        // text, joined with a space unless the language is CJK.
                                        if (leftJudge) {
                                            lines+=itemBlock.getLines().size();
                                            if(cjkLanguage){
                                                blockContent.append(itemBlockContent);
                                            }else{
                                                blockContent.append(" ").append(itemBlockContent);
                                            }
                                            Logger.log("===left=:"+left+"\t"+blockContent.toString());

                                            //使用引用相加的方式扩大和确认Rect的范围
                                            rect.union(itemRect);
                                            // The cached edges are refreshed so later candidates
                                            // are compared with the merged box. For example,
                                            // merging 100..200 with 40..120 gives left=40,
                                            // right=200 and width=160.
                                            left=rect.left;
                                            right=rect.right;
                                            top=rect.top;
                                            width=rect.width();

                                            // Recording the block stops the outer loop from
                                            // emitting it and later passes from merging it again.
                                            hasAddBlockList.add(itemBlock);
                                        }else if (rightJudge){
                                            // A right neighbour's text is placed in front of the
                                            // current text, and its line count is added as for the
                                            // left case.
                                            lines+=itemBlock.getLines().size();
                                            if(cjkLanguage){
                                                blockContent.insert(0,itemBlockContent);
                                            }else{
                                                blockContent.insert(0,itemBlockContent).append(" ");
                                            }

                                            //使用引用相加的方式扩大和确认Rect的范围
                                            rect.union(itemRect);
                                            left=rect.left;
                                            right=rect.right;
                                            top=rect.top;
                                            width=rect.width();
                                            hasAddBlockList.add(itemBlock);
                                        }
                                    }
                                    // The stored rect now covers every merged block, and lines
                                    // holds the summed line count of all of them.
                                    String sourceStr=blockContent.toString();
                                    result.setSourceStr(sourceStr);
                                    Logger.log("一行的结果:"+sourceStr);
                                    result.setLines(lines);
                                    result.setRect(rect);
                                    results.add(result);
                                }
                                hasAddBlockList.clear();
                            }else{
                                 // Non-comic modes: blocks without corner points or with blank
                                 // trimmed text are skipped. isDuanluoLineMode then chooses
                                 // between one result per block and one result per line.
                                 for(Text.TextBlock block :blocks){
                                     if(null==block.getCornerPoints()) continue;

                                    String blockContent= block.getText().trim();
                                    if(TextUtils.isEmpty(blockContent)) continue;
                                     Logger.log("lineSize:"+block.getLines().size()+"\t=======blockContent====="+blockContent);

                                    //单行模式
                                    if(OcrAppUtils.isDuanluoLineMode(context)){
                                        // buildBlockResult returns null for blank text or a lone
                                        // punctuation mark, and in that case nothing is added.
                                        OcrResultVO result=buildBlockResult(block,isXiaoxie);
                                        if(result!=null){
                                            results.add(result);
                                        }
                                    }else {
                                        // Per-line mode: each non-blank line that has corner
                                        // points becomes its own result with the line's box.
                                        // setLines is not called on this path.
                                        List<Text.Line> lines = block.getLines();
                                        for (int i=0;i<lines.size();i++) {
                                            Text.Line textLine = lines.get(i);
                                            if(null==textLine.getCornerPoints()) continue;
                                            String lineText = textLine.getText().trim();
                                            if(TextUtils.isEmpty(lineText)) continue;
                                            // Lowercasing is applied before the vertical and
                                            // punctuation checks. Neither check depends on letter
                                            // case.
                                            if(isXiaoxie) lineText=lineText.toLowerCase();//全部转小写

                                            OcrResultVO result=new OcrResultVO();
                                            result.setRect(textLine.getBoundingBox());
                                            // The same vertical rule as the other paths is applied
                                            // here to the line's own box: narrower than tall and
                                            // more than one character.
                                            if(lineText.length()>1&&textLine.getBoundingBox().width()<textLine.getBoundingBox().height()){
                                                result.setVerticalState(true);
                                            }
                                            //如果包含了标点符号则跳过添加
                                            if(lineText.length()==1&&TranslateUtils.containsPunctuation(lineText)){

                                            }else {
                                                // Reached only when the line is not a single
                                                // character that TranslateUtils.containsPunctuation
                                                // reports as punctuation. Such one-character lines
                                                // produce no result.
                                                result.setSourceStr(lineText);
                                                results.add(result);
                                            }
                                        }
                                    }
                                }

                            }
                            // Plain text for the callback is each sourceStr followed by a newline.
                            // Three results give three lines with a trailing newline, and no
                            // results give an empty string.
                            StringBuilder ocrSb=new StringBuilder();
                            if(results!=null){
                                for(OcrResultVO vo:results){
                                    ocrSb.append(vo.getSourceStr()).append("\n");
                                }
                            }
                            // The same results instance is passed, together with the joined text,
                            // the input bitmap and the screen bounds that recognize received.
                            callback.onResult(results,ocrSb.toString(),bmp,true,screenLeft,screenRight,false);


                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    // Asynchronous failures are routed through onRecognizeError
                                    // with the original request arguments.
                                    onRecognizeError(bmp,language,packageName,screenLeft,screenRight,callback,e);
                                }
                            });

        }
        catch (Exception e) {
            // Synchronous failures, such as fromBitmap or process throwing, also go to
            // recognizeWithFallback. They are additionally reported through ErrorReporter with
            // code 8003, which the asynchronous failure path does not do.
            e.printStackTrace();
            recognizeWithFallback(context,bmp,language,packageName,screenLeft,screenRight,callback);

            ErrorReporter.getInstance().uploadError(context,8003,e.getMessage());
        }
    }

    @Override
    public String getName() {
        // The label comes from string resources, so it follows the device locale.
        return context.getString(R.string.ocr_type_google);
    }

    /**
     * 如果是Ocr单行模式
     * 如果ocr 块里含有多个文本行，就会将全部拼接起来，否则正常显示每个块的结果
     */
    public OcrResultVO buildBlockResult(Text.TextBlock block,boolean isXiaoxie){
        // Starts from the whole block text. A blank block returns null before any result is built.
        String blockContent = block.getText().trim();
        if(TextUtils.isEmpty(blockContent)) return null;

        OcrResultVO result=new OcrResultVO();
        // The result keeps the whole block's box even when its lines are joined.
        result.setRect(block.getBoundingBox());

        List<Text.Line> lines = block.getLines();
        int lineSize=lines.size();
        // This is the raw line count. Multi-line blocks overwrite it with the row count computed
        // below.
        result.setLines(lineSize);
        //大于1，行数大于1 就拼接
        if(lineSize>1){
            StringBuilder sb=new StringBuilder();
            // rightLines counts rows rather than lines: a line adds one only when its top differs
            // from the last counted line's top. Tops 10, 10, 40 give 2, and tops 10, 40, 10 give
            // 3.
            int rightLines=0;
            Rect temp=null;
            boolean sVertical =false;
            for(int i=0;i<lineSize;i++){
                Text.Line line = lines.get(i);

                String lineContent=line.getText().trim();
                if(!TextUtils.isEmpty(lineContent)){
                    Rect rect=line.getBoundingBox();
                    if(temp==null||temp.top!=rect.top){
                        rightLines++;
                        temp=rect;
                    }
                    // Lines are joined in block order with single spaces. This differs from
                    // joinBlockLines, which reverses the order, and no corner-point check is made
                    // here. The leading space is removed by the trim below.
                    sb.append(" ").append(lineContent);
                    // The block is marked vertical if any one of its lines longer than one
                    // character is narrower than it is tall.
                    if(line.getBoundingBox().width()<line.getBoundingBox().height()&&lineContent.length()>1){
                        sVertical = true;
                    }
                }
            }
            // If every line was blank, the block's own trimmed text from above is kept.
            if(!TextUtils.isEmpty(sb.toString().trim())){
                blockContent=sb.toString().trim();
            }

            result.setLines(rightLines);
            result.setVerticalState(sVertical);
        }
        else {
            // A single-line block uses the block's box for the vertical test.
            if(blockContent.length()>1&&block.getBoundingBox().width()<block.getBoundingBox().height()){
                result.setVerticalState(true);
            }
        }
        // Lowercasing is applied after joining, so it covers the joined text or the fallback text
        // alike.
        if(isXiaoxie){
            blockContent=blockContent.toLowerCase();//全部转小写
        }
        //如果包含了标点符号则跳过添加
        if(blockContent.length()==1&&TranslateUtils.containsPunctuation(blockContent)){
            return null;
        }else {
            result.setSourceStr(blockContent);
            return result;
        }
    }
    /**
     * ocr  block  将block内的全部文本行  拼接起来
     */
    public StringBuffer joinBlockLines(Text.TextBlock block,boolean cjkLanguage){
        // Walks the lines from last to first, skipping lines without corner points or with blank
        // text. Non-CJK text gets a space before every line, so lines "A" and "B" give " B A",
        // while CJK gives "BA". If every line is skipped the buffer stays empty, and the comic
        // loop then skips that block.
        StringBuffer blockContent=new StringBuffer();
        List<Text.Line> lines = block.getLines();
        //逆序拼接块内的文本行
        for(int i=(lines.size()-1);i>=0;i--){
            Text.Line line = lines.get(i);
            if (null==line.getCornerPoints()) continue;
            String lineText = line.getText().trim();
            if (TextUtils.isEmpty(lineText)) continue;
            if(cjkLanguage){
                blockContent.append(lineText);
            }else{
                blockContent.append(" ").append(lineText);
            }
        }
        return blockContent;
    }
}
