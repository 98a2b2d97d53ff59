/*
 * Spinner adapter for translation engine types. The closed view shows only the engine's icon and
 * the drop-down rows show its name. getItem maps positions past the end to the first entry.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

public class TranslateTypeIconAdapter extends ArrayAdapter<TranslateTypeVO> {

    private final Context context;
    private final int resource;
    /**
     * Set only by setDropDownViewResource, which must come before the drop-down opens; until then
     * it is 0.
     */
    private int dropDownResource;

    public TranslateTypeIconAdapter(@NonNull Context context, int resource, @NonNull List<TranslateTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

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
        // The drop-down layout's root must be a TextView, unlike the closed layout.
        TextView textView = (TextView) convertView;
        TranslateTypeVO translateTypeVO = getItem(position);
        textView.setText(translateTypeVO.getName());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // The closed layout's root must be an ImageView because convertView is cast directly.
        ImageView imageView = (ImageView) convertView;
        TranslateTypeVO translateTypeVO = getItem(position);
        // getImageRes holds an image resource id, such as the mipmap icons set in
        // TranslationManager.initTranslateTypes.
        imageView.setImageResource(translateTypeVO.getImageRes());
        return convertView;
    }
}
