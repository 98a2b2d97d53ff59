/*
 * Inflates the translation_close_view layout into this LinearLayout and keeps the binding and
 * context in fields; no listeners, sizing or other behaviour are set here.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationCloseViewBinding;

public class CloseView extends LinearLayout {
    private final TranslationCloseViewBinding binding;
    private final Context context;

    public CloseView(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attach set to true makes the inflated layout a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_close_view, this, true);
    }
}
