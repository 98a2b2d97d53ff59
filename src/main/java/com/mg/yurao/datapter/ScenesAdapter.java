/*
 * Lists scene choices as strings in bottom_item_view rows. It highlights the one equal to the
 * "SCENES_TYPE_VALUE" string in MmkvCache and labels "0" as screen translation and any other value
 * as chat translation.
 */
package com.mg.yurao.datapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvCache;
import com.mg.yurao.R;

import java.util.List;


public class ScenesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context mContext;

    public ScenesAdapter(Context mContext, List<String> mData) {
        super(R.layout.bottom_item_view, mData);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String str) {
        // The default is "0", so with nothing stored the "0" row is highlighted. The value is read
        // on each bind, and a null item throws.
        String mType = MmkvCache.getInstance(mContext).getString("SCENES_TYPE_VALUE", "0");
        if(str.equals(mType)){
            baseViewHolder.setBackgroundColor(R.id.layout,mContext.getResources().getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            baseViewHolder.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.drawable.ripple_bg));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.black));
        }
        if(str.equals("0")){
            baseViewHolder.setText(R.id.textview,mContext.getString(R.string.text_translate_scenes_screen_translate));
        }else {
            baseViewHolder.setText(R.id.textview,mContext.getString(R.string.text_translate_scenes_chat_translate));
        }
    }
}
