/*
 * Gives typed access to six views of translation_ad_setting_view: two Switches, the closeButton
 * ImageView, a titleLayout RelativeLayout, chapingTitleTextView and a LinearLayout named
 * settingRootLayout. Static bind and inflate overloads either supply
 * DataBindingUtil.getDefaultComponent() or take a component, then call ViewDataBinding with
 * R.layout.translation_ad_setting_view and cast the result. The protected constructor's parameter
 * order differs from the field declaration order, so a subclass must match parameters, not fields,
 * when passing views.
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

public abstract class TranslationAdSettingViewBinding extends ViewDataBinding {
    /**
     * Fields are declared in a different order from the constructor parameters; assignment is by
     * name, so reordering declarations here has no effect.
     */
    @NonNull
    public final TextView chapingTitleTextView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final Switch chapingSwitch;
    @NonNull
    public final LinearLayout settingRootLayout;
    @NonNull
    public final Switch splashSwitch;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Order is chapingTitleTextView, closeButton, titleLayout, chapingSwitch, settingRootLayout,
     * splashSwitch; the two Switch parameters share a type, so swapping them would still compile
     * and chapingSwitch would hold the view meant for splashSwitch.
     */
    protected TranslationAdSettingViewBinding(Object bindingComponent, View view, int localFieldCount,
                                              TextView chapingTitleTextView,
                                              ImageView closeButton,
                                              RelativeLayout titleLayout,
                                              Switch chapingSwitch,
                                              LinearLayout settingRootLayout,
                                              Switch splashSwitch) {
        super(bindingComponent, view, localFieldCount);
        this.chapingTitleTextView = chapingTitleTextView;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.chapingSwitch = chapingSwitch;
        this.settingRootLayout = settingRootLayout;
        this.splashSwitch = splashSwitch;
    }

    /**
     * For a view inflated from translation_ad_setting_view elsewhere; uses the default component.
     */
    public static TranslationAdSettingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationAdSettingViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TranslationAdSettingViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translation_ad_setting_view);
    }

    /**
     * Goes through the two-argument overload, which inflates with no parent and without attaching.
     */
    @NonNull
    public static TranslationAdSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TranslationAdSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Path for parent-aware inflation; attachToParent true adds the new root to parent.
     */
    @Deprecated
    @NonNull
    public static TranslationAdSettingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent,
                                                          @Nullable Object bindingComponent) {
        return (TranslationAdSettingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_ad_setting_view, parent, attachToParent, bindingComponent);
    }

    /**
     * Fixed null parent and false attach: the returned root stands alone until the caller adds it.
     */
    @Deprecated
    @NonNull
    public static TranslationAdSettingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return (TranslationAdSettingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_ad_setting_view, null, false, bindingComponent);
    }
}
