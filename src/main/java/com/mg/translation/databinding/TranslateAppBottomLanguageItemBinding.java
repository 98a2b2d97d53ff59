/*
 * Holds the five views of translate_app_bottom_language_item_view: a RelativeLayout root, two
 * ImageViews and two TextViews, each final and set once by the protected constructor. The static
 * inflate overloads differ only in which arguments take defaults. The short forms fill in
 * DataBindingUtil.getDefaultComponent(), and the parent-less form passes a null parent with
 * attachToRoot false. All of them end in ViewDataBinding.inflateInternal with this layout id,
 * while bind wraps a view that was inflated earlier.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslateAppBottomLanguageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView downloadView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView sourceImageView;

    @NonNull
    public final TextView sourceTextView;

    @NonNull
    public final TextView textView;

    /**
     * Fields are assigned in parameter order. downloadView and sourceImageView share a type, as do
     * sourceTextView and textView, so a subclass that swaps either pair still compiles but leaves
     * each field holding the other widget.
     */
    protected TranslateAppBottomLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView downloadView, RelativeLayout rootLayout, ImageView sourceImageView, TextView sourceTextView,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadView = downloadView;
        this.rootLayout = rootLayout;
        this.sourceImageView = sourceImageView;
        this.sourceTextView = sourceTextView;
        this.textView = textView;
    }

    @NonNull
    public static TranslateAppBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters and the caller adds the returned root view.
     */
    @NonNull
    public static TranslateAppBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslateAppBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.translate_app_bottom_language_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TranslateAppBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.translate_app_bottom_language_item_view, null, false, component);
    }

    public static TranslateAppBottomLanguageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateAppBottomLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from translate_app_bottom_language_item_view.
        return (TranslateAppBottomLanguageItemBinding)bind(component, view, R.layout.translate_app_bottom_language_item_view);
    }

}
