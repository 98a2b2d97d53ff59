/*
 * Exposes the RelativeLayout root and four TextViews of translate_speed_result_item_view:
 * sourceFlagTextView, sourceTextView, translateFlagTextView and translateTextView. bind attaches
 * to an existing view and inflate creates one; each chooses between the default component and a
 * supplied one before handing R.layout.translate_speed_result_item_view to ViewDataBinding and
 * casting the result. The protected constructor takes the five views in the order root, source
 * flag, source text, translate flag, translate text, and the concrete subclass must follow that
 * order.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslateSpeedResultItemViewBinding extends ViewDataBinding {
    /**
     * All five fields are final and non-null; they are filled once from the subclass's bindings
     * array.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView sourceFlagTextView;
    @NonNull
    public final TextView sourceTextView;
    @NonNull
    public final TextView translateFlagTextView;
    @NonNull
    public final TextView translateTextView;

    /**
     * Arguments are assigned in the order received; swapping two TextView arguments would compile
     * but bind the wrong views, since all four share the type.
     */
    protected TranslateSpeedResultItemViewBinding(Object bindingComponent, View view, int localFieldCount,
                                                  RelativeLayout rootLayout,
                                                  TextView sourceFlagTextView,
                                                  TextView sourceTextView,
                                                  TextView translateFlagTextView,
                                                  TextView translateTextView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.sourceFlagTextView = sourceFlagTextView;
        this.sourceTextView = sourceTextView;
        this.translateFlagTextView = translateFlagTextView;
        this.translateTextView = translateTextView;
    }

    /**
     * Attaches to a view already inflated from this layout, with the default component.
     */
    public static TranslateSpeedResultItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateSpeedResultItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TranslateSpeedResultItemViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translate_speed_result_item_view);
    }

    /**
     * Delegates to the two-argument overload, so the result has no parent and is not attached.
     */
    @NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent true adds the inflated root to parent; false returns it detached.
     */
    @NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * One of the two inflate paths that do the work; the other passes null and false for parent
     * and attachToParent.
     */
    @Deprecated
    @NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent,
                                                              @Nullable Object bindingComponent) {
        return (TranslateSpeedResultItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translate_speed_result_item_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
        return (TranslateSpeedResultItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translate_speed_result_item_view, null, false, bindingComponent);
    }
}
