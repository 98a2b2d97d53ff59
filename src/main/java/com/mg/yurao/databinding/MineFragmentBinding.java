/*
 * Gathers the thirty views with ids in one layout, plus its root, and passes the thirty to
 * FragmentMineBinding in the order that constructor expects; no data is bound. mapBindings fills a
 * 31-slot array from the id table, and the private constructor casts each slot to its view type.
 * The root is kept in a private field instead of being passed up. Construction ends by scheduling
 * one binding pass, which only clears the dirty flag that hasPendingBindings reports.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class MineFragmentBinding extends FragmentMineBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mine_head_icon, 1);
        sViewsWithIds.put(R.id.login_info_view, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.mine_top_point_view, 5);
        sViewsWithIds.put(R.id.mine_vip_view, 6);
        sViewsWithIds.put(R.id.mine_vip_icon, 7);
        sViewsWithIds.put(R.id.mine_vip_textview, 8);
        sViewsWithIds.put(R.id.open_vip_btn, 9);
        sViewsWithIds.put(R.id.vip_flag_end_view, 10);
        sViewsWithIds.put(R.id.vip_flag_layout, 11);
        sViewsWithIds.put(R.id.vip_flag_first_view, 12);
        sViewsWithIds.put(R.id.vip_flag_textview, 13);
        sViewsWithIds.put(R.id.mine_count_view, 14);
        sViewsWithIds.put(R.id.mine_count_icon, 15);
        sViewsWithIds.put(R.id.count_textview, 16);
        sViewsWithIds.put(R.id.setting_view, 17);
        sViewsWithIds.put(R.id.mine_setting_icon, 18);
        sViewsWithIds.put(R.id.score_view, 19);
        sViewsWithIds.put(R.id.mine_score_icon, 20);
        sViewsWithIds.put(R.id.update_view, 21);
        sViewsWithIds.put(R.id.mine_update_icon, 22);
        sViewsWithIds.put(R.id.red_imageview, 23);
        sViewsWithIds.put(R.id.update_end_imageview, 24);
        sViewsWithIds.put(R.id.share_view, 25);
        sViewsWithIds.put(R.id.mine_share_icon, 26);
        sViewsWithIds.put(R.id.feedback_view, 27);
        sViewsWithIds.put(R.id.mine_feedback_icon, 28);
        sViewsWithIds.put(R.id.about_view, 29);
        sViewsWithIds.put(R.id.mine_about_icon, 30);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MineFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 31 equals the 30 table entries plus slot 0; a new id in the table needs this count
        // raised so its index stays inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of table order to match the parent's parameter list. For example,
        // R.id.about_view maps to 29, so bindings[29], cast to RelativeLayout, is the first
        // argument, and bindings[16] (count_textview) is the second. A cast throws
        // ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // The root in slot 0 is kept only in this private field; the parent constructor never
        // receives it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located the root, then setRootTag links root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
