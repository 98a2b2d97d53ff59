/*
 * Implements a text and image translator on top of DefaultTranslator that exposes a fixed list of
 * language codes and routes requests either through the base class helpers or through a separate
 * dev-translate request. translateText first asks TranslateUtils whether the dev path is allowed;
 * if it is not, or if that path later yields no data, the query goes to the inherited
 * requestTextTranslation. On the dev path, buildRequest turns the target language into a
 * DevTranslateReq, TranslateRepository sends it, and onTranslateResult reports the translated text
 * to the callback. Image translation always goes through the inherited requestImageTranslation.
 * getMaxLength reports the value 26, and the same value is passed to both inherited helpers, so
 * changing one without the others would make them disagree.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.DevTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.DevTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the context and the lazily built language list, so no per-request state is kept
 * between calls.
 */
public class GoogleTranslator4 extends DefaultTranslator {

	/**
	 * Context supplied by the caller. It is used to read the label resource and to test whether
	 * the dev path is allowed, and it is passed through to the inherited request helpers and to
	 * the repository.
	 */
	private final Context context;
	/**
	 * Null until the first getResults call, then the list built by initLanguages. The same
	 * instance is returned on every later call, so edits a caller makes to it persist.
	 */
	private List<Language> languages;

	public GoogleTranslator4(Context context) {
		this.context = context;
	}

