/*
 * Supplies bottom navigation tabs to a MagicIndicator CommonNavigator, with one title view per
 * TabItem showing its title and bundled icon. Each view's listener swaps styles. Selecting a tab
 * loads its remote icon URL through ImageLoader2 on the app executor and makes the title bold
 * black. Deselecting clears Glide on the icon, restores the bundled icon and greys the title. The
 * shared lastIndex field skips repeated selection of the same tab.
 */
package com.mg.yurao.datapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.mg.base.Logger;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.databinding.LayoutMainBottomTabBinding;
import com.mg.yurao.module.glide.GlideHelper;
import com.mg.yurao.utils.ImageLoader2;
import com.mg.yurao.view.TabItem;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BottomTabBarAdapter extends CommonNavigatorAdapter {

    private final List<TabItem> mDataList;
    /**
     * Starts at -1, so the first onSelected, including one for tab 0, applies the selected style.
     */
    private int lastIndex = -1;

    public BottomTabBarAdapter(List<TabItem> list) {
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no tabs.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // The view is inflated without a parent; setContentView then places it inside the
        // CommonPagerTitleView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_bottom_tab, null);
        commonPagerTitleView.setContentView(view);
        LayoutMainBottomTabBinding binding = LayoutMainBottomTabBinding.bind(view);
        binding.tvTitle.setText(mDataList.get(index).getTitle());
        binding.ivIcon.setImageResource(mDataList.get(index).getIconRes());
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Every tab's listener shares lastIndex, so a repeated report of the already
                // selected tab skips reloading the image and restyling.
                if (index == lastIndex) {
                    return;
                }
                lastIndex = index;
                // Load the selected tab's icon off the main thread
                BasicApp.getInstance().getAppComponent().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Here index is the onSelected parameter, which shadows getTitleView's
                        // index; the binding updated is still this tab's.
                        ImageLoader2.loadUrlWithOptionalFade(context, mDataList.get(index).getUrl(), binding.ivIcon, Boolean.TRUE);
                    }
                });
                binding.tvTitle.setTextColor(Color.BLACK);
                binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Glide's target is cleared before the bundled icon is set back, replacing the
                // remote image shown while selected.
                GlideHelper.with(context).clear(binding.ivIcon);
                binding.ivIcon.setImageResource(mDataList.get(index).getIconRes());
                binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvTitle.setTextColor(Color.parseColor("#A2A2A2"));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are only logged here; this listener does not change the selected tab.
                Logger.log("=======setOnClickListener========:" + index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn, so selection shows only through title and icon styling.
        return null;
    }
}
