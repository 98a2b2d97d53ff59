/*
 * Hosts the VIP screen by putting a VipFragment, which supplies its own top bar, into
 * vip_center_activity's container.
 */
package com.mg.yurao.module.userinfo.vip;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.VipCenterActivityBinding;

/**
 * The VIP screen: hosts VipFragment, which draws its own top bar.
 */
public class VipActivity extends BaseNewActivity<VipCenterActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.vip_center_activity;
    }

    @Override
    protected void initData() {
        // On recreation the restored fragment is kept, so a new one is added only when none is
        // present.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, VipFragment.newInstance()).commit();
        }
    }
}
