/*
 * Shows OCR results as a list of source and translation pairs: each OcrResultVO row, inflated from
 * contrast_item_view, puts its source string in tv_title and its destination string in tv_dest.
 */
package com.mg.yurao.datapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.yurao.R;

import java.util.List;


public class ContrastAdapter extends BaseQuickAdapter<OcrResultVO, BaseViewHolder> {

    public ContrastAdapter(List<OcrResultVO> data) {
        super(R.layout.contrast_item_view,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OcrResultVO data) {
        holder.setText(R.id.tv_title,data.getSourceStr());
        holder.setText(R.id.tv_dest,data.getDestStr());
    }
}
