/*
 * Lists OCR engine choices in bottom_item_view rows and highlights the one whose flag matches the
 * "ocr_type" value kept in MmkvCache, falling back to 2 when none is stored.
 */
package com.mg.yurao.datapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.base.MmkvCache;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.yurao.R;

import java.util.List;


public class LanguageOcrAdapter extends BaseQuickAdapter<OcrTypeVO, BaseViewHolder> {

    private final Context mContext;

    public LanguageOcrAdapter(Context mContext, List<OcrTypeVO> mData) {
        super(R.layout.bottom_item_view,mData);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OcrTypeVO ocrType) {
        // A null item returns before any view is set, so the recycled row keeps its previous look.
        if(ocrType == null){
            return;
        }

        // This is read on every bind, so a newly stored choice shows only after the rows are
        // rebound, for example through notifyDataSetChanged.
        int mType = MmkvCache.getInstance(mContext).getInt("ocr_type", 2);

        if(ocrType.getFlag() == mType){
            baseViewHolder.setBackgroundColor(R.id.layout,mContext.getResources().getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            baseViewHolder.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.drawable.recycler_bg));
            baseViewHolder.setTextColor(R.id.textview,mContext.getResources().getColor(R.color.black));
        }

        baseViewHolder.setText(R.id.textview,ocrType.getName());
    }
}
