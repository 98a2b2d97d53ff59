/*
 * Declares the seven views of translate_bottom_language_item_view: languageIcon and checkIcon as
 * ImageViews, primaryText, secondaryText, subtitleText and detailText as TextViews, and rootLayout
 * as a RelativeLayout, each final and set once by the protected constructor. The static inflate
 * and bind methods produce an instance for that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the ones that take it, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.translate_bottom_language_item_view.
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

public abstract class TranslateBottomLanguageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView languageIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Fields are assigned in parameter order. The four TextView parameters share a type, so
     * passing them in another order compiles but points each field at a different widget.
     */
    protected TranslateBottomLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView languageIcon, TextView primaryText, TextView secondaryText, RelativeLayout rootLayout,
            ImageView checkIcon, TextView subtitleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageIcon = languageIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @NonNull
    public static TranslateBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
     * parameters and the caller adds the view itself.
     */
    @NonNull
    public static TranslateBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslateBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.translate_bottom_language_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TranslateBottomLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout_ attributes on the layout's outer element are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.translate_bottom_language_item_view, null, false, component);
    }

    public static TranslateBottomLanguageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateBottomLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from
        // translate_bottom_language_item_view.
        return (TranslateBottomLanguageItemBinding)bind(component, view, R.layout.translate_bottom_language_item_view);
    }

}
