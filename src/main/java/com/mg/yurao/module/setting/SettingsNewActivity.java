/*
 * Hosts the four settings pages in a ViewPager2 under a TabLayout with custom tab views, and keeps
 * the two in step by hand. Selecting a tab moves the pager, and a page-change callback selects the
 * matching tab. onCreate registers the listeners before building the tabs, and onDestroy
 * unregisters the callback. Swiping is turned off, so pages change only through the tabs.
 */
package com.mg.yurao.module.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;
import com.mg.yurao.databinding.SettingsNewActivityBinding;
import com.mg.yurao.datapter.TablayoutPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingsNewActivity extends BaseActivity {

    private SettingsNewActivityBinding binding;
    private TablayoutPagerAdapter pagerAdapter;

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f5f9fC)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Titles and fragments are matched by index, so a tab's position is the index of the page it
     * opens; adding a page means adding to both lists in the same order.
     */
    public void initTabs() {

        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.result_setting_title_str));
        tabs.add(getString(R.string.float_setting_str));
        tabs.add(getString(R.string.auto_title_setting_str));
        tabs.add(getString(R.string.setting_other_str));


        List<Fragment> frags = new ArrayList<>();
        frags.add(new TranslateSettingsFragment());
        frags.add(new FloatSettingsFragment());
        frags.add(new AutoSettingsFragment());
        frags.add(new OtherSettingsFragment());

        for (String title : tabs) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Each tab gets its own inflated view, which must contain the title and flag_imagview
            // views that the selection listener looks up.
            View customView = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
            TextView textView = customView.findViewById(R.id.title);
            textView.setText(title);
            tab.setCustomView(customView);
            // Because the tab listener is already registered, adding the first tab selects it and
            // applies the selected styling right away.
            binding.tabLayout.addTab(tab);
        }
        pagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), getLifecycle(), frags);
        binding.viewPager.setAdapter(pagerAdapter);
    }


    public void initListeners2() {
        //Set Back
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // getCustomView is not null here because every tab gets a custom view in initTabs
                // before it is added.
                TextView title = tab.getCustomView().findViewById(R.id.title);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体加粗
                // Selected styling is bold, 15sp, dark colour, with the marker shown;
                // onTabUnselected restores normal weight, 14sp, grey, with the marker gone.
                title.setTextSize(Dimension.SP, 15);
                title.setTextColor(getResources().getColor(R.color.clolor_242636));
                tab.getCustomView().findViewById(R.id.flag_imagview).setVisibility(View.VISIBLE);
                title.invalidate();
                // The pager then fires onPageSelected, which selects this same tab again;
                // TabLayout treats that as a reselect, and onTabReselected does nothing, so the
                // two listeners do not loop.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.title);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                title.setTextColor(getResources().getColor(R.color.color_a3adb4));
                title.setTextSize(Dimension.SP, 14);
                tab.getCustomView().findViewById(R.id.flag_imagview).setVisibility(View.GONE);
                title.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // With swiping disabled, the tabs are the only way to change page.
        binding.viewPager.setUserInputEnabled(false);
    }

    /**
     * Held in a field so onDestroy can unregister the same instance it registered.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // getTabAt returns null for a position with no tab, so the page count and tab count
            // must stay equal.
            binding.tabLayout.getTabAt(position).select();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be assigned before initListeners2 and initTabs run, since both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.settings_new_activity);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Listeners are attached before the tabs are added so the first tab's automatic selection
        // goes through onTabSelected.
        initListeners2();
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewPager2 vp2Main = binding.viewPager;
        if (vp2Main != null) {
            // Unregistering stops the pager from calling back into this destroyed activity's
            // binding.
            vp2Main.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up button closes the screen the same way the back button does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
