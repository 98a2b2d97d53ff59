/*
 * Declares typed handles for the views of the fragment_new_home layout, plus static factories that
 * either inflate that layout or attach to a tree already inflated. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_new_home and casts the result to this abstract
 * type, so the concrete binding registered for that layout must extend it. The non-deprecated
 * overloads only supply the default binding component and forward to the deprecated ones that take
 * it explicitly. The constructor copies each view argument into a final field once; the class
 * holds no other state and evaluates no expressions.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract and free of binding logic, so ViewDataBinding's abstract methods (executeBindings,
 * hasPendingBindings, invalidateAll, setVariable, onFieldChange) must come from the concrete
 * subclass.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Every view field is annotated non-null and never reassigned, so callers read them without
     * checks; that holds only if the subclass constructor passes a real view for each one.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionOne;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionTwo;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageThree;
    @androidx.annotation.NonNull
    public final android.widget.TextView textOne;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTwo;
    @androidx.annotation.NonNull
    public final android.widget.TextView textThree;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowOne;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFour;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageFour;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowTwo;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowThree;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageFive;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageSix;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFive;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSix;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSeven;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageSeven;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowFour;
    @androidx.annotation.NonNull
    public final android.widget.TextView textEight;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageEight;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowFive;
    @androidx.annotation.NonNull
    public final android.widget.TextView textNine;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTen;
    @androidx.annotation.NonNull
    public final android.widget.TextView textEleven;
    /**
     * Declared as ScrollView, so whatever a subclass passes for this parameter must be a
     * ScrollView or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageNine;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionThree;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionFour;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowSix;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowSeven;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowEight;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionFive;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionSix;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageTen;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionSeven;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTwelve;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageEleven;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionEight;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionNine;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rowNine;
    @androidx.annotation.NonNull
    public final android.widget.TextView textThirteen;

    /**
     * Arguments are positional: a subclass must pass views in exactly this order. Many share a
     * type, so swapping two TextViews such as textOne and textTwo still compiles but wires each
     * field to the wrong view.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout sectionOne
        , android.widget.LinearLayout sectionTwo
        , android.widget.ImageView imageThree
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.RelativeLayout rowOne
        , android.widget.TextView textFour
        , android.widget.ImageView imageFour
        , android.widget.RelativeLayout rowTwo
        , android.widget.RelativeLayout rowThree
        , android.widget.ImageView imageFive
        , android.widget.ImageView imageSix
        , android.widget.TextView textFive
        , android.widget.TextView textSix
        , android.widget.TextView textSeven
        , android.widget.ImageView imageSeven
        , android.widget.RelativeLayout rowFour
        , android.widget.TextView textEight
        , android.widget.ImageView imageEight
        , android.widget.RelativeLayout rowFive
        , android.widget.TextView textNine
        , android.widget.TextView textTen
        , android.widget.TextView textEleven
        , android.widget.ScrollView scrollView
        , android.widget.ImageView imageNine
        , android.widget.LinearLayout sectionThree
        , android.widget.LinearLayout sectionFour
        , android.widget.RelativeLayout rowSix
        , android.widget.RelativeLayout rowSeven
        , android.widget.RelativeLayout rowEight
        , android.widget.LinearLayout sectionFive
        , android.widget.LinearLayout sectionSix
        , android.widget.ImageView imageTen
        , android.widget.LinearLayout sectionSeven
        , android.widget.TextView textTwelve
        , android.widget.ImageView imageEleven
        , android.widget.LinearLayout sectionEight
        , android.widget.LinearLayout sectionNine
        , android.widget.RelativeLayout rowNine
        , android.widget.TextView textThirteen
    ) {
        // _localFieldCount sizes the base class's table of observed fields; a subclass with no
        // observable data passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned only after super returns, so the base constructor cannot see these fields, and
        // nothing it calls may rely on them.
        this.iconView = iconView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.rowOne = rowOne;
        this.textFour = textFour;
        this.imageFour = imageFour;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.imageSeven = imageSeven;
        this.rowFour = rowFour;
        this.textEight = textEight;
        this.imageEight = imageEight;
        this.rowFive = rowFive;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.scrollView = scrollView;
        this.imageNine = imageNine;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.imageTen = imageTen;
        this.sectionSeven = sectionSeven;
        this.textTwelve = textTwelve;
        this.imageEleven = imageEleven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.rowNine = rowNine;
        this.textThirteen = textThirteen;
    }

    /**
     * Forwards with a null parent and attachToRoot false, so LayoutInflater ignores layout_*
     * attributes on the layout's root and returns the view unattached.
     */
    @androidx.annotation.NonNull
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Supplying the default component keeps any app-wide DataBindingComponent in effect for
        // this inflation.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding registered for fragment_new_home is
        // not a HomeFragmentBinding.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.mg.yurao.R.layout.fragment_new_home, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form called with parent null and attachToRoot false.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.mg.yurao.R.layout.fragment_new_home, null, false, bindingComponent);
    }
    /**
     * view must be the root of a fragment_new_home tree; the default component is used.
     */
    public static HomeFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Builds a binding over an existing view tree instead of inflating; the cast fails in the
        // same way as in inflate when the registered binding does not extend this class.
        return (HomeFragmentBinding)ViewDataBinding.bind(bindingComponent, view, com.mg.yurao.R.layout.fragment_new_home);
    }
}
