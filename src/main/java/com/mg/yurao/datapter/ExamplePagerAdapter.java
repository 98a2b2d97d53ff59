/*
 * Turns each string of a list into one full-page, centered, black TextView, uses that view itself
 * as the page key, and reuses the string as the page title.
 */
package com.mg.yurao.datapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private final List<String> mDataList;

    public ExamplePagerAdapter(List<String> datas) {
        mDataList = datas;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their own view, so a view matches only its own key.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Looks up the page's text in the current list so pages survive a reorder. With the list
        // changed from [A, B, C] to [C, A], page A reports 1 and page B reports POSITION_NONE, so
        // the pager removes B. Duplicate strings resolve to the first match.
        String title = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
