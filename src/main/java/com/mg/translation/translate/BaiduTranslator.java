/*
 * Translates plain text and OCR-recognised image text through a remote translation endpoint
 * reached via TranslateRepository, and offers a fixed list of target languages. Both translate
 * paths sign a request in buildRequest and observe the returned LiveData. The text path joins
 * every translated segment into one string. The image path maps the translated segments back onto
 * the caller's OcrResultVO list by index, by equality or by substring containment, and then
 * reports through the TranslateCallback. Failures are reported as error codes -601 for text and
 * -602 for images.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.AesCrypto;
import com.mg.base.Analytics;
import com.mg.base.Logger;
import com.mg.base.Md5Util;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.PrefKeys;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.BaiduTranslateReq;
import com.mg.translation.http.tranlsate.baidu.BaiduTranslateHttpResult;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.TransResultBean;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Language codes from getResults are what buildRequest sends as the target. Credentials are
 * resolved and signed again on every request; nothing is cached between calls except the language
 * list.
 */
public class BaiduTranslator extends DefaultTranslator {
    /**
     * Used for string resources, the analytics event and the preference cache in buildRequest, so
     * it must outlive any request still in flight.
     */
    private final Context context;
    /**
     * Built lazily on the first getResults call and then reused; stays null until that call.
     */
    private List<Language> languages;

    public BaiduTranslator(Context context) {
        this.context = context;
    }

    @Override
    public List<Language> getResults() {
        // The list is built once and the same instance is returned afterwards, so a caller that
        // modifies it changes what later callers see.
        if (languages == null) loadLanguages();
        return languages;
    }

