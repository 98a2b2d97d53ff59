/*
 * Lays the adapter's titles out in a row and passes page selection and scrolling to them. Unlike
 * the library's navigator, the indicator receives no page events here, and the scrolling row is
 * never moved to keep the selected title in view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's common navigator (not served): lays the adapter's title views out
 * in a row (in adjust mode each takes an equal share of the width, otherwise the row scrolls) and
 * tells them when their page is selected, deselected, left or entered. Written from the app's
 * calls; MagicIndicator builds it when it is set and hands it the page events.
 */
public class CommonNavigator extends FrameLayout {
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;
    private int selectedIndex = -1;
    private float lastPositionSum;
    private int scrollState = ViewPager2.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The library's navigator watches its adapter for data changes. This stub rebuilds only when
     * setAdapter or setAdjustMode is called after it is attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) {
            init();
        }
    }

    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        removeAllViews();
        titleViews.clear();
        if (adapter == null) {
            return;
        }
        IPagerIndicator indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        LinearLayout titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) titleView, lp);
            }
        }
        if (adjustMode) {
            addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= titleViews.size()) {
            selectedIndex = -1;
        }
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = position;
        if (previous != -1 && previous != position) {
            titleViews.get(previous).onDeselected(previous, titleViews.size());
        }
        titleViews.get(position).onSelected(position, titleViews.size());
    }

    /**
     * Between two pages, the page the pager moves away from is left and the other entered, both
     * by the share of the way covered.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float positionSum = position + positionOffset;
        boolean leftToRight = positionSum >= lastPositionSum;
        lastPositionSum = positionSum;
        int next = position + 1;
        if (scrollState == ViewPager2.SCROLL_STATE_IDLE || positionOffset == 0f || next >= titleViews.size()) {
            return;
        }
        int count = titleViews.size();
        if (leftToRight) {
            titleViews.get(position).onLeave(position, count, positionOffset, true);
            titleViews.get(next).onEnter(next, count, positionOffset, true);
        } else {
            titleViews.get(next).onLeave(next, count, 1f - positionOffset, false);
            titleViews.get(position).onEnter(position, count, 1f - positionOffset, false);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
