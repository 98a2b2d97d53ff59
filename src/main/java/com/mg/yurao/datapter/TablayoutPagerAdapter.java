/*
 * ViewPager2 adapter that serves fragments from a list fixed at construction, with one constructor
 * for each FragmentStateAdapter host form.
 */
package com.mg.yurao.datapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class TablayoutPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList;

    public TablayoutPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        mFragmentList = fragmentList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance. A null list, or a position at or past the size, returns
        // null; for example, position 3 with three fragments returns null.
        return mFragmentList == null || mFragmentList.size() <= position ? null : mFragmentList.get(position);
    }

    public TablayoutPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        mFragmentList = fragmentList;
    }
}