    private void loadLanguages() {
        // The first 25 entries use the three-argument constructor, and the remaining entries pass
        // true as a fourth argument. The third argument is the code that buildRequest places in
        // the request's target field.
        languages = new ArrayList<>();
        languages.add(new Language("Chinese",R.string.language_Chinese,"zh"));
        languages.add(new Language("English",R.string.language_English,"en"));
        languages.add(new Language("Japanese",R.string.language_Japanese,"jp"));
        languages.add(new Language("French",R.string.language_French,"fra"));
        languages.add(new Language("Spanish",R.string.language_Spanish,"spa"));
        languages.add(new Language("Korean",R.string.language_Korean,"kor"));
        languages.add(new Language("Russian",R.string.language_Russian,"ru"));
        languages.add(new Language("Thai",R.string.language_Thai,"th"));
        languages.add(new Language("Portuguese",R.string.language_Portuguese,"pt"));
        languages.add(new Language("Italian",R.string.language_Italian,"it"));
        languages.add(new Language("German",R.string.language_German,"de"));
        languages.add(new Language("Greek",R.string.language_Greek,"el"));
        languages.add(new Language("Dutch",R.string.language_Dutch,"nl"));
        languages.add(new Language("Polish",R.string.language_Polish,"pl"));
        languages.add(new Language("Arabic",R.string.language_Arabic,"ara"));
        languages.add(new Language("Bulgaria",R.string.language_Bulgaria,"bul"));
        languages.add(new Language("Estonian",R.string.language_Estonian,"est"));
        languages.add(new Language("Danish",R.string.language_Danish,"dan"));
        languages.add(new Language("Finnish",R.string.language_Finnish,"fin"));
        languages.add(new Language("Czech",R.string.language_Czech,"cs"));
        languages.add(new Language("Romanian",R.string.language_Romanian,"rom"));
        languages.add(new Language("Slovenian",R.string.language_Slovenian,"slo"));
        languages.add(new Language("Swedish",R.string.language_Swedish,"swe"));
        languages.add(new Language("Hungarian",R.string.language_Hungarian,"hu"));
        languages.add(new Language("Vietnamese",R.string.language_Vietnamese,"vie"));
        languages.add(new Language("Traditional_Chinese",R.string.language_Traditional_Chinese,"cht",true));
        languages.add(new Language("Hmong",R.string.language_Hmong,"hmn",true));
        languages.add(new Language("Albanian",R.string.language_Albanian,"alb",true));
        languages.add(new Language("Aragorn",R.string.language_Aragorn,"arg",true));
        languages.add(new Language("Aymara",R.string.language_Aymara,"aym",true));
        languages.add(new Language("Ossetian",R.string.language_Ossetian,"oss",true));
        languages.add(new Language("Oriya",R.string.language_Oriya,"ori",true));
        languages.add(new Language("irish",R.string.language_Irish,"gle",true));
        languages.add(new Language("Algerian_Arabic",R.string.language_Algerian_Arabic,"arq",true));
        languages.add(new Language("Amharic",R.string.language_Amharic,"amh",true));
        languages.add(new Language("Azerbaijani",R.string.language_Azerbaijani,"aze",true));
        languages.add(new Language("Oromo",R.string.language_Oromo,"orm",true));
        languages.add(new Language("Persian",R.string.language_Persian,"per",true));
        languages.add(new Language("Occitan",R.string.language_Occitan,"oci",true));
        languages.add(new Language("Akan",R.string.language_Akan,"aka",true));
        languages.add(new Language("Assamese",R.string.language_Assamese,"asm",true));
        languages.add(new Language("Bashkir",R.string.language_Bashkir,"bak",true));
        languages.add(new Language("Belarusian",R.string.language_Belarusian,"bel",true));
        languages.add(new Language("Bumba",R.string.language_Bumba,"bem",true));
        languages.add(new Language("Baluchi",R.string.language_Baluchi,"bal",true));
        languages.add(new Language("Bhojpur",R.string.language_Bhojpur,"bho",true));
        languages.add(new Language("Berber",R.string.language_Berber,"ber",true));
        languages.add(new Language("Northern_Sami",R.string.language_Northern_Sami,"sme",true));
        languages.add(new Language("Biling",R.string.language_Biling,"bli",true));
        languages.add(new Language("Icelandic",R.string.language_Icelandic,"ice",true));
        languages.add(new Language("Breton",R.string.language_Breton,"bre",true));
        languages.add(new Language("Pampanga",R.string.language_Pampanga,"pam",true));
        languages.add(new Language("Northern_Sotho",R.string.language_Northern_Sotho,"ped",true));
        languages.add(new Language("Bislama",R.string.language_Bislama,"bis",true));
        languages.add(new Language("Bosnian",R.string.language_Bosnian,"bos",true));
        languages.add(new Language("Chuvash",R.string.language_Chuvash,"chv",true));
        languages.add(new Language("Tsunga",R.string.language_Tsunga,"tso",true));
        languages.add(new Language("Shan",R.string.language_Shan,"sha",true));
        languages.add(new Language("Teton",R.string.language_Teton,"tet",true));
        languages.add(new Language("Tatar",R.string.language_Tatar,"tat",true));
        languages.add(new Language("Dhivehi",R.string.language_Dhivehi,"div",true));
        languages.add(new Language("Sanskrit",R.string.language_Sanskrit,"san",true));
        languages.add(new Language("Faroese",R.string.language_Faroese,"fao",true));
        languages.add(new Language("Filipino",R.string.language_Filipino,"fil",true));
        languages.add(new Language("Friuli",R.string.language_Friuli,"fri",true));
        languages.add(new Language("Fulani",R.string.language_Fulani,"ful",true));
        languages.add(new Language("Gaelic",R.string.language_Gaelic,"gla",true));
        languages.add(new Language("Khmer",R.string.language_Khmer,"hkm",true));
        languages.add(new Language("Gujarati",R.string.language_Gujarati,"guj",true));
        languages.add(new Language("Guarani",R.string.language_Guarani,"grn",true));
        languages.add(new Language("Congo",R.string.language_Congo,"kon",true));
        languages.add(new Language("Greenlandic",R.string.language_Greenlandic,"kal",true));
        languages.add(new Language("Ancient_Greek",R.string.language_Ancient_Greek,"gra",true));
        languages.add(new Language("Highland_Sorbian",R.string.language_Highland_Sorbian,"ups",true));
        languages.add(new Language("Georgian",R.string.language_Georgian,"geo",true));
        languages.add(new Language("Hakachin",R.string.language_Hakachin,"hak",true));
        languages.add(new Language("Hausa",R.string.language_Hausa,"hau",true));
        languages.add(new Language("Montenegrin",R.string.language_Montenegrin,"mot",true));
        languages.add(new Language("Hupa",R.string.language_Hupa,"hup",true));
        languages.add(new Language("Haitian",R.string.language_Haitian,"ht",true));
        languages.add(new Language("Kyrgyz",R.string.language_Kyrgyz,"kir",true));
        languages.add(new Language("Catalan",R.string.language_Catalan,"cat",true));
        languages.add(new Language("Galician",R.string.language_Galician,"glg",true));
        languages.add(new Language("Kabyle",R.string.language_Kabyle,"kab",true));
        languages.add(new Language("Kashubian",R.string.language_Kashubian,"kah",true));
        languages.add(new Language("Corsican",R.string.language_Corsican,"cos",true));
        languages.add(new Language("Klingon",R.string.language_Klingon,"kli",true));
        languages.add(new Language("Kashmiri",R.string.language_Kashmiri,"kas",true));
        languages.add(new Language("Kannada",R.string.language_Kannada,"kan",true));
        languages.add(new Language("Cornish",R.string.language_Cornish,"cor",true));
        languages.add(new Language("Creek",R.string.language_Creek,"cre",true));
        languages.add(new Language("Croatian",R.string.language_Croatian,"hrv",true));
        languages.add(new Language("Konkani",R.string.language_Konkani,"kok",true));
        languages.add(new Language("Kanuri",R.string.language_Kanuri,"kau",true));
        languages.add(new Language("Xhosa",R.string.language_Xhosa,"xho",true));
        languages.add(new Language("Quechua",R.string.language_Quechua,"que",true));
        languages.add(new Language("Latin",R.string.language_Latin,"lat",true));
        languages.add(new Language("Latjalai",R.string.language_Latjalai,"lag",true));
        languages.add(new Language("Lingala",R.string.language_Lingala,"lin",true));
        languages.add(new Language("Rusynian",R.string.language_Rusynian,"ruy",true));
        languages.add(new Language("Romansh",R.string.language_Romansh,"roh",true));
        languages.add(new Language("Lao",R.string.language_Lao,"lao",true));
        languages.add(new Language("Latvian",R.string.language_Latvian,"lav",true));
        languages.add(new Language("Luganda",R.string.language_Luganda,"lug",true));
        languages.add(new Language("Kinyarwanda",R.string.language_Kinyarwanda,"kin",true));
        languages.add(new Language("Romani",R.string.language_Romani,"ro",true));
        languages.add(new Language("Limburgish",R.string.language_Limburgish,"lim",true));
        languages.add(new Language("Luxembourgish",R.string.language_Luxembourgish,"ltz",true));
        languages.add(new Language("Lithuanian",R.string.language_Lithuanian,"lit",true));
        languages.add(new Language("Logical_language",R.string.language_Logical_language,"loj",true));
        languages.add(new Language("Marathi",R.string.language_Marathi,"mar",true));
        languages.add(new Language("Macedonian",R.string.language_Macedonian,"mac",true));
        languages.add(new Language("Manks",R.string.language_Manks,"glv",true));
        languages.add(new Language("Bengali",R.string.language_Bengali,"ben",true));
        languages.add(new Language("Norwegian",R.string.language_Norwegian,"nor",true));
        languages.add(new Language("Pashto",R.string.language_Pashto,"pus",true));
        languages.add(new Language("Malay",R.string.language_Malay,"may",true));
        languages.add(new Language("Malagasy",R.string.language_Malagasy,"mg",true));
        languages.add(new Language("Marshallese",R.string.language_Marshallese,"mah",true));
        languages.add(new Language("Mauritian_Creole",R.string.language_Mauritian_Creole,"mau",true));
        languages.add(new Language("Maltese",R.string.language_Maltese,"mlt",true));
        languages.add(new Language("Burmese",R.string.language_Burmese,"bur",true));
        languages.add(new Language("Malayalam",R.string.language_Malayalam,"mal",true));
        languages.add(new Language("Maitili",R.string.language_Maitili,"mai",true));
        languages.add(new Language("Maori",R.string.language_Maori,"mao",true));
        languages.add(new Language("Neapolitan",R.string.language_Neapolitan,"nea",true));
        languages.add(new Language("Southern_Sotho",R.string.language_Southern_Sotho,"sot",true));
        languages.add(new Language("Punjabi",R.string.language_Punjabi,"pan",true));
        languages.add(new Language("Nepali",R.string.language_Nepali,"nep",true));
        languages.add(new Language("Papiamento",R.string.language_Papiamento,"pap",true));
        languages.add(new Language("Chichewa",R.string.language_Chichewa,"nya",true));
        languages.add(new Language("Twi",R.string.language_Twi,"twi",true));
        languages.add(new Language("Cherokee",R.string.language_Cherokee,"chr",true));
        languages.add(new Language("Sardinian",R.string.language_Sardinian,"srd",true));
        languages.add(new Language("Serbian",R.string.language_Serbian,"srp",true));
        languages.add(new Language("Somali",R.string.language_Somali,"som",true));
        languages.add(new Language("Samoan",R.string.language_Samoan,"sm",true));
        languages.add(new Language("Songhai",R.string.language_Songhai,"sol",true));
        languages.add(new Language("Swahili",R.string.language_Swahili,"swa",true));
        languages.add(new Language("Turkish",R.string.language_Turkish,"tr",true));
        languages.add(new Language("Tagalog",R.string.language_Tagalog,"tgl",true));
        languages.add(new Language("Telugu",R.string.language_Telugu,"tel",true));
        languages.add(new Language("Tamil",R.string.language_Tamil,"tam",true));
        languages.add(new Language("Tunisian_Arabic",R.string.language_Tunisian_Arabic,"tua",true));
        languages.add(new Language("Sinhala",R.string.language_Sinhala,"sin",true));
        languages.add(new Language("Slovak",R.string.language_Slovak,"sk",true));
        languages.add(new Language("Tajik",R.string.language_Tajik,"tgk",true));
        languages.add(new Language("Tigrinya",R.string.language_Tigrinya,"tir",true));
        languages.add(new Language("Turkmen",R.string.language_Turkmen,"tuk",true));
        languages.add(new Language("Ukrainian",R.string.language_Ukrainian,"ukr",true));
        languages.add(new Language("Venda",R.string.language_Venda,"ven",true));
        languages.add(new Language("Walloon",R.string.language_Walloon,"wln",true));
        languages.add(new Language("Wolof",R.string.language_Wolof,"wol",true));
        languages.add(new Language("Hebrew",R.string.language_Hebrew,"heb",true));
        languages.add(new Language("Frisian",R.string.language_Frisian,"fry",true));
        languages.add(new Language("Lower_Sorbian",R.string.language_Lower_Sorbian,"los",true));
        languages.add(new Language("Cebuano",R.string.language_Cebuano,"ceb",true));
        languages.add(new Language("Welsh",R.string.language_Welsh,"wel",true));
        languages.add(new Language("Urdu",R.string.language_Urdu,"urd",true));
        languages.add(new Language("Silesian",R.string.language_Silesian,"sil",true));
        languages.add(new Language("Hawaiian",R.string.language_Hawaiian,"haw",true));
        languages.add(new Language("Sindhi",R.string.language_Sindhi,"snd",true));
        languages.add(new Language("Syriac",R.string.language_Syriac,"syr",true));
        languages.add(new Language("Hiliganun",R.string.language_Hiliganun,"hil",true));
        languages.add(new Language("Shona",R.string.language_Shona,"sna",true));
        languages.add(new Language("Sundanese",R.string.language_Sundanese,"sun",true));
        languages.add(new Language("Inter",R.string.language_Inter,"ina",true));
        languages.add(new Language("Igbo",R.string.language_Igbo,"ibo",true));
        languages.add(new Language("Armenian",R.string.language_Armenian,"arm",true));
        languages.add(new Language("Iranian",R.string.language_Iranian,"ir",true));
        languages.add(new Language("Hindi",R.string.language_Hindi,"hi",true));
        languages.add(new Language("Aceh",R.string.language_Aceh,"ach",true));
        languages.add(new Language("Ido",R.string.language_Ido,"ido",true));
        languages.add(new Language("Inuktitut",R.string.language_Inuktitut,"iku",true));
        languages.add(new Language("Indonesian",R.string.language_Indonesian,"id",true));
        languages.add(new Language("Yiddish",R.string.language_Yiddish,"yid",true));
        languages.add(new Language("Ingush",R.string.language_Ingush,"ing",true));
        languages.add(new Language("Yoruba",R.string.language_Yoruba,"yor",true));
        languages.add(new Language("Zulu",R.string.language_Zulu,"zul",true));
        languages.add(new Language("Zazaqi",R.string.language_Zazaqi,"zaz",true));
        languages.add(new Language("Javanese",R.string.language_Javanese,"jav",true));
        languages.add(new Language("Kongo",R.string.language_Kongo,"kon",true));
    }

