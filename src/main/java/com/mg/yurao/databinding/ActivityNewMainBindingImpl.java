/*
 * Finds the root and three views by id in one walk of the inflated activity_new_main tree, passes
 * them to the parent constructor, tags the root with this binding and queues a first rebind. No
 * variables or observed fields exist, so the dirty flag only records whether executeBindings still
 * has to run.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 belongs to the root, so these three ids take slots 1 to 3 and mapBindings needs 4
    // slots.
    sViewsWithIds.put(R.id.main_activity_top_view, 1);
    sViewsWithIds.put(R.id.container_pager, 2);
    sViewsWithIds.put(R.id.indicator, 3);
  }

  /**
   * All bits start set so the binding counts as pending until executeBindings first clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityNewMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityNewMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, not slot order: containerPager is slot 2,
    // indicator slot 3 and mainActivityTopView slot 1.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.viewpager2.widget.ViewPager2) bindings[2], (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3], (android.widget.LinearLayout) bindings[1]);
    // Clears the plain tag the library uses to recognise the layout; setRootTag then stores this
    // binding under its own key so DataBindingUtil.getBinding can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
