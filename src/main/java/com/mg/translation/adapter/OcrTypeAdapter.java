/*
 * Spinner adapter listing OCR engine types by name. The closed view is one ellipsized line and the
 * drop-down rows show the plain name. Both layouts need a TextView root because each convertView
 * is cast directly.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.translation.ocr.vo.OcrTypeVO;

import java.util.List;

public class OcrTypeAdapter extends ArrayAdapter<OcrTypeVO> {

    private final Context context;
    private final int resource;
    /**
     * Set only by setDropDownViewResource, which must be called before the drop-down opens; until
     * then it is 0 and there is no layout to inflate.
     */
    private int dropDownResource;

    public OcrTypeAdapter(@NonNull Context context, int resource, @NonNull List<OcrTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public OcrTypeVO getItem(int position) {

        return super.getItem(position);
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        dropDownResource = resource;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
        }
        TextView textView = (TextView) convertView;
        // Rows follow the order of the list given to the constructor; for
        // TranslationManager.getOcrTypes that is flags 2, 9, 1.
        textView.setText(getItem(position).getName());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        OcrTypeVO ocrTypeVO = getItem(position);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(ocrTypeVO.getName());

        return convertView;
    }
}
