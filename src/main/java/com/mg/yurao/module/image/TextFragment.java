/*
 * Text translation screen where the user types, dictates or brings in text and gets a result that
 * can be copied or read aloud. Source and target language codes and the translation type live in
 * MmkvCache, shared with other screens, and LiveEventBus events make this fragment refresh its
 * labels and clear stale results when they change. Setup runs in onViewCreated in this order: view
 * model, event observers, markLoaded, listeners, optional auto-translate, then text-to-speech. A
 * stored translation counter decides when non-VIP users are shown interstitial or video ads. A
 * missing secret or offline model leads to dialogs that fetch keys or download the model.
 */
package com.mg.yurao.module.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import language.Language;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.ad_module.interstitial.InterstitialManager;
import com.mg.ad_module.video.VideoAdManager;
import com.mg.base.Analytics;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.GoogleTranslator6;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TranslateUtils;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.TextFragmentBinding;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.module.pop.TranslateTypeDialog;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.utils.SecretStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import translate.TranslateCallback;

public class TextFragment extends BaseFragment<TextFragmentBinding> {
    /**
     * Held so a new prompt can dismiss the previous one before it opens.
     */
    private ConfirmDialog langDialog;// 语言下载对话框
    /**
     * Held for the same reason: showTranslateTypeDialog dismisses the old dialog before building a
     * new one.
     */
    private TranslateTypeDialog bottomDialog3;// 更多类型
    /**
     * Created in onViewCreated and used only to fetch API keys.
     */
    private CloudUserViewModel viewModel;

    /**
     * Null before initTts runs, after engine initialization fails, and after setLanguage reports a
     * missing or unsupported language; speakResult does nothing while it is null.
     */
    private TextToSpeech tts;
    /**
     * Starts from the "source" argument and is overwritten with the edit text on each translate
     * click. translate() and the copy button use this value, not whatever is typed now.
     */
    private String sourceText;
    /**
     * Prefilled result from the "dest" argument; when it is non-empty it is shown and
     * auto-translate is skipped.
     */
    private String destText;
    private boolean hideTitle;
    /**
     * Compared with the stored counter using a strict greater-than, so a count of 81 triggers ads
     * and 80 does not.
     */
    private final int translateLimit = 80;// 翻译次数控制
    /**
     * Checks run in order: empty text shows a toast, then the keyboard is hidden, then an empty
     * secret opens the key-fetch choice dialog instead of translating.
     */
    private void onTranslateClick(View view) {
        sourceText = binding.translationResultSourceEditText.getText().toString();
        if (TextUtils.isEmpty(sourceText)) {
            showToast(getResources().getString(R.string.result_edittext_empty_str));
            return;
        }
        hideKeyboard();
        if (TextUtils.isEmpty(TranslateUtils.getBaiduSecret())) {
            // 提示未获取授权
            showChoiceDialogForModel();
            return;
        }
        Analytics.logEvent(requireContext(), "text_translate");
        translate();
    }
    private void onMoreClick(View view) {
        showTranslateTypeDialog();
    }
    /**
     * 语言切换
     * @param view
     */
    private void swapLanguages(View view) {
        // Both codes are read before either is written, so the swap does not overwrite one with
        // the other.
        String source = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_source_country_language", null);
        String target = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
        MmkvCache.getInstance(requireContext().getApplicationContext()).putString("text_source_country_language", target);
        MmkvCache.getInstance(requireContext().getApplicationContext()).putString("text_translate_country_language", source);
        updateSourceLanguageLabel();
        updateTargetLanguageLabel();
        // The old result belongs to the previous direction, so it is cleared.
        binding.translationResultTranslateTextView.setText("");
    }

