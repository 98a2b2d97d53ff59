/*
 * Abstract binding for the translate_expire layout. TranslateExpireBindingImpl maps the inflated
 * tree into five slots, casts each view and passes it to the protected constructor, which keeps it
 * as a public final field. The inflate overloads inflate the layout and bind its root, and bind
 * wraps a root that is already inflated. The shorter overloads pass DataBindingUtil's default
 * component on.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

/**
 * Holds the views of R.layout.translate_expire: the LinearLayout root, the close button, the
 * message and the two action labels.
 */
public abstract class TranslateExpireBinding extends ViewDataBinding {
    /**
     * Found by id cancel_textview.
     */
    @NonNull
    public final TextView cancelTextView;
    /**
     * Found by id close_btn.
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * Found by id comfirm_textview.
     */
    @NonNull
    public final TextView comfirmTextView;
    /**
     * Found by id content_textview.
     */
    @NonNull
    public final TextView contentTextView;
    /**
     * The layout root, slot 0, which is not looked up by id.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameters follow the field names in alphabetical order. In the subclass rootView is
     * bindings[0], closeButton is bindings[1], contentTextView is bindings[2], cancelTextView
     * is bindings[3], comfirmTextView is bindings[4].
     */
    protected TranslateExpireBinding(Object bindingComponent, View view, int localFieldCount,
                                     TextView cancelTextView,
                                     ImageView closeButton,
                                     TextView comfirmTextView,
                                     TextView contentTextView,
                                     LinearLayout rootView) {
        // The Impl passes 0 local fields because nothing in this layout is observed.
        super(bindingComponent, view, localFieldCount);
        this.cancelTextView = cancelTextView;
        this.closeButton = closeButton;
        this.comfirmTextView = comfirmTextView;
        this.contentTextView = contentTextView;
        this.rootView = rootView;
    }

    /**
     * The view must be the root of translate_expire.
     * This overload uses the default binding component.
     */
    public static TranslateExpireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateExpireBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the data binding mapper returns this binding type for translate_expire.
        return (TranslateExpireBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translate_expire);
    }

    @NonNull
    public static TranslateExpireBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TranslateExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the root's layout params, and attachToParent true adds the root to
        // parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslateExpireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (TranslateExpireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translate_expire, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TranslateExpireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller places rootView in a container
        // itself.
        return (TranslateExpireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translate_expire, null, false, bindingComponent);
    }
}
