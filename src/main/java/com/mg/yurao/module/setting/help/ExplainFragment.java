/*
 * Supplies the fragment_explain layout to BaseFragment and, once the activity is created, runs
 * initView and then initData, both of which have empty bodies here.
 */
package com.mg.yurao.module.setting.help;

import android.os.Bundle;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.FragmentExplainBinding;

public class ExplainFragment extends BaseFragment<FragmentExplainBinding> {

    public static ExplainFragment newInstance() {
        return new ExplainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explain;
    }

    @Override
    public void initData() {
    }

    public void initView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super runs first, then view setup comes before data setup.
        initView();
        initData();
    }

}