	/**
	 * Fills the list in a fixed order with one entry per language: a name string, a string
	 * resource id and the code later read through getCode. Entries differ in whether a fourth
	 * boolean argument is passed. The three-argument form is used by Afrikaans through Estonian,
	 * except Traditional Chinese, and by Hungarian.
	 */
	private void initLanguages() {
		languages = new ArrayList<>();
		languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));
		languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));
		languages.add(new Language("Amharic", R.string.language_Amharic, "am"));
		languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
		languages.add(new Language("Armenian", R.string.language_Armenian, "hy"));
		languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az"));
		languages.add(new Language("Basque ", R.string.language_Basque, "eu"));
		languages.add(new Language("Belarusian", R.string.language_Belarusian, "be"));
		languages.add(new Language("Bengali", R.string.language_Bengali, "bn"));
		languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs"));
		languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg"));
		languages.add(new Language("Catalan", R.string.language_Catalan, "ca"));
		// Codes are not all two letters. ceb here and haw and hmn below are three-letter codes, so
		// nothing handling these codes can rely on a fixed length.
		languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb"));
		languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny"));
		// The Chinese entries use region-qualified tags, zh-CN here and zh-TW on the next entry,
		// rather than a bare language code.
		languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CN"));
		languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW", false));
		languages.add(new Language("Corsican", R.string.language_Corsican, "co"));
		languages.add(new Language("Croatian", R.string.language_Croatian, "hr"));
		languages.add(new Language("Czech", R.string.language_Czech, "cs"));
		languages.add(new Language("Danish", R.string.language_Danish, "da"));
		languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
		languages.add(new Language("English", R.string.language_English, "en"));
		languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));
		languages.add(new Language("Estonian", R.string.language_Estonian, "et"));
		languages.add(new Language("Filipino", R.string.language_Filipino, "tl", false));
		languages.add(new Language("Finnish", R.string.language_Finnish, "fi",false));
		languages.add(new Language("French", R.string.language_French, "fr",false));
		languages.add(new Language("Frisian", R.string.language_Frisian, "fy",false));
		languages.add(new Language("Galician", R.string.language_Galician, "gl",false));
		languages.add(new Language("Georgian", R.string.language_Georgian, "ka",false));
		languages.add(new Language("German", R.string.language_German, "de",false));
		languages.add(new Language("Greek", R.string.language_Greek, "el",false));
		languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu",false));
		languages.add(new Language("Haitian", R.string.language_Haitian, "ht",false));
		languages.add(new Language("Hausa", R.string.language_Hausa, "ha",false));
		languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw",false));
		languages.add(new Language("Hebrew", R.string.language_Hebrew, "he",false));
		languages.add(new Language("Hindi", R.string.language_Hindi, "hi",false));
		languages.add(new Language("Hmong", R.string.language_Hmong, "hmn",false));
		languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
		languages.add(new Language("Icelandic", R.string.language_Icelandic, "is",false));
		languages.add(new Language("Igbo", R.string.language_Igbo, "ig",false));
		languages.add(new Language("Indonesian", R.string.language_Indonesian, "id",false));
		languages.add(new Language("irish", R.string.language_Irish, "ga",false));
		languages.add(new Language("Italian", R.string.language_Italian, "it",false));
		languages.add(new Language("Japanese", R.string.language_Japanese, "ja",false));
		languages.add(new Language("Javanese", R.string.language_Javanese, "jw",false));
		languages.add(new Language("Kannada", R.string.language_Kannada, "kn",false));
		languages.add(new Language("Kazakh", R.string.language_Kazakh, "kk",false));
		languages.add(new Language("Khmer", R.string.language_Khmer, "km",false));
		languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "rw",false));
		languages.add(new Language("Korean", R.string.language_Korean, "ko",false));
		languages.add(new Language("Kurdish", R.string.language_Kurdish, "ku",false));
		languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky",false));
		languages.add(new Language("Lao", R.string.language_Lao, "lo",false));
		languages.add(new Language("Latin", R.string.language_Latin, "la",false));
		languages.add(new Language("Latvian", R.string.language_Latvian, "lv",false));
		languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt",false));
		languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb",false));
		languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk",false));
		languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg",false));
		languages.add(new Language("Malay", R.string.language_Malay, "ms",false));
		languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml",false));
		languages.add(new Language("Maltese", R.string.language_Maltese, "mt",false));
		languages.add(new Language("Maori", R.string.language_Maori, "mi",false));
		languages.add(new Language("Marathi", R.string.language_Marathi, "mr",false));
		languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn",false));
		languages.add(new Language("Burmese", R.string.language_Burmese, "my",false));
		languages.add(new Language("Nepali", R.string.language_Nepali, "ne",false));
		languages.add(new Language("Norwegian", R.string.language_Norwegian, "no",false));
		languages.add(new Language("Oriya", R.string.language_Oriya, "or",false));
		languages.add(new Language("Pashto", R.string.language_Pashto, "ps",false));
		languages.add(new Language("Persian", R.string.language_Persian, "fa",false));
		languages.add(new Language("Polish", R.string.language_Polish, "pl",false));
		languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt",false));
		languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa",false));
		languages.add(new Language("Romanian", R.string.language_Romanian, "ro",false));
		languages.add(new Language("Russian", R.string.language_Russian, "ru",false));
		languages.add(new Language("Samoan", R.string.language_Samoan, "sm",false));
		languages.add(new Language("Scots", R.string.language_Scots, "gd",false));
		languages.add(new Language("Serbian", R.string.language_Serbian, "sr",false));
		languages.add(new Language("Southern_Sotho", R.string.language_Southern_Sotho, "st",false));
		languages.add(new Language("Shona", R.string.language_Shona, "sn",false));
		languages.add(new Language("Sindhi", R.string.language_Sindhi, "sd",false));
		languages.add(new Language("Sinhala", R.string.language_Sinhala, "si",false));
		languages.add(new Language("Slovak", R.string.language_Slovak, "sk",false));
		languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl",false));
		languages.add(new Language("Somali", R.string.language_Somali, "so",false));
		languages.add(new Language("Spanish", R.string.language_Spanish, "es",false));
		languages.add(new Language("Sundanese", R.string.language_Sundanese, "su",false));
		languages.add(new Language("Swahili", R.string.language_Swahili, "sw",false));
		languages.add(new Language("Swedish", R.string.language_Swedish, "sv",false));
		languages.add(new Language("Tajik", R.string.language_Tajik, "tg",false));
		languages.add(new Language("Tamil", R.string.language_Tamil, "ta",false));
		languages.add(new Language("Tatar", R.string.language_Tatar, "tt",false));
		languages.add(new Language("Telugu", R.string.language_Telugu, "te",false));
		languages.add(new Language("Thai", R.string.language_Thai, "th",false));
		languages.add(new Language("Turkish", R.string.language_Turkish, "tr",false));
		languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk",false));
		languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk",false));
		languages.add(new Language("Urdu", R.string.language_Urdu, "ur",false));
		languages.add(new Language("Uyghur", R.string.language_Uyghur, "ug",false));
		languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz",false));
		languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi",false));
		languages.add(new Language("Welsh", R.string.language_Welsh, "cy",false));
		languages.add(new Language("Xhosa", R.string.language_Xhosa, "xh",false));
		languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi",false));
		languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo",false));
		languages.add(new Language("Zulu", R.string.language_Zulu, "zu",false));
	}

	@Override
	public String getSourceLanguage() {
		// Returns a resource string, not a language code. Android resolves it against the
		// context's current configuration, so the text can vary with the device locale.
		return context.getString(R.string.tranlsate_type_google);
	}

	@Override
	public int getMaxLength() {
		// This is the same value that translateText, onTranslateResult and translateImage pass as
		// the second argument to the inherited request helpers.
		return 26;
	}

	@Override
	public List<Language> getResults() {
		// Built on the first call only; later calls skip initLanguages and reuse the existing
		// list.
		if(this.languages == null){
			this.initLanguages();
		}
		return languages;
	}

	@Override
	public void translateText(String query, String sourceLanguage, String targetLanguage,
							  TranslateCallback callback) {
		// The path is chosen on every call, so a change in what canUseDevTranslate returns takes
		// effect on the next translation.
		boolean isDevTranslate = TranslateUtils.canUseDevTranslate(context);
		if(!isDevTranslate){
			// On the non-dev path, the inherited helper handles the request and the callback.
			// Returning here keeps the dev request from also being sent for the same query.
			this.requestTextTranslation(context, 26, query, sourceLanguage, targetLanguage, callback);
			return;
		}
		// The request carries only the text and, when a match is found, the target code.
		// sourceLanguage is passed in, but buildRequest does not put it on the request.
		BaseReq base = this.buildRequest(query, sourceLanguage, targetLanguage);
		// A new observer is attached on every call. Each value it receives goes to
		// onTranslateResult together with this call's query and languages, so the fallback reuses
		// the original arguments.
		TranslateRepository.getInstance().devTranslateJson(context, base)
				.observeForever(devTranslateResult -> onTranslateResult(query, sourceLanguage, targetLanguage, callback, devTranslateResult));
	}

	@Override
	public synchronized void translateImage(Bitmap bitmap, String sourceLanguage, String targetLanguage,
											List<OcrResultVO> result,
											int optionMode, int translateMode, TranslateCallback callback) {
		// Because the method is synchronized, two image translations on the same instance do not
		// enter the helper at the same time. The OCR results and both mode values are passed
		// through unchanged.
		this.requestImageTranslation(context, 26, bitmap, sourceLanguage, targetLanguage, result, optionMode, translateMode, callback);
	}

	/**
	 * Does nothing, so calling it once or many times has no effect on later translations.
	 */
	@Override
	public void close() {
	}

	@Override
	public BaseReq buildRequest(String query, String sourceLanguage, String targetLanguage) {
		DevTranslateReq req = new DevTranslateReq();
		// The second argument is passed as false. If no Language comes back, the target code is
		// left unset and the text is still sent.
		Language lan = this.findResult(targetLanguage, false);
		if(lan != null){
			req.setTargetLanguage(lan.getCode());
		}
		req.setText(query);
		return req;
	}

	// Falls back to the regular text translation when the dev service gave no data
	private void onTranslateResult(String query, String sourceLanguage, String target,
								   TranslateCallback callback, DevTranslateResult result) {
		// A null result and a result with null data are treated the same. For example, a dev
		// response that arrives as null sends the original query, source and target back through
		// requestTextTranslation, and no success is reported from here.
		if(result == null || result.getData() == null){
			this.requestTextTranslation(context, 26, query, sourceLanguage, target, callback);
			return;
		}
		// Only the translated text is reported; every other onSuccess argument is passed as null
		// or zero.
		callback.onSuccess(null, result.getData().getTranslatedText(), 0, null,  0, 0);
	}

}
