/*
 * Shows a grid of picked LocalMedia images, where an item with a null path acts as the add tile
 * and any other item shows its compressed file cropped to fill the cell.
 */
package com.mg.yurao.datapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.mg.yurao.R;

import java.io.File;
import java.util.List;

public class GridImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    public GridImageAdapter(List<LocalMedia> data) {
        super(R.layout.personal_grid_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia localMedia) {
        ImageView iv = holder.getView(R.id.iv_icon);
        // A null path marks the placeholder item, drawn centred with the add icon instead of a
        // loaded image.
        if (localMedia.getPath() == null) {
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setImageResource(R.drawable.personal_feedback_add);
        } else {
            // Loads getCompressPath, not getPath, so every real item must already carry a
            // compressed file.
            Glide.with(getContext()).load(new File(localMedia.getCompressPath())).into(iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
