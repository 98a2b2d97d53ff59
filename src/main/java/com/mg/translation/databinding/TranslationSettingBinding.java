/*
 * Declares typed handles to eleven views of translation_setting_view: one Switch, three Spinners,
 * three TextViews and four LinearLayouts, each final and set once by the protected constructor. No
 * field here holds the layout's outer view. The static inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() or a null parent where those are missing and end in
 * ViewDataBinding.inflateInternal with R.layout.translation_setting_view, and bind wraps a view
 * inflated earlier.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationSettingBinding extends ViewDataBinding {

    @NonNull
    public final Switch comicSwitch;

    @NonNull
    public final LinearLayout extraSettingLayout;

    @NonNull
    public final LinearLayout ocrLayout;

    @NonNull
    public final Spinner ocrTypeSpinner;

    @NonNull
    public final TextView resultSetting;

    @NonNull
    public final Spinner resultTypeSpinner;

    @NonNull
    public final LinearLayout translateLayout;

    /**
     * Although named as a root, this LinearLayout is an inner view. The outer RelativeLayout is
     * kept privately by TranslationSettingBindingImpl.
     */
    @NonNull
    public final LinearLayout translationSettingRootLayout;

    @NonNull
    public final TextView translationSourceTextView;

    @NonNull
    public final TextView translationToTextView;

    @NonNull
    public final Spinner translationTypeSpinner;

    /**
     * Fields are assigned in parameter order. The three Spinners, the three TextViews and the four
     * LinearLayouts each share a type, so a swap within one group compiles but attaches, for
     * example, an adapter meant for ocrTypeSpinner to a different spinner.
     */
    protected TranslationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Switch comicSwitch, LinearLayout extraSettingLayout, LinearLayout ocrLayout, Spinner ocrTypeSpinner, TextView resultSetting,
            Spinner resultTypeSpinner, LinearLayout translateLayout, LinearLayout translationSettingRootLayout,
            TextView translationSourceTextView, TextView translationToTextView, Spinner translationTypeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comicSwitch = comicSwitch;
        this.extraSettingLayout = extraSettingLayout;
        this.ocrLayout = ocrLayout;
        this.ocrTypeSpinner = ocrTypeSpinner;
        this.resultSetting = resultSetting;
        this.resultTypeSpinner = resultTypeSpinner;
        this.translateLayout = translateLayout;
        this.translationSettingRootLayout = translationSettingRootLayout;
        this.translationSourceTextView = translationSourceTextView;
        this.translationToTextView = translationToTextView;
        this.translationTypeSpinner = translationTypeSpinner;
    }

    @NonNull
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
     * parameters and the caller adds the view.
     */
    @NonNull
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.translation_setting_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent, so the outer element's layout_ attributes are not applied against
        // any container here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.translation_setting_view, null, false, component);
    }

    public static TranslationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from translation_setting_view.
        return (TranslationSettingBinding)bind(component, view, R.layout.translation_setting_view);
    }

}
