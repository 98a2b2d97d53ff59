/*
 * Gives typed access to the fourteen views of translation_result_setting_view. By field name they
 * form a title row with closeButton, an auto and a default text-size row that each have a
 * RelativeLayout, remove and add ImageViews and a TextView, plus autoTextSizeSwitch,
 * resultMoreSetting, rootLayout and settingRootLayout. Every field is final and set once by the
 * protected constructor. The inflate overloads fill in DataBindingUtil.getDefaultComponent() or a
 * null parent where missing and end in ViewDataBinding.inflateInternal with
 * R.layout.translation_result_setting_view, and bind wraps a view inflated earlier.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationResultSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView autoAddImage;

    @NonNull
    public final ImageView autoRemoveImage;

    @NonNull
    public final RelativeLayout autoTextSizeLayout;

    @NonNull
    public final Switch autoTextSizeSwitch;

    @NonNull
    public final TextView autoTextSizeTextView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView defaultAddImage;

    @NonNull
    public final ImageView defaultRemoveImage;

    @NonNull
    public final RelativeLayout defaultTextSizeLayout;

    @NonNull
    public final TextView defaultTextSizeTextView;

    @NonNull
    public final TextView resultMoreSetting;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * An inner LinearLayout. rootLayout, not this field, is the outer view that the inflater
     * returns as the binding's root.
     */
    @NonNull
    public final LinearLayout settingRootLayout;

    /**
     * Fields are assigned in parameter order, and the subclass must pass views in exactly this
     * sequence. With five ImageViews, four RelativeLayouts and three TextViews among the
     * parameters, a swap between two of the same type compiles and silently connects, for example,
     * the auto add handler target to a remove icon.
     */
    protected TranslationResultSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView autoAddImage,
            ImageView autoRemoveImage, RelativeLayout autoTextSizeLayout, Switch autoTextSizeSwitch,
            TextView autoTextSizeTextView, ImageView closeButton, ImageView defaultAddImage,
            ImageView defaultRemoveImage, RelativeLayout defaultTextSizeLayout, TextView defaultTextSizeTextView,
            TextView resultMoreSetting, RelativeLayout rootLayout, RelativeLayout titleLayout,
            LinearLayout settingRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoAddImage = autoAddImage;
        this.autoRemoveImage = autoRemoveImage;
        this.autoTextSizeLayout = autoTextSizeLayout;
        this.autoTextSizeSwitch = autoTextSizeSwitch;
        this.autoTextSizeTextView = autoTextSizeTextView;
        this.closeButton = closeButton;
        this.defaultAddImage = defaultAddImage;
        this.defaultRemoveImage = defaultRemoveImage;
        this.defaultTextSizeLayout = defaultTextSizeLayout;
        this.defaultTextSizeTextView = defaultTextSizeTextView;
        this.resultMoreSetting = resultMoreSetting;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.settingRootLayout = settingRootLayout;
    }

    @NonNull
    public static TranslationResultSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the panel to root. With false, root only provides layout parameters
     * and the caller attaches the returned view.
     */
    @NonNull
    public static TranslationResultSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslationResultSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.translation_result_setting_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TranslationResultSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null here, so the outer element's layout_ attributes are not applied
        // against any container during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.translation_result_setting_view, null, false, component);
    }

    /**
     * Uses the default component. The cast in the two-argument form assumes the view came from
     * translation_result_setting_view.
     */
    public static TranslationResultSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationResultSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (TranslationResultSettingBinding)bind(component, view, R.layout.translation_result_setting_view);
    }

}
