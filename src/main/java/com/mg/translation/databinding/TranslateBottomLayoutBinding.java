/*
 * Abstract binding for the translate_bottom_layout language panel. The generated
 * TranslateBottomLayoutBindingImpl finds each view by id, casts it and passes it to the protected
 * constructor, which stores it in a public final field. Callers get an instance from an inflate
 * overload, which inflates the layout, or from bind, which wraps a root that is already inflated.
 * The shorter overloads pass DataBindingUtil's default component on to the longer ones.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

/**
 * Holds the views of R.layout.translate_bottom_layout: the language panel with its two labels,
 * swap and close buttons, search field and the common and full language lists.
 */
public abstract class TranslateBottomLayoutBinding extends ViewDataBinding {
    /**
     * Found by id close_btn.
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * Found by id common_all_tips_textview.
     */
    @NonNull
    public final TextView commonAllTipsTextView;
    /**
     * Found by id common_recyclerview.
     */
    @NonNull
    public final RecyclerView commonRecyclerView;
    /**
     * Found by id common_tips_textview.
     */
    @NonNull
    public final TextView commonTipsTextView;
    /**
     * Found by id edit_text.
     */
    @NonNull
    public final EditText editText;
    /**
     * Found by id main_center_view.
     */
    @NonNull
    public final ImageView mainCenterView;
    /**
     * Found by id nested_scroll_view.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * Found by id recyclerview.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The layout's root, slot 0, which has no entry in the Impl's id map.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Found by id root_view.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Found by id source_textview.
     */
    @NonNull
    public final TextView sourceTextView;
    /**
     * Found by id to_textview.
     */
    @NonNull
    public final TextView toTextView;

    /**
     * Parameters follow the field names in alphabetical order. In the subclass rootLayout is
     * bindings[0], rootView is bindings[1], sourceTextView is bindings[2], mainCenterView is
     * bindings[3], toTextView is bindings[4], closeButton is bindings[5], editText is
     * bindings[6], nestedScrollView is bindings[7], commonTipsTextView is bindings[8],
     * commonRecyclerView is bindings[9], commonAllTipsTextView is bindings[10], recyclerView
     * is bindings[11].
     */
    protected TranslateBottomLayoutBinding(Object bindingComponent, View view, int localFieldCount,
                                           ImageView closeButton,
                                           TextView commonAllTipsTextView,
                                           RecyclerView commonRecyclerView,
                                           TextView commonTipsTextView,
                                           EditText editText,
                                           ImageView mainCenterView,
                                           NestedScrollView nestedScrollView,
                                           RecyclerView recyclerView,
                                           RelativeLayout rootLayout,
                                           LinearLayout rootView,
                                           TextView sourceTextView,
                                           TextView toTextView) {
        // Stores the root view; the Impl passes 0 local fields because it observes nothing.
        super(bindingComponent, view, localFieldCount);
        this.closeButton = closeButton;
        this.commonAllTipsTextView = commonAllTipsTextView;
        this.commonRecyclerView = commonRecyclerView;
        this.commonTipsTextView = commonTipsTextView;
        this.editText = editText;
        this.mainCenterView = mainCenterView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.sourceTextView = sourceTextView;
        this.toTextView = toTextView;
    }

    /**
     * The view must be the root of translate_bottom_layout.
     * This overload uses the default binding component.
     */
    public static TranslateBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateBottomLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the data binding mapper returns this binding type for
        // translate_bottom_layout.
        return (TranslateBottomLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translate_bottom_layout);
    }

    @NonNull
    public static TranslateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TranslateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the root's layout params, and attachToParent true adds the root to
        // parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (TranslateBottomLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translate_bottom_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TranslateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add rootLayout to a
        // container itself.
        return (TranslateBottomLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translate_bottom_layout, null, false, bindingComponent);
    }
}
