/*
 * Walks an inflated view tree once, collecting the root RelativeLayout and 42 views found by id,
 * and passes those 42 as typed TextViews, ImageViews, layouts and a ScrollView to
 * HomeFragmentBinding's constructor. The root itself is kept in a private field of this class.
 * After construction the root carries this binding as a tag and a first rebind is queued; with no
 * variables or observed fields, rebinding only clears the dirty flag that hasPendingBindings
 * reads.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ActivityTranslationBindingImpl extends HomeFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array, from 1 to 42; slot 0 is reserved for the
    // root view, which mapBindings fills without a table entry.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.explain_btn, 2);
    sViewsWithIds.put(R.id.root, 3);
    sViewsWithIds.put(R.id.translation_start_new_layout, 4);
    sViewsWithIds.put(R.id.home_main_source_view, 5);
    sViewsWithIds.put(R.id.home_translation_source_textview, 6);
    sViewsWithIds.put(R.id.home_source_flag, 7);
    sViewsWithIds.put(R.id.home_main_center_view, 8);
    sViewsWithIds.put(R.id.home_main_to_view, 9);
    sViewsWithIds.put(R.id.home_translation_to_textview, 10);
    sViewsWithIds.put(R.id.home_to_flag, 11);
    sViewsWithIds.put(R.id.translation_start_new_btn, 12);
    sViewsWithIds.put(R.id.translation_setting_root_layout, 13);
    sViewsWithIds.put(R.id.main_more_btn, 14);
    sViewsWithIds.put(R.id.main_ocr_layout, 15);
    sViewsWithIds.put(R.id.main_ocr_imageview, 16);
    sViewsWithIds.put(R.id.main_ocr_textview, 17);
    sViewsWithIds.put(R.id.ocr_type_textview, 18);
    sViewsWithIds.put(R.id.main_translate_layout, 19);
    sViewsWithIds.put(R.id.main_translate_imageview, 20);
    sViewsWithIds.put(R.id.main_translate_textview, 21);
    sViewsWithIds.put(R.id.translation_type_textview, 22);
    sViewsWithIds.put(R.id.translation_remove_ad_root_layout, 23);
    sViewsWithIds.put(R.id.ad_setting_btn, 24);
    sViewsWithIds.put(R.id.ad_times_textview, 25);
    sViewsWithIds.put(R.id.ad_textview, 26);
    sViewsWithIds.put(R.id.watch_video_textview, 27);
    sViewsWithIds.put(R.id.remove_ad_textview, 28);
    sViewsWithIds.put(R.id.translation_ad_root_layout, 29);
    sViewsWithIds.put(R.id.ad_title_view, 30);
    sViewsWithIds.put(R.id.ad_view_layout, 31);
    sViewsWithIds.put(R.id.ad_app_iconview, 32);
    sViewsWithIds.put(R.id.ad_content_view, 33);
    sViewsWithIds.put(R.id.ad_install_ben, 34);
    sViewsWithIds.put(R.id.subtitle_view_layout, 35);
    sViewsWithIds.put(R.id.subtitle_app_iconview, 36);
    sViewsWithIds.put(R.id.subtitle_content_view, 37);
    sViewsWithIds.put(R.id.subtitle_install_ben, 38);
    sViewsWithIds.put(R.id.voice_view_layout, 39);
    sViewsWithIds.put(R.id.voice_app_iconview, 40);
    sViewsWithIds.put(R.id.voice_content_view, 41);
    sViewsWithIds.put(R.id.voice_install_ben, 42);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set so the binding reads as pending until executeBindings first runs and
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 43 slots cover the root plus the 42 ids in the table; a slot whose id is not found in the
    // tree stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private ActivityTranslationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow HomeFragmentBinding's parameter order, not slot order: the first is slot
    // 32, the ad_app_iconview ImageView, and the last is slot 27, the watch_video_textview
    // TextView. Moving an id to another slot in the table means changing its index here as well.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[32], (android.widget.LinearLayout) bindings[33], (android.widget.LinearLayout) bindings[34], (android.widget.ImageView) bindings[24], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[30], (android.widget.RelativeLayout) bindings[31], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[8], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[9], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[16], (android.widget.RelativeLayout) bindings[15], (android.widget.TextView) bindings[17], (android.widget.ImageView) bindings[20], (android.widget.RelativeLayout) bindings[19], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[28], (android.widget.ScrollView) bindings[3], (android.widget.ImageView) bindings[36], (android.widget.LinearLayout) bindings[37], (android.widget.LinearLayout) bindings[38], (android.widget.RelativeLayout) bindings[35], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[29], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[13], (android.widget.ImageView) bindings[12], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[22], (android.widget.ImageView) bindings[40], (android.widget.LinearLayout) bindings[41], (android.widget.LinearLayout) bindings[42], (android.widget.RelativeLayout) bindings[39], (android.widget.TextView) bindings[27]);
    // Slot 0 is the root RelativeLayout; it is not among the parent's arguments, so this class
    // keeps its own reference.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain tag the library uses to recognise the layout on the root.
    this.rootLayout.setTag(null);
    // Stores this binding under its own key on the root so DataBindingUtil.getBinding can find it
    // later.
    setRootTag(root);
    // Sets the dirty flag and asks for executeBindings to run on the next frame.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and value, stores nothing, and reports the variable as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so executing bindings only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
