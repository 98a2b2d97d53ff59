/*
 * Shows the fragment_explain layout. onActivityCreated calls setupViews and then markLoaded, and
 * both have empty bodies here, so the screen is just the inflated layout.
 */
package com.mg.yurao.module.setting.help;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.ExplainFragmentBinding;

/**
 * 使用说明/帮助中心
 *
 */
public class HelpFragment extends BaseFragment<ExplainFragmentBinding> {


    public static HelpFragment newInstance() {
        return new HelpFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explain;
    }


    public void setupViews() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViews();

        markLoaded();

    }


    /**
     * This override has an empty body, so it replaces whatever the base class does in markLoaded.
     */
    @Override
    public void markLoaded() {

    }


}
