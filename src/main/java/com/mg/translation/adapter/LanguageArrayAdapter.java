/*
 * Spinner adapter that shows each Language by its name string resource, centred, in both the
 * closed spinner and its drop-down rows. Both layouts need a TextView as their root, since each
 * convertView is cast directly.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import language.Language;

import java.util.List;

public class LanguageArrayAdapter extends ArrayAdapter<Language> {

    private final Context context;
    private final int resource;
    /**
     * Kept here because getDropDownView inflates it itself; it stays 0 until
     * setDropDownViewResource is called, so that call must come before the drop-down opens.
     */
    private int dropDownResource;

    public LanguageArrayAdapter(@NonNull Context context, int resource, @NonNull List<Language> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public Language getItem(int position) {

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
        Language item = getItem(position);
        // setText receives a resource id here, so getNameResId must return a valid string
        // resource.
        textView.setText(item.getNameResId());
        textView.setGravity(Gravity.CENTER);

        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        Language item = getItem(position);
        textView.setText(item.getNameResId());
        // The closed view stays on one line with an ellipsis, while drop-down rows may wrap.
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        return convertView;
    }
}