    @Override
    public String getSourceLanguage() {
        // Returns a localised label taken from a string resource, not a language code.
        return context.getString(R.string.tranlsate_type_baidu);
    }



    @Override
    public int getMaxLength() {
        return 16;
    }

    /**
     * The callback receives the joined translation through deliverJoinedResult.
     * LiveData.observeForever must be called on the main thread.
     */
    @Override
    public void translateText(String text, String sourceLanguage, String destinationLanguage, TranslateCallback callback) {
        LiveData<BaiduTranslateHttpResult<List<TransResultBean>>> liveData = TranslateRepository.getInstance().baiduTranslate(buildRequest(text, sourceLanguage,destinationLanguage));
        // The observer is registered without a lifecycle owner. Every value the LiveData emits
        // invokes deliverJoinedResult again.
        liveData.observeForever(result -> deliverJoinedResult(callback, result));

    }

    /**
     * The lock covers only joining the text and issuing the request. The observer lambda runs
     * later on LiveData dispatch, outside this lock.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String sourceLanguage, String destinationLanguage, List<OcrResultVO> output, int width, int height, TranslateCallback callback) {
        // All OCR lines are sent as one newline-separated query. The response may therefore come
        // back as one segment per line or as fewer segments, which applyOcrResults has to
        // reconcile.
        String str=TranslateUtils.joinSourceText(output,"\n");
        Logger.debug("===content=:"+str);
        LiveData<BaiduTranslateHttpResult<List<TransResultBean>>> liveData = TranslateRepository.getInstance().baiduTranslate(buildRequest(str, sourceLanguage,destinationLanguage));
        liveData.observeForever(result -> applyOcrResults(callback, output, bitmap, width, height, result));
    }

    /**
     * Writes translations into the destStr of the caller's own OcrResultVO objects and passes that
     * same list to onSuccess. Strategies are tried in order: index match, then equality and
     * containment match, then line splitting of a single segment, then first-container match for
     * several segments.
     */
    private void applyOcrResults(
            TranslateCallback callback,
            List<OcrResultVO> output,
            Bitmap bitmap,
            int width,
            int height,
            BaiduTranslateHttpResult<List<TransResultBean>> result
    ) {
        // With no callback there is nobody to notify, so the result is dropped without touching
        // output.
        if (callback == null) return;
        // A null result, null data or a non-zero error code are all reported the same way, as
        // -602.
        if (result == null || result.getData() == null || result.getErrorCode() != 0) {
            notifyRequestFailed(callback);
            return;
        }

        int dataSize = result.getData().size();
        // Fast path: one segment per OCR line, assigned by position. For example, 3 lines and 3
        // segments give line i the dst of segment i. This also covers an empty output with an
        // empty response.
        if (dataSize == output.size()) {
            for (int i = 0; i < dataSize; i++) {
                output.get(i).setDestStr(result.getData().get(i).getDst());
            }
            callback.onSuccess(output, null, 0, bitmap, width, height);
            return;
        }

        // Set once any OCR line receives a translation through the equality or containment passes.
        // It decides whether a partial result counts as success.
        boolean exist = false;
        List<OcrResultVO> vos = new ArrayList<>();
        for (int i = 0; i < dataSize; i++) {
            OcrResultVO vo = new OcrResultVO();
            TransResultBean bean = result.getData().get(i);
            vo.setSourceStr(bean.getSrc().trim());
            // Probes output with a fresh OcrResultVO that carries only the trimmed source. The
            // match therefore depends on what OcrResultVO.equals compares.
            int len = output.indexOf(vo);
            String dst = bean.getDst().trim();
            if (len != -1) {
                output.get(len).setDestStr(dst);
                exist = true;
            } else {
                vo.setDestStr(dst);
                // Segments whose source matches no whole OCR line are kept in vos for the
                // containment pass below.
                vos.add(vo);
            }
        }

        // Each untranslated line collects every leftover segment whose source it contains,
        // ignoring case, joined with no separator. For example, line "Hello World" with leftovers
        // "hello"→"A" and "world"→"B" becomes "AB".
        for (OcrResultVO o : output) {
            if (!TextUtils.isEmpty(o.getDestStr())) continue;
            String s = o.getSourceStr().trim();
            // Lines already translated, blank lines, and the case with no leftovers are skipped.
            if (TextUtils.isEmpty(s) || vos.size() == 0) continue;

            int size = vos.size();
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < size; j++) {
                OcrResultVO vo = vos.get(j);
                if (TextUtils.isEmpty(vo.getDestStr()) || TextUtils.isEmpty(vo.getSourceStr())) {
                    continue;
                }
                if (s.toLowerCase().contains(vo.getSourceStr().toLowerCase())) {
                    stringBuilder.append(vo.getDestStr().trim());
                    // Blanking the consumed segment stops one segment from being appended to a
                    // second line.
                    vo.setDestStr("");
                    exist = true;
                }
            }
            // This runs even when nothing matched, leaving an empty string that the later passes
            // still treat as untranslated.
            o.setDestStr(stringBuilder.toString());
        }

