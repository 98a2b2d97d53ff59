/*
 * Hosts the tasks screen by putting a TaskFragment, which supplies its own top bar, into
 * task_activity's root_layout.
 */
package com.mg.yurao.module.userinfo.task;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.TaskActivityBinding;

/**
 * The tasks screen: hosts TaskFragment, which draws its own top bar.
 */
public class TaskActivity extends BaseNewActivity<TaskActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.task_activity;
    }

    @Override
    protected void initData() {
        // On recreation the restored fragment is kept, so a new one is added only when none is
        // present.
        if (getSupportFragmentManager().findFragmentById(R.id.root_layout) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, TaskFragment.newInstance()).commit();
        }
    }
}
