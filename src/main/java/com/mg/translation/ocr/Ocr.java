/*
 * Contract each recognition engine fulfils: a type code, a display name, a language table with
 * lookup helpers, a stop flag, close, and recognize, which reports through an OcrCallback instead
 * of returning a value.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

import language.Language;

import java.util.List;

public interface Ocr {

    public List<Language> getLanguages();

    public int getLanguageIndex(String lang, boolean defDefault);

    public void setStopped(boolean stopped);

    public Language getLanguage(String lang, boolean defDefault);

    public void close();

    public Language findLanguage(String srcLang);

    public int getType();

    public void recognize(Bitmap bitmap, String srcLang, String toLang, int index, int pages, OcrCallback callback);

    public String getName();

}