        // A partial match is enough for success. Lines that stay untranslated keep an empty
        // destStr.
        if (exist) {
            vos.clear();
            callback.onSuccess(output, null, 0, bitmap, width, height);
            return;
        }

        // Only reached when no line matched. A single segment usually means the service returned
        // the whole newline-joined query as one block, so the block is split back into lines.
        if (dataSize == 1) {
            String dst = result.getData().get(0).getDst();
            String sourceStr = result.getData().get(0).getSrc();
            if (TextUtils.isEmpty(dst) || TextUtils.isEmpty(sourceStr)) {
                Logger.debug("=========翻译出现问题==:");
                notifyRequestFailed(callback);
                return;
            }
            // Translated and source blocks are split on the same "\n" used in translateImage, so
            // that line counts can be compared.
            String[] split = dst.split("\n");
            String[] split1 = sourceStr.split("\n");
            // If the translated line count equals the OCR line count, lines are assigned by
            // position, as in the fast path.
            if (split.length == output.size()) {
                for (int i = 0; i < split.length; i++) {
                    output.get(i).setDestStr(split[i].trim());
                }
            } else if (split.length == split1.length) {
                // vos is reused for this second matching round, so leftovers from the first pass
                // are discarded.
                vos.clear();
                for (int i = 0; i < split1.length; i++) {
                    OcrResultVO vo = new OcrResultVO();
                    String s = split1[i].trim();
                    if (s.endsWith("\n")) {
                        s = OcrAppUtils.stripTrailingNewline(s);
                    }
                    vo.setSourceStr(s);
                    String d = split[i].trim();
                    int len = output.indexOf(vo);
                    if (len != -1) {
                        output.get(len).setDestStr(d);
                    } else {
                        vo.setDestStr(d);
                        vos.add(vo);
                    }
                }

                // Same containment pass as above, but pieces are joined with a single space and
                // the result is trimmed. For example, "A" and "B" become "A B".
                for (OcrResultVO o : output) {
                    if (!TextUtils.isEmpty(o.getDestStr())) continue;
                    String s = o.getSourceStr();
                    if (TextUtils.isEmpty(s) || vos.size() == 0) continue;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (OcrResultVO vo : vos) {
                        if (TextUtils.isEmpty(vo.getDestStr()) || TextUtils.isEmpty(vo.getSourceStr())) {
                            Logger.debug("====null=======:");
                            continue;
                        }
                        Logger.debug("===========:"+vo.getSourceStr().trim().toLowerCase());
                        if (s.toLowerCase().contains(vo.getSourceStr().trim().toLowerCase())) {
                            stringBuilder.append(vo.getDestStr()).append(" ");
                            vo.setDestStr("");
                        }
                    }
                    o.setDestStr(stringBuilder.toString().trim());
                }
            } else {
                // Neither count lines up, so translations cannot be placed on lines. This is
                // reported as -602.
                notifyRequestFailed(callback);
                return;
            }
        } else {
            // Several segments, or zero: each segment goes to the first still-untranslated line
            // whose trimmed source contains the segment's source, and each segment fills at most
            // one line. With zero segments nothing matches, so it ends in -602.
            for (int i = 0; i < dataSize; i++) {
                String s = result.getData().get(i).getSrc().trim();
                if (s.endsWith("\n")) {
                    s = OcrAppUtils.stripTrailingNewline(s);
                }
                String dst = result.getData().get(i).getDst().trim();
                for (OcrResultVO o : output) {
                    if (TextUtils.isEmpty(o.getDestStr()) && !TextUtils.isEmpty(o.getSourceStr())
                            && o.getSourceStr().trim().contains(s)) {
                        o.setDestStr(dst);
                        exist = true;
                        break;
                    }
                }
            }
            // exist is false on entry to this branch, so it becomes true only through a match in
            // the loop above.
            if (!exist) {
                Logger.debug("=========翻译出现11111111baidu111111问题==:");
                notifyRequestFailed(callback);
                return;
            }
        }
        // Reached after either the single-segment split or the several-segment match succeeds.
        vos.clear();
        callback.onSuccess(output, null, 0, bitmap, width, height);
    }

    /**
     * Concatenates every segment's dst with "\n" between them and no trailing newline. For
     * example, segments "A" and "B" give "A\nB" with a length of 3. Failures are reported as -601.
     */
    private void deliverJoinedResult(TranslateCallback callback, BaiduTranslateHttpResult<List<TransResultBean>> result) {
        if (callback == null) return;
        if (result == null || result.getData() == null || result.getErrorCode() != 0) {
            notifyInvalidResult(callback);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (result.getData() != null) {
            int size = result.getData().size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    stringBuilder.append(result.getData().get(i).getDst());
                } else {
                    stringBuilder.append(result.getData().get(i).getDst()).append("\n");
                }
            }
        }
        // Only the text and length arguments carry data. The list, bitmap and dimensions are null
        // or zero for text translation.
        callback.onSuccess(null, stringBuilder.toString(), stringBuilder.length(), null, 0, 0);
    }

    @Override
    public void close() {

    }
    @Override
    public BaseReq buildRequest(String text, String sourceLanguage, String destinationLanguage) {
        BaiduTranslateReq req = new BaiduTranslateReq();
        Language language = findResult(destinationLanguage, false);
        // An unknown destination leaves the target field as an empty string rather than failing.
        String des = language != null ? language.getCode() : "";
        String text_string;
        String apiKey = TranslateUtils.getBaiduAppId();
        String app_secret = TranslateUtils.getBaiduSecret();
        // When the stored app id or secret is missing, an analytics event is logged. Only users
        // flagged as VIP in the preference cache fall back to the built-in credentials; others
        // keep the empty values.
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(app_secret)) {
            Analytics.logEvent(context, "baidu_vip_null");
            MmkvCache mmkvCache = MmkvCache.getInstance(context);
            boolean vip = mmkvCache.getBoolean(PrefKeys.IS_VIP, false);
            if (vip) {
                apiKey = AppConstants.BAIDU_APP_ID;
                app_secret = AppConstants.BAIDU_SECRET;
            }
        }
        if (!TextUtils.isEmpty(app_secret)) {
            // The secret is held encrypted and is AES-decrypted just before signing. An empty
            // secret is left as it is.
            app_secret = new String(AesCrypto.decrypt(app_secret.getBytes()));
        }
        // 获取文本字符串
        text_string = text;
        req.setAppid(apiKey);
        req.setTo(des);
        // The salt changes once every 100,000 ms. For example, 250,000 ms gives 2, so requests
        // within the same window share a salt.
        int random = (int) (System.currentTimeMillis() / 100000);
        req.setSalt(random);
        req.setQ(text_string);
        // The sign is the MD5 of app id, query text, salt and secret concatenated in that order.
        // Changing any of these fields without recomputing the sign invalidates it.
        String encrypted = Md5Util.md5( apiKey + text_string + random + app_secret);
        req.setSign(encrypted);
        return req;
    }

    /**
     * Reports failures of the text path with code -601.
     */
    public void notifyInvalidResult(  TranslateCallback callback) {
        callback.onError(-601, context.getString(R.string.translate_error_str));
    }

    /**
     * Reports failures of the image path with code -602. It uses the same message as
     * notifyInvalidResult, so callers can tell the two apart only by the code.
     */
    public void notifyRequestFailed( TranslateCallback callback) {
        callback.onError(-602, context.getString(R.string.translate_error_str));
    }
}
