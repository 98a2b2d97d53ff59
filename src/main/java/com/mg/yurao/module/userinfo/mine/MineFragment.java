/*
 * Shows the account screen: login state, a remaining count read from SecretStore, and a VIP panel,
 * plus rows that open other activities, share the app, ask for a review or check for an update.
 * Setup runs once per view in onViewCreated, and onResume re-reads the count, the user and the VIP
 * state so changes made in other activities appear on return. VIP state is rebuilt from the
 * app-wide subscription LiveData and whenever "NO_AD_COUNT_CHANGE" is posted. The user field, set
 * by updateUserInfo, decides whether the avatar and name row open login or the logout dialog.
 */
package com.mg.yurao.module.userinfo.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.FragmentMineBinding;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.module.setting.SettingsNewActivity;
import com.mg.yurao.module.setting.about.AboutActivity;
import com.mg.yurao.module.setting.feedback.FeedbackActivity;
import com.mg.yurao.module.userinfo.login.LoginActivity;
import com.mg.yurao.module.userinfo.task.TaskActivity;
import com.mg.yurao.module.userinfo.vip.VipActivity;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.utils.ImageLoader2;
import com.mg.yurao.utils.SecretStore;

import store.UserStore;

import java.util.List;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * The logout confirmation currently shown, kept so that a new request or onDestroy can dismiss
     * it rather than stack a second window.
     */
    public ConfirmDialog dialog;
    /**
     * Last user read by updateUserInfo; null means logged out and sends avatar and name clicks to
     * LoginActivity.
     */
    private PhoneUser user;

    /**
     * The argument bundle is empty and nothing reads it back.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs for each new view, so listeners and observers are attached again after the view is
     * recreated; the observers are bound to the view lifecycle and are removed with it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        setupListeners();
    }

    public void initViews() {


    }

    /**
     * Dismisses any open confirmation so the dialog does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setupListeners() {
        //关于我们
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), AboutActivity.class));
            }
        });

        binding.profileLayout.setOnClickListener(this::onFeedbackClick);

        // Two observers share this key, both tied to the view lifecycle. This one refreshes the
        // count, and the one at the end refreshes the VIP state. Every post triggers both,
        // including the empty post sent on logout.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onNoAdCountChanged);
        binding.settingsLayout.setOnClickListener(this::onRateClick);

        // LiveData hands an active observer its current value, so the VIP panel is filled as soon
        // as the view starts, then again on each purchase change.
        BasicApp.getInstance2().getSubscriptionPurchases().observe(getViewLifecycleOwner(), this::updateVipState);

        // The binding names do not match the targets: couponCountTextView and addressLayout both
        // open VipActivity, and aboutLayout opens settings.
        binding.couponCountTextView.setOnClickListener(this::onOpenVipClick);
        binding.addressLayout.setOnClickListener(this::onBuyVipClick);
        binding.aboutLayout.setOnClickListener(this::onSettingsClick);

        // shareLayout checks for updates, feedbackLayout shares, orderLayout opens tasks, and
        // menuLayout and pendingShipIcon both lead to login or logout.
        binding.shareLayout.setOnClickListener(this::onCheckUpdateClick);
        binding.feedbackLayout.setOnClickListener(this::onShareClick);
        binding.orderLayout.setOnClickListener(this::onTaskClick);
        binding.menuLayout.setOnClickListener(this::onUserInfoClick);
        binding.pendingShipIcon.setOnClickListener(this::onAvatarClick);
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onVipStateChanged);


    }

    private void onAvatarClick(View view) {
        if (user == null) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
        } else {
            showLogoutDialog();
        }

    }

    /**
     * The bus payload is ignored; if the app instance or its LiveData is missing, null is passed,
     * which updateVipState treats as no purchases.
     */
    private void onVipStateChanged(String value) {
        updateVipState(BasicApp.getInstance2() == null || BasicApp.getInstance2().getSubscriptionPurchases() == null ? null : BasicApp.getInstance2().getSubscriptionPurchases().getValue());
    }

    private void onUserInfoClick(View view) {
        if (user == null) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
        } else {
            showLogoutDialog();
        }
    }

    /**
     * The payload is ignored; the count is re-read from SecretStore.
     */
    private void onNoAdCountChanged(String value) {
        refreshCoinCount();
    }

    private void onFeedbackClick(View view) {
        startActivity(new Intent(requireContext(), FeedbackActivity.class));
    }

    private void onTaskClick(View view) {


        startActivity(new Intent(requireContext(), TaskActivity.class));
    }

    /**
     * The link is appended right after the share_content string, with no separator added here.
     */
    private void onShareClick(View view) {
        AppUtils.shareText(requireContext(), requireContext().getString(R.string.share_content) + AppConstants.playStoreUrl);
    }

    /**
     * A new AppUpdateManager is made on each click, and only the success result of the query is
     * handled.
     */
    private void onCheckUpdateClick(View view) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(requireContext());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> onUpdateInfo(appUpdateManager, appUpdateInfo));
    }

    private void onSettingsClick(View view) {
        startActivity(new Intent(requireContext(), SettingsNewActivity.class));
    }

    private void onBuyVipClick(View view) {
        startActivity(new Intent(requireContext(), VipActivity.class));
    }

    private void onOpenVipClick(View view) {
        startActivity(new Intent(requireContext(), VipActivity.class));
    }

    private void onRateClick(View view) {
        AppUtils.requestInAppReview(requireActivity());
    }

    /**
     * Activities opened from this screen (login, VIP, tasks) can change these values, so all three
     * are refreshed on each return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCoinCount();
        updateUserInfo();
        updateVipState(BasicApp.getInstance2() == null || BasicApp.getInstance2().getSubscriptionPurchases() == null ? null : BasicApp.getInstance2().getSubscriptionPurchases().getValue());
    }


    /**
     * Builds a label from the purchases, then decides VIP from AppUtils.isVip, with SecretStore's
     * permanent flag overriding both. For example, two purchases with one product each give "NameA
     * NameB    ", since each product name is followed by four spaces.
     */
    public void updateVipState(List<Purchase> purchaseList){
        StringBuilder productIdBuilder = new StringBuilder();

        // A null or empty list leaves the label empty.
        if (purchaseList != null && purchaseList.size() > 0){

            for (int i = 0; i <purchaseList.size();i++){
                // A purchase can carry several product ids, and each one is added.
                for (String productId : purchaseList.get(i).getSkus()){
                    productIdBuilder.append(AppUtils.getVipProductName(requireContext(), productId)).append("    ");
                }
            }

        }
        String productId = productIdBuilder.toString();
        boolean isVip = AppUtils.isVip(requireContext());
        // A VIP without any purchase names falls back to the success string as its label.
        if (isVip && TextUtils.isEmpty(productId)){
            productId = requireContext().getString(R.string.sub_state_successfull);
        }
        SecretStore secretStore = SecretStore.getInstance(requireContext().getApplicationContext());
        boolean isPermanent = secretStore.isPermanent();
        Logger.log("isVip:"+AppUtils.isVip(requireContext())+"\t"+android.os.Process.myTid());
        // The permanent flag replaces the label and forces VIP on, even when isVip returned false.
        if (isPermanent){
            productId = requireContext().getString(R.string.buy_permanent);
            isVip = true;
        }
        // The two branches set the same six views in opposite ways: VIP shows vipLayout,
        // messageIcon and the footer and hides the buy entry couponCountTextView, and non-VIP does
        // the reverse.
        if (isVip){
            binding.vipLayout.setVisibility(View.VISIBLE);
            binding.messageIcon.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(productId)){
                binding.footerTextView.setText(requireContext().getString(R.string.sub_state_successfull));
            } else {
                binding.footerTextView.setText(requireContext().getString(R.string.sub_state_successfull)+": "+productId);
            }
            binding.historyIcon.setVisibility(View.GONE);
            binding.balanceTextView.setVisibility(View.GONE);
            binding.couponCountTextView.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.vipLayout.setVisibility(View.GONE);
            binding.messageIcon.setVisibility(View.GONE);
            binding.historyIcon.setVisibility(View.VISIBLE);
            binding.balanceTextView.setVisibility(View.VISIBLE);
            binding.couponCountTextView.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新币数量态
     */
    public void refreshCoinCount() {
        // The OCR count is shown in nameTextView as a plain number.
        int ocrCount = SecretStore.getInstance(requireContext().getApplicationContext()).getOcrCount();
        binding.nameTextView.setText(String.valueOf(ocrCount));
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; results go to onUpdateResult.
     */
    ActivityResultLauncher<IntentSenderRequest> updateLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> onUpdateResult(result));


    /**
     * Any earlier dialog is dismissed first, so at most one confirmation is held in the dialog
     * field.
     */
    public void showLogoutDialog() {
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ConfirmDialog(requireActivity(), R.style.dialog);
        dialog.show();
        dialog.setTipText(requireContext().getString(R.string.mine_loginout_str));
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Marks the user as logged out in UserStore, then redraws the header;
                // updateUserInfo reads the user again from BasicApp, so the header follows what
                // getPhoneUser returns after this.
                UserStore.getInstance(requireContext().getApplicationContext()).setLoggedIn(false);
                MineFragment.this.user = null;
                updateUserInfo();
                // Posting tells every observer of this key, on this screen and elsewhere, to
                // refresh after logout.
                LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reads the user from BasicApp and redraws the name, avatar and login hint.
     */
    public void updateUserInfo() {
        user = BasicApp.getInstance2().getPhoneUser();

        if (user != null){
            if (!TextUtils.isEmpty(user.getNickName())){
                binding.logoutTextView.setText(user.getNickName());
            } else {
                // Without a nickname, the device brand and model are shown, joined by a space.
                binding.logoutTextView.setText(android.os.Build.BRAND+" "+android.os.Build.MODEL);
            }
            // With an empty icon URL the avatar view is left as it was.
            if (!TextUtils.isEmpty(user.getIconurl())){
                ImageLoader2.loadUrlCircle(requireContext(), user.getIconurl(), binding.pendingShipIcon);
            }
            binding.versionTextView.setVisibility(View.GONE);
        } else {
            // Logged out: shows the login prompt, the default avatar and the hint text.
            binding.versionTextView.setVisibility(View.VISIBLE);
            binding.logoutTextView.setText(requireContext().getString(R.string.personal_common_login));
            binding.pendingShipIcon.setImageResource(R.drawable.personal_avatar_default_login);
            binding.versionTextView.setText(requireContext().getString(R.string.mine_login_tip));
        }
    }

    /**
     * Only UPDATE_AVAILABLE starts a flow, and it uses the IMMEDIATE type; any other availability
     * shows the no-new-version toast.
     */
    private void onUpdateInfo(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // 请求安装更新
            AppUpdateOptions appUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, appUpdateOptions);
        } else {
            showToastById(R.string.update_version_no_new_str);
        }
    }

    /**
     * Only the result code is logged; the screen does nothing else with it.
     */
    private static void onUpdateResult(ActivityResult result) {
        Logger.log("更新结果:" + result.getResultCode());
    }
}
