/*
 * Lists source languages in bottom_language_item_view rows. setCounty supplies the key to
 * highlight. Each row shows the display name for its key, the localized name with an auto-Latin
 * note where that applies, the language code when not in English mode, and a download marker.
 */
package com.mg.yurao.datapter;

import android.content.Context;

import language.LanguageNames;
import language.Language;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.translation.utils.AppActivityNames;
import com.mg.translation.utils.TranslateUtils;
import com.mg.yurao.R;

import java.util.List;


public class LanguageSourceAdapter  extends BaseQuickAdapter<Language, BaseViewHolder> {

    private final Context mContext;
    /**
     * When true, english_title isn't written on bind and keeps whatever text it already has.
     */
    private boolean isEnglish;
    private String mCounty;

    public LanguageSourceAdapter(Context mContext, List<Language> mData, boolean isEnglish) {
        super(R.layout.bottom_language_item_view,mData);
        this.mContext = mContext;
        this.isEnglish = isEnglish;
    }

    /**
     * This doesn't rebind, so the highlight moves only on the next notify.
     */
    public void setCounty(String mCounty) {
        this.mCounty = mCounty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Language language) {
        if(language == null){
            return;
        }

        // Before setCounty is called mCounty is null and no row is highlighted. mCounty is a stored
        // language key. A language with a null key throws.
        if(language.getKey().equals(mCounty) ){
            baseViewHolder.setBackgroundColor(R.id.layout,mContext.getResources().getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.colorPrimary));
            baseViewHolder.setTextColor(R.id.english_title,mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            baseViewHolder.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.drawable.recycler_bg));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.color_262626));
            baseViewHolder.setTextColor(R.id.english_title,mContext.getResources().getColor(R.color.color_262626));
        }

        // source_textview shows the LanguageNames display name for the key, separate from the
        // localized name set below.
        baseViewHolder.setText(R.id.source_textview, LanguageNames.getDisplayName(language.getKey()));

        String langName = mContext.getString(language.getNameResId());

        if(!isEnglish){
            baseViewHolder.setText(R.id.english_title,language.getCode());
        }

        // Languages that TranslateUtils marks as auto-Latin get the auto_latin_str note in
        // brackets after the localized name; others show the name alone.
        baseViewHolder.setText(R.id.textview,
                              TranslateUtils.isAutoLatin(language) ? langName + " ("+ mContext.getString(R.string.auto_latin_str)+ ")" : langName);

        // download_view is visible exactly when hasTrainedData reports data for this language, and
        // hidden otherwise.
        if(!AppActivityNames.hasTrainedData(mContext, language)){
            baseViewHolder.setVisible(R.id.download_view, false);
        }else {
            baseViewHolder.setVisible(R.id.download_view, true);
        }
    }
}
