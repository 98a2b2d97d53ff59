/*
 * Spinner adapter listing translation engine types by name, with a one-line ellipsized closed
 * view. getItem maps positions past the end to the first entry, so such a position still yields a
 * name.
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

import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

public class TranslateTypeAdapter extends ArrayAdapter<TranslateTypeVO> {

    private final Context context;
    private final int resource;
    /**
     * Set only by setDropDownViewResource, which must come before the drop-down opens; until then
     * it is 0.
     */
    private int dropDownResource;

    public TranslateTypeAdapter(@NonNull Context context, int resource, @NonNull List<TranslateTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    /**
     * Positions past the end map to index 0 when the list is non-empty: with four entries,
     * position 6 returns the first. An empty list passes the position unchanged to the base class.
     */
    @Nullable
    @Override
    public TranslateTypeVO getItem(int position) {
        int count = getCount();
        if (count > position) {

            return super.getItem(position);
        }

        return super.getItem(count > 0 ? 0 : position);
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
        TranslateTypeVO translateTypeVO = getItem(position);
        // Both layouts need a TextView root because convertView is cast directly.
        textView.setText(translateTypeVO.getName());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        TranslateTypeVO translateTypeVO = getItem(position);
        textView.setText(translateTypeVO.getName());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return convertView;
    }
}
