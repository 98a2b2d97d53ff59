/*
 * Shows the remaining translation count and lets the user start or stop screen-capture
 * translation, open an ad screen, or open a help screen from the options menu. The field mIsRun
 * mirrors whether CaptureService is running, and the start/stop button label is drawn from it.
 * onResume and bus events re-read that state and the count, so the screen catches up with changes
 * made elsewhere. onActivityCreated must run initView before any click can use the binding.
 */
package com.mg.yurao.module.userinfo.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.BaseUtils;
import com.mg.base.MmkvUtils;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.service.CaptureService;
import com.mg.translation.utils.AppConstants;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.FragmentTimeBinding;
import com.mg.yurao.module.ad.AdActivity;
import com.mg.yurao.module.setting.help.ExplainActivity;
import com.mg.yurao.utils.EncryptedSharedPreferencesUtils;
import com.mg.yurao.utils.LogManager;
import com.mg.yurao.utils.Utils;

public class TimeFragment extends BaseFragment<FragmentTimeBinding> {

    /**
     * Cached running state of CaptureService; only a service check sets it true, while the stop
     * click sets it false at once.
     */
    private boolean mIsRun;

    public static TimeFragment newInstance() {
        Bundle args = new Bundle();
        TimeFragment fragment = new TimeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the explain item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        iniObserveForever();
    }

    public void iniObserveForever(){
        // The event's Boolean payload is ignored; the running state is queried again from the
        // system instead.
        LiveEventBus.get(AppConstants.FLOATVIEW_STATE_CHANGE_ACTION, Boolean.class).observe(this, event -> {
            updateStatBtnState();
        });

        // The String payload is ignored; the count is reread from storage.
        LiveEventBus.get("NO_AD_COUNT_CHANGE",String.class).observe(this, time -> {
            uploadCount();
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void uploadCount() {
        int count = EncryptedSharedPreferencesUtils.getInstance().getTranslateCount();
        // The count is concatenated into a String because setText(int) would treat the number as a
        // resource id.
        mViewDataBinding.translateTimeTextview.setText(""+count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried on every resume because the service may have started or stopped while this
        // screen was hidden.
        mIsRun = BaseUtils.isServiceWork(mContext, CaptureService.class.getName());
        setRunBtnState();
        uploadCount();
        updateStatBtnState();
    }

    public void updateStatBtnState(){
        mIsRun = BaseUtils.isServiceWork(mContext, CaptureService.class.getName());
        setRunBtnState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.translate, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == R.id.action_explain){
            Intent intent = new Intent(mContext, ExplainActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化视图
     * */
    public void initView(){
        mViewDataBinding.lookVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long time = MmkvUtils.getInstance().getLong("new_load_ad_data",0L);
                // The cooldown is 5*60*1000 = 300000 ms; a stored time 120000 ms ago gives 120000
                // < 300000, so a toast is shown. The default of 0 makes the first press always
                // pass.
                if( (System.currentTimeMillis() - time) < 5 * 60 * 1000){
                    showToastLong(getString(R.string.task_space_time_str));
                }else{
                    Intent intent = new Intent(mContext, AdActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        mViewDataBinding.translationStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mIsRun){
                    TranslationUtil.stopTranslation(mActivity);
                    mIsRun=false;
                    setRunBtnState();
                }else{
                    int count = EncryptedSharedPreferencesUtils.getInstance().getTranslateCount();
                    // Starting needs a positive count or VIP status. mIsRun is left unchanged
                    // here; the label updates later through the state-change event or onResume.
                    if(count>0 || Utils.isVip()){
                        TranslationUtil.startTranslation(mActivity);

                    }else{
                        startExpireDialog(getString(R.string.translation_vip_expire_tips));
                    }
                }
            }
        });
    }

    public void setRunBtnState(){
        LogManager.e("===mIsRun:="+mIsRun);
        // Chooses the stop label while running, otherwise the start label.
        mViewDataBinding.translationStartBtn.setText(mIsRun? getString(R.string.translation_stop_translation_str):getString(R.string.translation_start_translation_str));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time;
    }

}
