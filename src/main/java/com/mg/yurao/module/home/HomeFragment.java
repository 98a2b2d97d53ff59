/*
 * Drives the home screen: it fills the labels for source language, target language, OCR engine and
 * translation engine from MmkvCache through TranslationManager, and toggles CaptureService from
 * one button. A tap on that button either stops the running service or checks four API credentials
 * and then the OCR quota or VIP status. If those pass, it launches TranslationActivity through
 * captureLauncher and moves the task to the back if the service came up. LiveEventBus events and
 * subscription updates make it re-read the cache or the service state instead of using the event
 * payload. The toggle, the icon and the refresh path all share the captureRunning flag.
 */
package com.mg.yurao.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Analytics;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.TranslationManager;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.service.CaptureService;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TranslateUtils;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.HomeFragmentBinding;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.module.ad.AdActivity;
import com.mg.yurao.module.pop.AdSettingDialog;
import com.mg.yurao.module.pop.OcrTypeDialog;
import com.mg.yurao.module.pop.TranslateTypeDialog;
import com.mg.yurao.module.setting.SettingsNewActivity;
import com.mg.yurao.module.setting.help.ExplainActivity;
import com.mg.yurao.module.userinfo.vip.VipActivity;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.utils.SecretStore;

import java.util.List;

import language.Language;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> {

    private CloudUserViewModel homeViewModel;
    /**
     * Mirrors whether CaptureService is running. It is re-read from the service in onResume and on
     * FLOATVIEW_STATE_CHANGE_ACTION, and is only written locally when capture is stopped.
     */
    private boolean captureRunning;
    private TranslateTypeDialog bottomDialog2;
    private AdSettingDialog popupDialog;
    private OcrTypeDialog ocrTypeDialog;

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; registering later, for example inside a click handler,
     * throws. Its callback is onCapturePermissionResult.
     */
    ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCapturePermissionResult);

    /**
     * Checks run in a fixed order: a running service is stopped first. Otherwise any missing Baidu
     * or Youdao credential sends the user to ensureApiKey and stops, then the quota gate runs.
     * Only when all of these pass is TranslationActivity launched.
     */
    private void onTranslateClick(View view) {
        if (captureRunning) {
            TranslationLauncher.stopCaptureService(requireContext());
            // The flag is cleared right away instead of waiting for FLOATVIEW_STATE_CHANGE_ACTION,
            // so the icon flips at once.
            captureRunning = false;
            updateCaptureIcon();
            return;
        }
        // Any one of the four values being empty is enough to stop here, so a partly stored key
        // set still leads to the API key prompt.
        if (TextUtils.isEmpty(TranslateUtils.getBaiduAppId())) {
            ensureApiKey();
            return;
        }
        if (TextUtils.isEmpty(TranslateUtils.getBaiduSecret())) {
            ensureApiKey();
            return;
        }
        if (TextUtils.isEmpty(TranslateUtils.getYoudaoAppSecret())) {
            ensureApiKey();
            return;
        }
        if (TextUtils.isEmpty(TranslateUtils.getYoudaoAppKey())) {
            ensureApiKey();
            return;
        }
        // VIP status is checked only when the OCR count is 0 or below. For example, a count of 3
        // proceeds without a VIP check. A count of 0 for a non-VIP user shows the expiry tips and
        // returns. A count of 0 for a VIP user proceeds.
        int count = SecretStore.getInstance(requireContext().getApplicationContext()).getOcrCount();
        if (count <= 0) {
            boolean subStatus = AppUtils.isVip(requireContext());
            if (!subStatus) {
                showProgressDialog(
                        requireContext().getString(R.string.translation_vip_expire_tips));
                return;
            }
        }
        // The result comes back to onCapturePermissionResult. The analytics event is logged right
        // after launching, whatever the later outcome.
        Intent intent = new Intent(requireContext(), TranslationActivity.class);
        captureLauncher.launch(intent);
        Analytics.logEvent(requireContext(), "click_home_float_btn");
    }

    private void onPopupClick(View view) {
        showPopupDialog();
    }

    private void onOcrSettingClick(View view) {
        showOcrTypeDialog(requireContext().getString(R.string.ocr_setting_translation_title),
                TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypes());
    }

    /**
     * Decides by asking whether CaptureService is running, not by the ActivityResult's code. When
     * the service is running, the whole task is moved to the back, not just this activity.
     */
    private void onCapturePermissionResult(ActivityResult result) {
        boolean running = OcrAppUtils.isServiceRunning(requireContext(), CaptureService.class.getName());

        if (running) {
            requireActivity().moveTaskToBack(true);
        }
        Logger.log("====================申请截图权限=======:" + running);
    }

    /**
     * Callback for the key request. The loading dialog is dismissed in both branches. A non-null
     * key set is held on the app instance and also persisted through SecretStore; null counts as a
     * failed fetch.
     */
    private void onApiKeyLoaded(ApiKeyVO vo) {
        dismissLoadingDialog();
        if (vo != null) {
            BasicApp.getInstance2().setApiKey(vo);
            //缓存key
            SecretStore.getInstance(requireContext().getApplicationContext()).saveApiKeys(vo);
            showToast(requireContext().getString(R.string.main_get_success_str));
        } else {
            showToast(requireContext().getString(R.string.main_get_fail_str));
        }
    }

    /**
     * Needs homeViewModel, which is set in onViewCreated. Because the LiveData is observed with
     * the view lifecycle owner, the observer is removed when the view is destroyed.
     */
    private void requestApiKey() {
        showLoading();
        homeViewModel.fetchApiKeys(requireContext()).observe(getViewLifecycleOwner(), this::onApiKeyLoaded);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The previous dialog is dismissed and dropped before a new one is built, so repeated taps
     * leave a single dialog on screen.
     */
    private void showBottomDialog() {
        if (bottomDialog2 != null) {
            bottomDialog2.dismiss();
            bottomDialog2 = null;
        }
        bottomDialog2 = new TranslateTypeDialog(requireActivity(), R.style.BottomDialogStyle);
        bottomDialog2.show();
    }

    /**
     * The country name handed to the dialog is the source label's current text, including any
     * auto-Latin suffix added by refreshSourceLanguage.
     */
    private void showOcrTypeDialog(String titleName, List<OcrTypeVO> list) {
        if (ocrTypeDialog != null) {
            ocrTypeDialog.dismiss();
            ocrTypeDialog = null;
        }
        ocrTypeDialog = new OcrTypeDialog(requireActivity(), R.style.BottomDialogStyle);
        ocrTypeDialog.show();
        ocrTypeDialog.setTitleText(titleName);
        ocrTypeDialog.setCountryName(binding.textFive.getText().toString());
        ocrTypeDialog.setOcrTypes(list);
    }

    /**
     * This and the following event handlers ignore their payload and re-read state from the cache,
     * the service check or the VIP check, so the labels always come from stored values.
     */
    private void onSourceLanguageChange(String countryCode) {
        refreshSourceLanguage();
    }

    private void onTranslateLanguageChange(String countryCode) {
        refreshTranslateLanguage();
    }

    /**
     * The source label is refreshed too, since it is resolved through TranslationManager's OCR
     * language lookup.
     */
    private void onOcrTypeChange(String ocrCode) {
        refreshOcrType();
        refreshSourceLanguage();
    }

    private void onTranslateTypeChange(String translateCode) {
        refreshTranslateType();
    }

    private void onNoAdCountChange(String countStr) {
        updateSubState();
    }

    /**
     * The Boolean is ignored; refreshCaptureState asks the system whether CaptureService is
     * running.
     */
    private void onCaptureStateChange(Boolean captureOn) {
        refreshCaptureState();
    }

    private void onVipInfoChange(List list) {
        updateSubState();
    }

    private void onBottomDialogClick(View view) {
        showBottomDialog();
    }

    private void onChatAdClick(View view) {
        AppUtils.openAppStore(requireContext(), "com.mg.chat");
        Analytics.logEvent(requireContext(), "ad_chat_click");
    }

    private void onSubtitleAdClick(View view) {
        AppUtils.openAppStore(requireContext(), "com.mg.subtitle.google");
        Analytics.logEvent(requireContext(), "ad_subtitle_click");
    }

    private void onVoiceAdClick(View view) {
        AppUtils.openAppStore(requireContext(), "com.subtitle.voice");
        Analytics.logEvent(requireContext(), "ad_voice_click");
    }

    private void onExplainClick(View view) {
        startActivity(new Intent(requireContext(), ExplainActivity.class));
    }

    private void onSettingsClick(View view) {
        startActivity(new Intent(requireContext(), SettingsNewActivity.class));
    }

    private void onVipClick(View view) {
        startActivity(new Intent(requireContext(), VipActivity.class));
    }

    private void onAdShowClick(View view) {
        Analytics.logEvent(requireContext(), "home_show_ad_click");
        Intent intent = new Intent(requireContext(), AdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void onCaptureOnClick(View view) {
        showBottomDialog(true, 0);
    }

    private void onCaptureOffClick(View view) {
        showBottomDialog(false, 0);
    }

    /**
     * Shows open_n while capture is running and close_n otherwise. It reads only the flag, so
     * callers must update captureRunning before calling it.
     */
    public void updateCaptureIcon() {
        binding.imageTen.setImageResource(captureRunning ? R.mipmap.open_n : R.mipmap.close_n);
    }

    /**
     * Unlike the other dialogs, the previous one is dismissed only if it is still showing, then
     * replaced.
     */
    public void showPopupDialog() {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        popupDialog = new AdSettingDialog(requireActivity());
        popupDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        BasicApp.getInstance2().setRequestingPermission(false);
        refreshCaptureState();
        updateSubState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment's own ViewModelStore, so the view model belongs to this fragment
        // rather than to the activity.
        homeViewModel = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory()).get(CloudUserViewModel.class);
        // Order matters here. markLoaded wires the row and text clicks, and refreshAllData fills
        // the labels from the cache. bindListeners then wires the toggle, swap and popup icons,
        // and observeEvents subscribes to changes. homeViewModel is assigned first because the
        // toggle can lead to requestApiKey.
        markLoaded();
        refreshAllData();
        bindListeners();
        observeEvents();
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        binding.rowTwo.setOnClickListener(this::onCaptureOnClick);
        binding.rowThree.setOnClickListener(this::onCaptureOffClick);
        binding.rowFour.setOnClickListener(this::onOcrSettingClick);
        binding.rowFive.setOnClickListener(this::onBottomDialogClick);

        binding.rowOne.setOnClickListener(this::onChatAdClick);
        binding.rowSix.setOnClickListener(this::onSubtitleAdClick);
        binding.rowNine.setOnClickListener(this::onVoiceAdClick);

        binding.textFour.setOnClickListener(this::onExplainClick);
        binding.textSeven.setOnClickListener(this::onSettingsClick);
        binding.textEleven.setOnClickListener(this::onVipClick);
        binding.textThirteen.setOnClickListener(this::onAdShowClick);
    }

    public void ensureApiKey() {
        showChoiceDialog(this::requestApiKey);
    }

    public void refreshCaptureState() {
        captureRunning = OcrAppUtils.isServiceRunning(requireContext(), CaptureService.class.getName());
        updateCaptureIcon();
    }

    /**
     * VIP users see the subscribed text. Everyone else sees the remaining OCR count, for example
     * "5", which is the same count that gates onTranslateClick.
     */
    public void updateSubState() {
        boolean subStatus = AppUtils.isVip(requireContext());
        if (subStatus) {
            //订阅状态
            binding.textTwo.setText(requireContext().getString(R.string.sub_state_successfull));
        } else {
            //未订阅
            int count = SecretStore.getInstance(requireContext().getApplicationContext()).getOcrCount();
            binding.textTwo.setText(String.valueOf(count));
        }
    }

    /**
     * The bus observers use the view lifecycle. The subscription observer uses the view
     * lifecycle and is skipped if the app instance is null.
     */
    public void observeEvents() {
        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).observe(getViewLifecycleOwner(), this::onSourceLanguageChange);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onTranslateLanguageChange);
        LiveEventBus.get(AppConstants.OCR_TYPE_CHANGE_ACTION, String.class).observe(getViewLifecycleOwner(), this::onOcrTypeChange);
        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onTranslateTypeChange);
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onNoAdCountChange);
        //监听服务开启或关闭事件
        LiveEventBus.get(AppConstants.FLOATVIEW_STATE_CHANGE_ACTION, Boolean.class)
                .observe(getViewLifecycleOwner(), this::onCaptureStateChange);
        if (BasicApp.getInstance2() != null) {
            BasicApp.getInstance2().getSubscriptionPurchases().observe(getViewLifecycleOwner(),
                    this::onVipInfoChange);
        }
    }

    public void refreshAllData() {
        refreshSourceLanguage();
        refreshTranslateLanguage();
        refreshOcrType();
        refreshTranslateType();
    }

    public void refreshOcrType() {
        // Falls back to flag 2 when nothing is stored. If no engine matches the flag, the label
        // keeps its previous text.
        int ocrType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("ocr_type", 2);
        OcrTypeVO ocrTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypeByFlag(ocrType);
        if (ocrTypeVO != null) {
            binding.textTen.setText(ocrTypeVO.getName());
        }
    }

    public void refreshSourceLanguage() {
        // The code may be null when nothing is stored. If the lookup yields null, the label keeps
        // whatever it showed before.
        String countryCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("source_country_language", null);
        Language language = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(countryCode);
        if (language != null) {
            String countryName = requireContext().getString(language.getNameResId());
            // For an auto-Latin language the label becomes the name, a space, and the auto-Latin
            // text in parentheses.
            if (TranslateUtils.isAutoLatin(language)) {
                countryName = countryName + " (" + requireContext().getString(R.string.auto_latin_str) + ")";
            }
            binding.textFive.setText(countryName);
        }
    }

    public void refreshTranslateLanguage() {
        String countryCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("translate_country_language", null);
        Language language = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(countryCode);
        if (language != null) {
            binding.textSix.setText(requireContext().getString(language.getNameResId()));
        }
    }

    public void refreshTranslateType() {
        // Same fallback as refreshOcrType: flag 2 by default, and the label is left unchanged when
        // no engine matches.
        int translateType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
        TranslateTypeVO translateTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(translateType);
        if (translateTypeVO != null) {
            binding.textTwelve.setText(translateTypeVO.getName());
        }
    }

    public void bindListeners() {
        binding.imageTen.setOnClickListener(this::onTranslateClick);
        // Swaps the source and target language codes. The target must also appear in the OCR
        // language list, and the source in the translation language list. If either index is -1, a
        // toast names the engine and language and nothing is saved. Only when both pass are the
        // codes written crosswise and both labels refreshed, so source A with target B becomes
        // source B with target A.
        binding.imageFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交换语言
                String translateCountryCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("translate_country_language", null);
                Language translateLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(translateCountryCode);
                int translateIndex = TranslationManager.getInstance(requireContext().getApplicationContext()).ocrLanguageIndex(translateCountryCode, false);
                if (translateIndex == -1) {
                    int ocrType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("ocr_type", 2);
                    OcrTypeVO ocrTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypeByFlagOrFirst(ocrType);
                    if (ocrTypeVO != null) {
                        showToast(ocrTypeVO.getName() + " " + requireContext().getString(R.string.ocr_unknow_tips)
                                + " " + requireContext().getString(translateLanguage.getNameResId()));
                    }
                    return;
                }
                String sourceCountryCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("source_country_language", null);
                Language sourceLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(sourceCountryCode);
                int sourceIndex = TranslationManager.getInstance(requireContext().getApplicationContext()).translateLanguageIndex(sourceCountryCode, false);
                if (sourceIndex == -1) {
                    // The toast names the stored translation engine, which defaults to flag 2.
                    int translateType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
                    TranslateTypeVO translateTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(translateType);
                    if (translateTypeVO != null) {
                        showToast(translateTypeVO.getName() + " " + requireContext().getString(R.string.translate_unknow_tips)
                                + " " + requireContext().getString(sourceLanguage.getNameResId()));
                    }
                    return;
                }
                // Both writes happen before the refreshes, because those refreshes read the codes
                // back from the cache.
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("source_country_language", translateCountryCode);
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("translate_country_language", sourceCountryCode);
                refreshSourceLanguage();
                refreshTranslateLanguage();
            }
        });
        binding.imageThree.setOnClickListener(this::onPopupClick);
    }
}
