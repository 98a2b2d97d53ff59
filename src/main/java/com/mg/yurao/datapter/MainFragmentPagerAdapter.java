/*
 * ViewPager2 adapter over a fragment list that is supplied after construction through setItems;
 * each constructor only chooses the host passed to FragmentStateAdapter.
 */
package com.mg.yurao.datapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentStateAdapter {

    List<Fragment> mItems;

    public MainFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public MainFragmentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public MainFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // This is zero until setItems is called, so the pager shows no pages before then.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Setting the list doesn't notify the pager; call notifyDataSetChanged after replacing it on
     * an attached adapter.
     */
    public void setItems(List<Fragment> mItems) {
        this.mItems = mItems;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mItems.get(position);
    }
}
