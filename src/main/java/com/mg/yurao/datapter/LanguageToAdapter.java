/*
 * Lists target languages in bottom_item_view rows, highlighting the one whose code equals the
 * "translate_country_language" string in MmkvCache and labelling each row with its localized name.
 */
package com.mg.yurao.datapter;

import android.content.Context;

import language.Language;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvCache;
import com.mg.yurao.R;

import java.util.List;


public class LanguageToAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    private final Context mContext;

    public LanguageToAdapter(Context mContext, List<Language> mData) {
        super(R.layout.bottom_item_view,mData);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Language language) {
        if(language == null){
            return;
        }

        // With nothing stored this is null, and equals(null) is false, so then no row is
        // highlighted. Matching here uses the code, not the key that the source adapter compares.
        // A language with a null code throws.
        String mType = MmkvCache.getInstance(mContext).getString( "translate_country_language", null);
        if(language.getCode().equals(mType)){
            baseViewHolder.setBackgroundColor(R.id.layout,mContext.getResources().getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            baseViewHolder.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.drawable.recycler_bg));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.black));
        }

        baseViewHolder.setText(R.id.textview,mContext.getString(language.getNameResId()));
    }
}