    /**
     * Activity-result launchers must be registered before the fragment is created, hence the field
     * initializers. Any return from ImageActivity goes to onImageResult, whatever its result code.
     */
    ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onImageResult(result));
    private void startVoiceInput(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // 使用自由格式的语言模型，支持语音识别各种语言
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // launch throws when no app handles speech recognition; that case is caught and reported
        // with a toast.
        try {
            voiceLauncher.launch(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
            showToast(getString(R.string.voice_error_tips));
        }

    }

    /**
     *  播放结果
     */
    private void speakResult(View view) {
        // Trimmed, so whitespace-only results are not spoken.
        String text = binding.translationResultTranslateTextView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (null == tts) {
            return;
        }
        String translateCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
        Language translateLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(translateCode);
        if (translateLanguage == null) {
            return;
        }
        // 设置语言
        int result = tts.setLanguage(Locale.forLanguageTag(translateLanguage.getCode()));
        // On missing data or an unsupported language the engine is shut down and dropped, so later
        // taps do nothing until initTts runs again on the next view creation.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.shutdown();
            tts = null;
            Toast.makeText(requireContext(), requireContext().getString(R.string.speed_error_tips_str), Toast.LENGTH_SHORT).show();
            return;
        }
        if (tts != null) {
            //设置语调,1.0表示正常，大于1，声音会比较尖锐
            tts.setPitch(1);
            // QUEUE_FLUSH cuts off any speech still playing; the current time in milliseconds
            // serves as the utterance id.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, ""+System.currentTimeMillis());
        }
    }

    ActivityResultLauncher<Intent> voiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->onVoiceResult(result));
    /**
     * Passes false, so showing the ad here never resets the translation counter.
     */
    private void onImageResult(ActivityResult result) {
        if (result == null) {
            return;
        }
        Logger.log("返回结果:"+result.getResultCode());
        showAd(false);
    }

    private void  onVoiceResult(ActivityResult result) {
        // Only the first match replaces the source text. Any non-OK result, including the user
        // cancelling, shows the error toast.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ArrayList<String> matches = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            //匹配的字符串列表
            if (matches != null && matches.size() > 0) {
                binding.translationResultSourceEditText.setText(matches.get(0));
            }
        } else {
            showToast("recognition error");
        }
    }

    /**
     * A null value means the fetch failed. On success the keys are set on the app instance and
     * also saved through SecretStore.
     */
    private void onApiKeyResult(ApiKeyVO vo) {
        dismissLoadingDialog();
        if (vo != null) {
            BasicApp.getInstance2().setApiKey(vo);
            SecretStore.getInstance(requireContext().getApplicationContext()).saveApiKeys(vo);
            showToast(requireContext().getString(R.string.main_get_success_str));
        } else {
            showToast(requireContext().getString(R.string.main_get_fail_str));
        }
    }
    private void fetchApiKey() {
        showLoading();
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // each call adds a new observer.
        viewModel.fetchApiKeys(requireContext()).observe(getViewLifecycleOwner(), vo -> onApiKeyResult(vo));
    }
    /**
     * No source or result text; the fragment's toolbar stays visible.
     */
    public static TextFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("hideTitle", false);
        TextFragment fragment = new TextFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The arguments survive recreation and are read back in onCreate.
     */
    public static TextFragment newInstance(boolean hideTitle, String text, String dest) {
        Bundle args = new Bundle();
        args.putString("source", text);
        args.putString("dest", dest);
        args.putBoolean("hideTitle", hideTitle);
        TextFragment fragment = new TextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 翻译工具类型
     */
    private void showTranslateTypeDialog() {
        if (bottomDialog3 != null) {
            bottomDialog3.dismiss();
            bottomDialog3 = null;
        }
        bottomDialog3 = new TranslateTypeDialog(requireActivity(), R.style.BottomDialogStyle);
        bottomDialog3.show();
    }
    /**
     * The event payload is ignored; the label is re-read from MmkvCache, and the result is cleared
     * because it was made for the old pair.
     */
    private void onSourceLanguageChanged(String language) {
        updateSourceLanguageLabel();
        binding.translationResultTranslateTextView.setText("");
    }
    private void onTargetLanguageChanged(String language) {
        updateTargetLanguageLabel();
        binding.translationResultTranslateTextView.setText("");
    }
    private void onTranslateTypeChanged(String language) {
        updateTranslateTypeIcon();
    }

    /**
     * 原文
     * @param view
     */
    private void onSourceSpeakClick(View view) {
        // The source and target taps differ only in the boolean they pass.
        showBottomDialog(true, 1);
    }
    private void onTargetSpeakClick(View view) {
        showBottomDialog(false, 1);
    }
    /**
     * On failure the speaker button is hidden and the engine reference dropped, so speakResult
     * returns early.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            binding.speedTypeImageView.setVisibility(View.VISIBLE);
        } else {
            binding.speedTypeImageView.setVisibility(View.GONE);
            tts = null;
        }
    }
    /**
     * Copies the sourceText field, which is the last translated text or the initial argument, and
     * can differ from the current edit text.
     */
    private void onCopySource(View view) {
        OcrAppUtils.copyToClipboard(requireContext(), sourceText);
        showToast(requireContext().getString(R.string.translate_copy_str));
    }
    private void onCameraTopClick(View view) {
        Analytics.logEvent(requireContext(), "camera_top");
        openImageActivity();
    }
    private void onCameraClick(View view) {
        Analytics.logEvent(requireContext(), "camera");
        openImageActivity();
    }
    private void onCopyResult(View view) {
        OcrAppUtils.copyToClipboard(requireContext(), binding.translationResultTranslateTextView.getText().toString());
        showToast(requireContext().getString(R.string.translate_copy_str));
    }
    private void clearSource(View view) {
        binding.translationResultSourceEditText.setText("");
    }

    /**
     * 预加载视频及插屏广告
     */
    public void showAdIfNeeded() {
        // VIP users get no preloading. Otherwise each ad type loads only when it is not already
        // ready, so repeated calls do not reload.
        if (AppUtils.isVip(requireContext())) {
            return;
        }
        if (!InterstitialManager.getInstance().isReady()) {
            InterstitialManager.getInstance().cacheAd(requireContext());
        }
        if (!VideoAdManager.getInstance().isReady()) {
            VideoAdManager.getInstance().load(requireContext());
        }
    }

    /**
     * 下载离线语言包
     */
    public void downloadOfflineModel(String tips, String sourceLanguage, String targetLanguage) {
        // Any prompt still open is dismissed so only one shows at a time.
        if (null != langDialog) {
            langDialog.dismiss();
            langDialog = null;
        }
        langDialog = new ConfirmDialog(requireActivity(), R.style.dialog);
        langDialog.show();
        langDialog.setTipText(tips);
        langDialog.setConfirmText(requireContext().getString(R.string.download_title_str));
        langDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // A new translator is built for each confirm and closed in both the success and
                // error callbacks. The loading dialog opens after the download starts, and either
                // callback dismisses it.
                GoogleTranslator6 googleTranslator = new GoogleTranslator6(requireContext());
                googleTranslator.rebuildTranslator();
                googleTranslator.updateLanguagePair(sourceLanguage, targetLanguage);
                googleTranslator.downloadModel(
                        unused -> {
                            googleTranslator.close();
                            showToastById(R.string.google_offline_language_download_success_str);
                            dismissLoadingDialog();
                        },
                        error -> {
                            googleTranslator.close();
                            showToastById(R.string.google_offline_language_download_error_str);
                            dismissLoadingDialog();
                        }
                );
                showLoadingDialog(true, requireContext().getString(R.string.downloading_language));
            }

            @Override
            public void onCancel() {

            }
        });
    }
    public void showChoiceDialogForModel() {
        // Confirming the choice dialog starts fetchApiKey, which shows loading until the keys
        // arrive.
        showChoiceDialog(() -> fetchApiKey());
    }
    /**
     * VIP users only have the counter reset to 0. Otherwise an interstitial is tried first, then a
     * video ad, else nothing. With ocr set, the counter resets to 0 when the ad reports its show
     * result, whether or not it succeeded.
     */
    public void showAd(boolean ocr) {
        if (AppUtils.isVip(requireContext())) {
            MmkvCache.getInstance(requireContext().getApplicationContext()).putInt("ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE", 0);
            return;
        }
        if (InterstitialManager.getInstance().isReady()) {
            Logger.log("显示插屏广告");
            InterstitialManager.getInstance().showAd(requireActivity(), new InterstitialManager.ShowListener() {
                @Override
                public void onShowResult(boolean success, String error) {
                   if (ocr) {
                        MmkvCache.getInstance(requireContext().getApplicationContext()).putInt("ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE", 0);
                    }
                }
                @Override
                public void onDismissed(boolean wasShown) {
                    // Releases the interstitial after dismissal; the next one is cached by
                    // showAdIfNeeded.
                    InterstitialManager.getInstance().closeAd();
                }
            });
        } else {
            Logger.log("没有加载好插屏广告");
            if (VideoAdManager.getInstance().isReady()) {
                Logger.log("显示视频广告");
                VideoAdManager.getInstance().showAd(requireActivity(), new VideoAdManager.ShowCallback() {
                    @Override
                    public void onShowResult(boolean success, String error) {
                       if (ocr) {
                            MmkvCache.getInstance(requireContext().getApplicationContext()).putInt("ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE", 0);
                        }
                    }
                    @Override
                    public void onClose(boolean completed) {
                        // After a video closes, another is loaded right away so one may be ready
                        // next time.
                        VideoAdManager.getInstance().closeAd();
                        VideoAdManager.getInstance().load(requireContext());
                    }
                });
            } else {
                Logger.log("没有加载好广告");
            }
        }
    }
    /**
     * Ads are preloaded before leaving, so one may be ready when onImageResult runs on return.
     */
    public void openImageActivity() {
        showAdIfNeeded();
        imageLauncher.launch(new Intent(requireContext(), ImageActivity.class));
    }

    /**
     * 执行翻译
     */
    public void translate() {
        // 获取语言类型
        String locale = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_source_country_language", null);
        // Languages and the counter are read once and captured by the callback, so a language
        // change during the request does not affect its handling.
        String translateCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
        int count = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE", 0);
        binding.loadingProgressBar.setVisibility(View.VISIBLE);
        // Example: a stored count of 81 preloads ads now. On success 82 is stored and showAd(true)
        // runs; once an ad reports its result the counter goes back to 0, and otherwise every
        // later success tries again.
        if (count > translateLimit) {
            showAdIfNeeded();
        }
        TranslationManager.getInstance(requireContext().getApplicationContext()).translateText(sourceText, locale, translateCode, new TranslateCallback() {
            @Override
            public void onSuccess(List<OcrResultVO> translationResults, String combinedText, int code, Bitmap bitmap, int width, int height) {
                // The callback can arrive after the fragment is detached; returning early avoids
                // touching binding or requireContext then.
                if (!isAdded()) return;
                binding.loadingProgressBar.setVisibility(View.GONE);
                binding.translationResultTranslateTextView.setText(combinedText);
                binding.translationResultTranslateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                MmkvCache.getInstance(requireContext().getApplicationContext()).putInt("ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE", count + 1);
                if (count > translateLimit) {
                    showAd(true);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (!isAdded()) return;
                binding.loadingProgressBar.setVisibility(View.GONE);
                // This code leads to the model-download prompt for the same language pair; any
                // other error text is shown in the result view.
                if (code == 7000) {
                    // 未下载离线语言
                    downloadOfflineModel(getString(R.string.google_offline_language_model_no_exists_str), locale, translateCode);
                } else {
                    binding.loadingProgressBar.setVisibility(View.GONE);
                    binding.translationResultTranslateTextView.setText(error);
                    binding.translationResultTranslateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
            }
        });
    }
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text's window token identifies which window's keyboard to hide.
        imm.hideSoftInputFromWindow(binding.translationResultSourceEditText.getWindowToken(), 0);
    }
    public void observeLiveEvents() {
        // These observers follow the view's lifecycle, because their handlers touch binding.
        LiveEventBus.get(AppConstants.TEXT_OCR_VALUE_CHANGE_ACTION, String.class).observe(getViewLifecycleOwner(), str -> onSourceLanguageChanged(str));
        // Payload strings are passed through but not used by the handlers.
        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).observe(getViewLifecycleOwner(), str -> onTargetLanguageChanged(str));
        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).observe(getViewLifecycleOwner(), str -> onTranslateTypeChanged(str));
    }

    /**
     * A null or unknown code leaves the label as it was.
     */
    public void updateSourceLanguageLabel() {
        String locale = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_source_country_language", null);
        Language language = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(locale);
        if (null != language) {
            binding.textTranslationSourceTextView.setText(requireContext().getString(language.getNameResId()));
        }
    }
    /**
     * Any previous engine is stopped and shut down first, so repeated view creation does not leave
     * engines running. Initialization is asynchronous and ends in onTtsInit.
     */
    public void initTts() {
        if (null != tts) {
            tts.stop();
            tts.shutdown();
        }
        tts = new TextToSpeech(requireContext(), status -> onTtsInit(status));
    }

    public void updateTargetLanguageLabel() {
        String translateCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
        Language language = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(translateCode);
        if (null != language) {
            binding.textTranslationToTextView.setText(requireContext().getString(language.getNameResId()));
        }
    }
    public void updateTranslateTypeIcon() {
        // Defaults to flag 2 when no type has been stored.
        int flag = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
        TranslateTypeVO typeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(flag);
        binding.translationTypeImageView.setImageResource(typeVO.getImageRes());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.text_fragment;
    }

    public void bindListeners() {
        // Hidden when a host activity supplies its own title.
        if (hideTitle) {
            binding.toolbarLayout.setVisibility(View.GONE);
        }
        binding.copyImageView.setOnClickListener(v -> onCopySource(v));
        binding.textImageView.setOnClickListener(v -> onCameraTopClick(v));

        binding.translationResultSourceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is source text.
                if (s.toString().length() > 0) {
                    binding.sourceClearImageView.setVisibility(View.VISIBLE);
                } else {
                    binding.sourceClearImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the source also clears the now-unrelated result.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.translationResultTranslateTextView.setText("");
                }
            }
        });
        binding.cameraImageView.setOnClickListener(v -> onCameraClick(v));
        binding.translationResultCopyButton.setOnClickListener(v -> onCopyResult(v));
        binding.sourceClearImageView.setOnClickListener(v -> clearSource(v));
        binding.textTranslationButton.setOnClickListener(this::onTranslateClick);
        binding.translationTypeImageView.setOnClickListener(this::onMoreClick);
        binding.textMainCenterImageView.setOnClickListener(this::swapLanguages);
        binding.voiceTypeImageView.setOnClickListener(this::startVoiceInput);
        binding.speedTypeImageView.setOnClickListener(this::speakResult);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the view exists, so onViewCreated and markLoaded can use them.
        Bundle args = getArguments();
        if (null != args) {
            sourceText = args.getString("source");
            destText = args.getString("dest");
            hideTitle = args.getBoolean("hideTitle");
        }
    }

    @Override
    public void onDestroy() {
        // The engine is released with the fragment, not the view; initTts also shuts down any
        // earlier engine on each view creation.
        super.onDestroy();
        // 释放语音播放
        if (null != tts) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment's own store, so it survives configuration
        // changes with the fragment.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(CloudUserViewModel.class);
        // Observers and listeners are set up before the auto-translate below can run.
        observeLiveEvents();
        markLoaded();
        bindListeners();
        // Auto-translates only when a source is given without a ready result.
        if (TextUtils.isEmpty(destText) && !TextUtils.isEmpty(sourceText)) {
            translate();
        }
        if (!TextUtils.isEmpty(destText)) {
            binding.translationResultTranslateTextView.setText(destText);
        }
        initTts();
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        if (!TextUtils.isEmpty(sourceText)) {
            binding.translationResultSourceEditText.setText(sourceText);
            binding.translationResultSourceEditText.setSelection(sourceText.length());
        }
        binding.textMainSourceView.setOnClickListener(this::onSourceSpeakClick);
        binding.textMainToView.setOnClickListener(this::onTargetSpeakClick);
        updateSourceLanguageLabel();
        updateTargetLanguageLabel();
        updateTranslateTypeIcon();
    }

}
