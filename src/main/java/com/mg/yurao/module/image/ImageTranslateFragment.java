/*
 * Runs a camera screen that photographs or loads a picture, recognises its text and overlays the
 * translated result. watchPreviewLayout measures the preview once per layout pass, then checks the
 * camera permission and starts the camera provider; bindCameraUseCases needs those measured sizes
 * because it uses them as the target resolution. A captured photo (delivered through
 * PhotoCaptureCallback) or a gallery image reaches setCaptureMode(true), which unbinds the camera
 * and calls translateBitmap; OCR results go either straight to displayOcrOverlay or first through
 * translateWithOcr. Source and target languages are stored in MmkvCache under the picture_* keys
 * and re-read on each use, and the zoomButton tag doubles as the stop flag of the scan animation.
 */
package com.mg.yurao.module.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Rational;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Analytics;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.ScreenUtils;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.GoogleTranslator6;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TranslateUtils;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.ImageFragmentBinding;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.module.camera.CameraGestureListener;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.module.userinfo.vip.VipActivity;
import com.mg.yurao.utils.BitmapLoader;
import com.mg.yurao.utils.SecretStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import translate.TranslateCallback;
import language.Language;

public class ImageTranslateFragment extends BaseFragment<ImageFragmentBinding> {
    // 相机变量
    private Camera camera;
    /**
     * ImageAnalysis use case bound alongside the preview with no analyzer set;
     * onConfigurationChanged checks whether it is still bound to decide whether to unbind
     * everything.
     */
    private ImageAnalysis preview;

    /**
     * Preview size in pixels, set by watchPreviewLayout; 0 until the first layout, and used as the
     * camera target resolution and as the fitting box for gallery and captured bitmaps.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Obtained asynchronously in onCameraProviderReady; stays null if permission is denied or the
     * future fails, so every use checks it.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Null until bindCameraUseCases runs, and onCaptureClick ignores taps until then.
     */
    private ImageCapture imageCapture;
    /**
     * Single background thread that receives the capture callbacks.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    // OCR 结果缓存，用于翻译比对页面。
    private List<OcrResultVO> ocrResults;
    /**
     * Scoped to this fragment's own ViewModelStore, so the API-key fetch lives as long as the
     * fragment.
     */
    private CloudUserViewModel apiKeyViewModel;

    /**
     * Created anew by each startScanAnimation; stopScanAnimation cancels both, so it must only run
     * after a start.
     */
    Animation scanDownAnimation;
    Animation scanUpAnimation;

    /**
     * At most one download dialog is kept: downloadOfflineModel dismisses any earlier one before
     * creating a new one.
     */
    private ConfirmDialog loadingDialog2;

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onCameraPermissionResult);

    public static ImageTranslateFragment newInstance() {
        return new ImageTranslateFragment();
    }

    int getViewWidth() {
        return viewWidth;
    }

    int getViewHeight() {
        return viewHeight;
    }

    /**
     * Static entry point that lets PhotoCaptureCallback switch modes without reaching the private
     * setCaptureMode directly.
     */
    static void showCapturedImage(ImageTranslateFragment fragment, boolean isCapture, Bitmap bitmap) {
        fragment.setCaptureMode(isCapture, bitmap);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unbinds only when the analysis use case is still bound, then returns to live-preview
        // mode and re-measures, which in turn restarts the camera at the new size.
        if (cameraProvider!=null&&preview!=null&&cameraProvider!=null&&cameraProvider.isBound(preview)){
            cameraProvider.unbindAll();
        }
        setCaptureMode(false,null);
        watchPreviewLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //标记为非查询权限状态
        BasicApp.getInstance2().setRequestingPermission(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //通过工厂类间接获取
        apiKeyViewModel = new ViewModelProvider(getViewModelStore(),this.getDefaultViewModelProviderFactory()).get(CloudUserViewModel.class);

        initViews();
        markLoaded();

        observeLiveEvents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_fragment;
    }

    /**
     * Wires the two language labels and fills them from the stored preferences; run once from
     * onViewCreated after initViews.
     */
    @Override
    public void markLoaded() {

        binding.leftText.setOnClickListener(this::onSourceLanguageClick);

        binding.rightText.setOnClickListener(this::onTargetLanguageClick);

        refreshSourceLanguage();
        refreshTargetLanguage();
    }

    public void initViews() {
        // Pushes the close button below the status bar by using its height as the top margin.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,statusBarHeight,0,0);

        binding.closeButton.setLayoutParams(layoutParams);

        // Starts the measure, then permission, then camera chain; the listeners below are wired
        // while that layout pass is still pending.
        watchPreviewLayout();

        binding.closeButton.setOnClickListener(this::onBackClick);

        binding.rotateButton.setOnClickListener(this::onRetakeClick);

        binding.flashButton.setOnClickListener(this::onFlashClick);

        binding.shutterButton.setOnClickListener(this::onCaptureClick);
        // Swaps source and target languages, but only when the swapped pair is usable: the current
        // target must be an OCR language and the current source a translation language, otherwise
        // a toast names the active engine and the stored values stay unchanged. Example: source
        // en, target ja checks ocrLanguageIndex(ja) and translateLanguageIndex(en); if neither is
        // -1, the stored source becomes ja and the target en.
        binding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String toCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_translate_country_language", null);
                Logger.log("toCountry:"+toCountry);
                Language toPreviewCountry = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(toCountry);
                // -1 from ocrLanguageIndex is the rejected case; the toast uses the OCR type
                // stored under ocr_type, or the one getOcrTypeByFlagOrFirst falls back to.
                if (TranslationManager.getInstance(requireContext().getApplicationContext()).ocrLanguageIndex(toCountry,false)==-1){
                    int OCR_TYPE = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("ocr_type", 2);
                    OcrTypeVO ocrTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypeByFlagOrFirst(OCR_TYPE);
                    if (ocrTypeVO!=null){
                        showToast(ocrTypeVO.getName()+" "+requireContext().getString(R.string.ocr_unknow_tips)+" "+requireContext().getString(toPreviewCountry.getNameResId()));
                    }
                    return;
                }
                String previewCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_source_country_language", null);
                Logger.log("sourceCountry:"+previewCountry);

                Language toCountryLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(previewCountry);
                // Same check for the other direction, using the translator type stored under
                // translate_type.
                if (TranslationManager.getInstance(requireContext().getApplicationContext()).translateLanguageIndex(previewCountry,false)==-1){
                    int translateType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
                    TranslateTypeVO translateTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(translateType);
                    if (translateTypeVO!=null){
                        showToast(translateTypeVO.getName()+" "+requireContext().getString(R.string.translate_unknow_tips)+" "+requireContext().getString(toCountryLanguage.getNameResId()));
                    }
                    return;
                }

                // Both keys are written only after both checks pass, so a rejected swap leaves the
                // pair as it was.
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("picture_source_country_language",toCountry);
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("picture_translate_country_language",previewCountry);

                Logger.log("==toCountry=="+":"+toCountry+"\t"+"sourceCountry:"+previewCountry);
                refreshSourceLanguage();
                refreshTargetLanguage();
            }
        });

        // Temporary tap-to-focus; setupCameraGestures replaces this listener with the gesture
        // listener once the camera is bound.
        binding.previewView.setOnTouchListener(this::onPreviewTouch);

        binding.galleryButton.setOnClickListener(this::onGalleryClick);

        binding.imageView.setOnClickListener(this::onShowPanelClick);

        binding.overlay.setOnClickListener(this::onHidePanelClick);

        binding.moreButton.setOnClickListener(this::onContrastClick);
    }

    public void observeLiveEvents() {
        // Observed with this fragment as lifecycle owner; the posted value is ignored and the
        // labels re-read the stored preferences instead.
        LiveEventBus.get(AppConstants.PICTURE_OCR_VALUE_CHANGE_ACTION, String.class).observe(this, this::onSourceLanguageChanged);

        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).observe(this, this::onTargetLanguageChanged);

    }

    private void onSourceLanguageChanged(String newValue){
        refreshSourceLanguage();
    }
    private void onTargetLanguageChanged(String newValue){
        refreshTargetLanguage();
    }

    private void onSourceLanguageClick(View view){
        showBottomDialog(true,2);
    }

    private void onTargetLanguageClick(View view){
        showBottomDialog(false,2);
    }

    /**
     * Does nothing until displayOcrOverlay has stored results; the list is copied into an
     * ArrayList because putParcelableArrayListExtra requires that type.
     */
    private void onContrastClick(View v) {
        if (ocrResults != null) {
            ArrayList<OcrResultVO> ocrTexts = new ArrayList<>(ocrResults);
            Intent intent = new Intent(requireContext(), ContrastActivity.class);
            intent.putParcelableArrayListExtra("result", ocrTexts);
            startActivity(intent);
        }
    }

    private void onBackClick(View v) {
        requireActivity().finish();
    }

    /**
     * setCaptureMode(false) only restores the preview views, so the camera has to be bound again
     * here; it had been unbound when capture mode was entered.
     */
    private void onRetakeClick(View view) {
        setCaptureMode(false, null);
        Analytics.logEvent(requireContext(),"camera_rePhoto");
        bindCameraUseCases(cameraProvider);
    }

    // 切换闪光灯
    private void onFlashClick(View view) {
        if (camera == null) return;
        Analytics.logEvent(requireContext(),"camera_light");
        // Reads the current torch state and inverts it; the icon set is the one for the old state,
        // so light_close appears after turning the torch off.
        int flashMode = camera.getCameraInfo().getTorchState().getValue();
        boolean isFlashOn = flashMode == 1;
        camera.getCameraControl().enableTorch(!isFlashOn);
        binding.flashButton.setImageResource(isFlashOn ? R.drawable.light_close : R.drawable.light_open);
    }

    // 拍照
    private void onCaptureClick(View view) {
        if (imageCapture == null) return;
        // Without a Baidu app id, both capture and gallery stop here and offer to fetch API keys
        // instead.
        if (TextUtils.isEmpty(TranslateUtils.getBaiduAppId())){
            ensureApiKey();
            return;
        }
        Analytics.logEvent(requireContext(),"camera_photo");
        // File name in the cache directory comes from the local time down to the second, for
        // example 20240101093015.jpg.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        File photoFile = new File(requireContext().getCacheDir(), format.format(new Date()) + ".jpg");

        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        imageCapture.takePicture(outputFileOptions, executor, new PhotoCaptureCallback(this));
    }

    /**
     * Returns false so the touch is not consumed; it only starts a focus and metering action at
     * the touched point.
     */
    private boolean onPreviewTouch(View v, MotionEvent event) {
        if (camera == null) {
            return false;
        }
        MeteringPointFactory factory = binding.previewView.getMeteringPointFactory();
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(factory.createPoint(event.getX(), event.getY()));
        camera.getCameraControl().startFocusAndMetering(builder.build());
        return false;
    }

    // 从相册选择
    private void onGalleryClick(View view) {
        if (TextUtils.isEmpty(TranslateUtils.getBaiduAppId())){
            ensureApiKey();
            return;
        }

        Analytics.logEvent(requireContext(),"camera_selectedImage");
        pickImageFromGallery();
    }
    // 展开结果面板
    private void onShowPanelClick(View view) {
        binding.overlay.setVisibility(View.VISIBLE);
    }

    // 收起结果面板
    private void onHidePanelClick(View view) {
        binding.overlay.setVisibility(View.GONE);
    }

    private void onCameraPermissionResult(boolean granted) {
        // On denial only a toast is shown; the camera is asked for again at the next
        // watchPreviewLayout, for example after a configuration change.
        if (granted) {
            startCameraWithPermission();
        } else {
            Toast.makeText(requireContext(), requireContext().getString(R.string.request_permission_error), Toast.LENGTH_SHORT).show();
        }
    }

    // 选择相册图片
    private ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPickImageResult);

    private void onPickImageResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; a cancelled pick or a result without data leaves the screen
        // unchanged.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                loadImageFromUri(data.getData());
            }
        }
    }

    /**
     * Hides the loading dialog first in every case; on success the keys go both to the application
     * object and to SecretStore.
     */
    private void onApiKeyLoaded(ApiKeyVO apiKeyVO) {
        dismissLoadingDialog();
        if (apiKeyVO != null){
            BasicApp.getInstance2().setApiKey(apiKeyVO);
            SecretStore.getInstance(requireContext().getApplicationContext()).saveApiKeys(apiKeyVO);
            showToast(requireContext().getString(R.string.main_get_success_str));
        }else {
            showToast(requireContext().getString(R.string.main_get_fail_str));
        }

    }

    private void fetchApiKey() {
        showLoading();
        // Observed with the view lifecycle owner, so the result is dropped if the view is
        // destroyed before it arrives.
        apiKeyViewModel.fetchApiKeys(requireContext()).observe(getViewLifecycleOwner(),this::onApiKeyLoaded);
    }

    /**
     * The listener runs only after the future completes, so get() does not block; a failure is
     * only printed and the camera stays unbound.
     */
    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            cameraProvider = cameraProviderFuture.get();
            bindCameraUseCases(cameraProvider);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 请求相机并启动实时预览
    private void startCameraWithPermission() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        // Runs on the main executor because binding attaches the preview surface and the view
        // lifecycle owner.
        cameraProviderFuture.addListener(
                () -> onCameraProviderReady(cameraProviderFuture),
                ContextCompat.getMainExecutor(requireContext()));
    }

    private void setCaptureMode(boolean isCapture, Bitmap bitmap) {
        // Guards callbacks that arrive after the fragment is detached, such as the posted photo
        // result.
        if (!isAdded()) return;

        if (isCapture) {
            binding.imageView.setImageBitmap(bitmap);
            binding.shutterButton.setImageResource(R.drawable.ocr_full_screen_retake);
            binding.hintText.setText(requireContext().getString(R.string.chongpai_str));

            binding.shutterButton.setVisibility(View.GONE);
            binding.rotateButton.setVisibility(View.VISIBLE);

            binding.flashButton.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);

            binding.previewView.setVisibility(View.GONE);
            // Releases the camera while the still image is shown; onRetakeClick or the next layout
            // pass binds it again.
            if (cameraProvider != null) {
                cameraProvider.unbindAll();
            }

            // Started only after the views have switched, because translation starts the scan line
            // over the shown picture.
            translateBitmap(bitmap);
        } else {
            binding.shutterButton.setImageResource(R.drawable.ocr_camera_selector);
            binding.hintText.setText(requireContext().getString(R.string.translation_float_quanping_str));

            binding.shutterButton.setVisibility(View.VISIBLE);
            binding.rotateButton.setVisibility(View.GONE);
            // Clears the previous picture; zoomButton and overlay are hidden too, in case a scan
            // was still running or a result was shown.
            binding.imageView.setImageResource(0);
            binding.zoomButton.setVisibility(View.GONE);
            binding.overlay.setVisibility(View.GONE);
            binding.flashButton.setImageResource(R.drawable.light_close);

            binding.flashButton.setVisibility(View.VISIBLE);
            binding.moreButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);

            binding.flashButton.setImageResource(R.drawable.light_close);
            binding.previewView.setVisibility(View.VISIBLE);
        }
    }

    private void translateBitmap(Bitmap bitmap) {
        startScanAnimation();
        Analytics.logEvent(requireContext(),"camera_startTranslate");
        // Read once per translation; the callbacks capture these values, so an offline-model
        // download requested later uses the same pair.
        String fromCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_source_country_language", null);
        String toCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_translate_country_language", null);
        TranslationManager.getInstance(requireContext().getApplicationContext()).recognizeImage(bitmap, fromCountry, toCountry, 0, 0, new OcrCallback() {
            @Override
            public void onFailure(int code, String message) {
                // Every callback stops if the fragment is gone, because each one touches views and
                // requireContext.
                if (!isAdded()) return;
                stopScanAnimation();
                // Code 11 goes to the VIP prompt; any other failure only shows its message.
                if (code == 11) {
                    showVipPrompt(message);
                    return;
                }
                showToast(message);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (!isAdded()) return;
                stopScanAnimation();

                // Errors branch by code: 69004 shows the no-text dialog, 7000 offers to download
                // the offline model for this pair, -301 opens the VIP prompt with a default text
                // when the message is empty, and anything else shows the error text with the code
                // appended, 58001 first swapping in the language-setting message. translateWithOcr
                // repeats the same branches.
                if (errorCode==69004){
                    // 没有检测到文字
                    showConfirmDialog(requireContext().getString(R.string.translation_orc_no_data),null);
                }else if (errorCode==7000){
                    downloadOfflineModel(requireContext().getString(R.string.google_offline_language_model_no_exists_str),fromCountry,toCountry);
                } else if (errorCode==-301){
                    if (TextUtils.isEmpty(message)){
                        message = requireContext().getString(R.string.translate_free_error);
                    }
                    showVipPrompt(message);
                }else {
                    if (errorCode==58001){
                        message = requireContext().getString(R.string.language_setting_error);
                    }
                    showConfirmDialog(requireContext().getString(R.string.translation_result_error)+":"+message+"\t"+errorCode,null);
                }
            }

            @Override
            public void onResult(List<OcrResultVO> results, String sourceCode, Bitmap showBitmap, boolean needTranslate, int bitmapWidth, int bitmapHeight, boolean ignoredFlag) {
                if (!isAdded()) return;
                // Null or empty results stop the scan and show the no-text toast; non-empty ones
                // either go to the second translation step or straight to the overlay.
                if (results != null && results.size() != 0) {
                    // 识别结果需要再翻译时，带上 OCR 结果继续翻译
                    if (needTranslate) {
                        // The scan animation keeps running here; the translate callback stops it.
                        translateWithOcr(showBitmap, fromCountry, toCountry, results, bitmapWidth, bitmapHeight);
                        return;
                    }
                    displayOcrOverlay(results, showBitmap, bitmapWidth, bitmapHeight);
                    return;
                }
                stopScanAnimation();
                showToast(requireContext().getString(R.string.translation_orc_no_data));
            }
        });
    }

    /**
     * Stores the results for the contrast page. The picture is drawn centred, where the photo view
     * (fitCenter) shows it; the callback's two numbers are not its size.
     */
    private void displayOcrOverlay(List<OcrResultVO> results, Bitmap bitmap, int viewWidth, int viewHeight) {
        stopScanAnimation();
        // Kept for onContrastClick; replaced on each successful recognition.
        ocrResults = results;
        binding.overlay.setVisibility(View.VISIBLE);
        binding.overlay.setBitmap(bitmap);
        binding.overlay.setText(results);
        // Offset is half the free space on each axis, by integer division. Example: imageView
        // 1080x1920 and bitmap 1080x1440 give (0, 240).
        binding.overlay.setShowPosition((binding.imageView.getWidth() - bitmap.getWidth()) / 2, (binding.imageView.getHeight() - bitmap.getHeight()) / 2);
        binding.overlay.invalidate();
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One-shot: the listener removes itself first so later layouts do not restart the camera. The
     * sizes are stored before the camera starts because bindCameraUseCases uses them.
     */
    private void watchPreviewLayout() {
        binding.previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewWidth = binding.previewView.getWidth();
                viewHeight = binding.previewView.getHeight();
                Logger.log("imageMaxWidth:" + viewWidth + "\t" + viewHeight);
                if (checkCameraPermission()) {
                    startCameraWithPermission();
                } else {
                    requestCameraPermission();
                }
            }
        });
    }

    /**
     * Reads the stored source code and looks it up as an OCR language; an unknown code leaves the
     * label as it was. Auto-Latin languages get a suffix, e.g. a language name followed by the
     * auto_latin_str text in parentheses.
     */
    public void refreshSourceLanguage(){
        //刷新界面上的语言
        String previewCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_source_country_language", null);
        Language toCountryLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(previewCountry);
        if (toCountryLanguage!=null){
            String countryName = requireContext().getString(toCountryLanguage.getNameResId());
            if (TranslateUtils.isAutoLatin(toCountryLanguage)){
                countryName += " (" + requireContext().getString(R.string.auto_latin_str) + ")";
            }
            binding.leftText.setText(countryName);
        }
    }

    public void refreshTargetLanguage(){
        // Same for the target, looked up as a translation language.
        String previewCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_translate_country_language", null);
        Language previewCountryLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(previewCountry);
        if (previewCountryLanguage!=null){
            binding.rightText.setText(requireContext().getString(previewCountryLanguage.getNameResId()));
        }
    }

    @SuppressLint("RestrictedApi")
    void bindCameraUseCases(@NonNull ProcessCameraProvider cameraProvider) {
        Size previewSize = new Size(viewWidth, viewHeight); // 相机预览尺寸
        Rational aspectRatio = new Rational(previewSize.getWidth(), previewSize.getHeight()); // 宽:高

        Logger.log("宽高比：" + aspectRatio.getDenominator());

        // 预览配置
        Preview previewConfig = new Preview.Builder()
                .setTargetResolution(previewSize)
                .build();

        // 选择后置摄像头
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(1)
                .build();

        preview = new ImageAnalysis.Builder()
                .setTargetResolution(previewSize)
                .build();

        // ImageCapture配置
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(1)
                .setTargetResolution(previewSize)
                .build();

        // 配置预览界面
        previewConfig.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        //把uc对象绑定到LifecycleOwner
        camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, previewConfig, preview, imageCapture);
        // Applied on each bind, so a retake also resets any pinch zoom back to 2.0.
        camera.getCameraControl().setZoomRatio(2.0F); // 放大一倍
        setupCameraGestures();

    }

    public void requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    public void pickImageFromGallery() {
        // Hides any earlier result and sets the flag that onResume clears once the picker returns.
        binding.overlay.setVisibility(View.GONE);
        BasicApp.getInstance2().setRequestingPermission(true);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pickImageLauncher.launch(intent);
    }

    /**
     * A null URI or a bitmap that fails to load leaves the screen unchanged. Once the view has
     * been measured, the bitmap is scaled by the larger of the two axis ratios so it fits inside
     * the preview and keeps its aspect. Example: 3000x4000 into 1080x1920 gives ratios 2.78 and
     * 2.08, so 2.78 is used and the result is 1080x1440. A smaller image is scaled up the same
     * way.
     */
    public void loadImageFromUri(Uri imageUri) {
        if (imageUri == null) return;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapLoader.loadBitmap(requireContext().getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap == null) return;

        if (viewWidth != 0) {
            float scaleFactor = Math.max((float) bitmap.getWidth() / viewWidth, (float) bitmap.getHeight() / viewHeight);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scaleFactor), (int) (bitmap.getHeight() / scaleFactor), true);
        }

        setCaptureMode(true, bitmap);
    }

    /**
     * Only the confirm button starts the download; cancel just closes. The translator is rebuilt
     * for the exact pair that failed, and success and failure both close it and hide the loading
     * dialog.
     */
    public void downloadOfflineModel(String content, String fromCountry, String toCountry) {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
        loadingDialog2 = new ConfirmDialog(requireActivity(), R.style.dialog);
        loadingDialog2.show();
        loadingDialog2.setTipText(content);
        loadingDialog2.setConfirmText(requireContext().getString(R.string.download_title_str));
        loadingDialog2.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                GoogleTranslator6 googleFree = new GoogleTranslator6(requireContext());
                googleFree.rebuildTranslator();
                googleFree.updateLanguagePair(fromCountry, toCountry);
                googleFree.downloadModel(
                        v -> onDownloadSuccess(googleFree, v),
                        e -> onDownloadFailure(googleFree, e)
                );
                showLoadingDialog(true, requireContext().getString(R.string.downloading_language));
            }

            @Override
            public void onCancel() {

            }

            private void onDownloadSuccess(GoogleTranslator6 googleFree, Void unused) {
                // The download can finish after the fragment is detached, so both outcomes check
                // isAdded before touching the context.
                if (!isAdded()) return;
                googleFree.close();
                showToast(requireContext().getString(R.string.google_offline_language_download_success_str));
                dismissLoadingDialog();
            }

            private void onDownloadFailure(GoogleTranslator6 googleFree, Exception e) {
                if (!isAdded()) return;
                googleFree.close();
                showToast(requireContext().getString(R.string.google_offline_language_download_error_str));
                dismissLoadingDialog();
            }
        });
    }

    public void ensureApiKey(){
        // Runs fetchApiKey only if the user confirms the choice dialog.
        showChoiceDialog(() -> fetchApiKey());
    }
    public void startScanAnimation() {
        // A null tag means the scan is running; stopScanAnimation sets it to false.
        binding.zoomButton.setTag(null);

        // 下移动画
        scanDownAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.7f);

        // 上移动画
        scanUpAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.7f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        scanUpAnimation.setRepeatMode(TranslateAnimation.RESTART);
        scanUpAnimation.setInterpolator(new LinearInterpolator());
        scanUpAnimation.setDuration(1500);
        scanUpAnimation.setFillEnabled(true);
        // Fill-after holds the line at its end position between the two halves instead of snapping
        // back.
        scanUpAnimation.setFillAfter(true);
        scanUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.log("=====22===========onAnimationEnd");
                // 继续执行动画
                if (binding.zoomButton.getTag()==null||(Boolean) binding.zoomButton.getTag()) {
                    binding.zoomButton.startAnimation(scanDownAnimation);
                }else {
                    binding.zoomButton.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        scanDownAnimation.setRepeatMode(TranslateAnimation.RESTART);
        scanDownAnimation.setInterpolator(new LinearInterpolator());
        scanDownAnimation.setDuration(1500);
        scanDownAnimation.setFillEnabled(true);
        scanDownAnimation.setFillAfter(true);
        scanDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.log("=====11===========onAnimationEnd");
                // 继续执行动画
                if (binding.zoomButton.getTag()==null||(Boolean) binding.zoomButton.getTag()) {
                    binding.zoomButton.startAnimation(scanUpAnimation);
                }else {
                    binding.zoomButton.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 开始动画
        binding.zoomButton.startAnimation(scanDownAnimation);

        // Made visible after starting, because stopScanAnimation and capture mode leave it hidden.
        binding.zoomButton.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm opens VipActivity; cancel does nothing.
     */
    public void showVipPrompt(String msg){
        showConfirmDialog(msg, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(requireContext(),VipActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Second step for results that still need translating; width and height are passed on as
     * received from the OCR callback. Errors branch the same way as in translateBitmap.
     */
    public void translateWithOcr(Bitmap bitmap, String fromCountry, String toCountry, List<OcrResultVO> ocrResultVOS, int width,int height) {
        Logger.log("图片大小:"+bitmap.getWidth()+"\t"+bitmap.getHeight());
        TranslationManager.getInstance(requireContext().getApplicationContext()).translateImage(bitmap, fromCountry, toCountry,width,height,ocrResultVOS, new TranslateCallback() {
            @Override
            public void onSuccess(List<OcrResultVO> resultVOS, String sourceCode, int scaledWidth, Bitmap showBitmap, int bitmapWidth, int bitmapHeight) {
                if (!isAdded()) return;
                //翻译成功
                stopScanAnimation();

                displayOcrOverlay(resultVOS, showBitmap, bitmapWidth, bitmapHeight);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (!isAdded()) return;
                stopScanAnimation();

                if (errorCode==69004){
                    // 没有检测到文字
                    showConfirmDialog(requireContext().getString(R.string.translation_orc_no_data),null);
                }else if (errorCode==7000){
                    downloadOfflineModel(requireContext().getString(R.string.google_offline_language_model_no_exists_str),fromCountry,toCountry);
                } else if (errorCode==-301){
                    if (TextUtils.isEmpty(message)){
                        message = requireContext().getString(R.string.translate_free_error);
                    }
                    showVipPrompt(message);
                }else {
                    if (errorCode==58001){
                        message = requireContext().getString(R.string.language_setting_error);
                    }
                    showConfirmDialog(requireContext().getString(R.string.translation_result_error)+":"+message+"\t"+errorCode,null);
                }
            }
        });
    }

    public void stopScanAnimation(){
        // Hides the line and cancels both halves; the tag is set to false last, so an end callback
        // that still fires hides the line instead of starting the other half.
        binding.zoomButton.setVisibility(View.GONE);

        scanDownAnimation.cancel();
        scanUpAnimation.cancel();

        binding.zoomButton.clearAnimation();
        binding.zoomButton.setTag(false);

        Logger.log("================暂停动画");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCameraGestures() {
        if (camera == null) {
            return;
        }
        LiveData<ZoomState> zoomState = camera.getCameraInfo().getZoomState();
        CameraGestureListener gestureListener = new CameraGestureListener(requireContext());
        gestureListener.setCallback(new CameraGestureListener.CameraGestureCallback() {
            @Override
            public void onZoom(float scale) {
                if (camera == null) {
                    return;
                }
                // Multiplies the current zoom ratio by the pinch factor. Example: ratio 2.0 and
                // scale 1.1 request 2.2.
                float maxZoom = zoomState.getValue().getZoomRatio();
                camera.getCameraControl().setZoomRatio(maxZoom * scale);
            }

            @Override
            public void onPress(float x, float y) {
            }

            @Override
            public void onDoubleTap(float x, float y) {
                if (camera == null) {
                    return;
                }
                // Toggles between the widest view (linear 0) and half of the linear range whenever
                // the current ratio is above the minimum.
                if (zoomState.getValue().getZoomRatio() > zoomState.getValue().getMinZoomRatio()) {
                    camera.getCameraControl().setLinearZoom(0);
                } else {
                    camera.getCameraControl().setLinearZoom(0.5f);
                }
            }

            @Override
            public void onSingleTap(float x, float y) {

                if (camera == null) {
                    return;
                }
                MeteringPoint point = binding.previewView.getMeteringPointFactory().createPoint(x, y);

                // 创建焦点自动调节服务
                FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).setAutoCancelDuration(3, TimeUnit.SECONDS).build();
                // 设置自动对焦显示的位置
                binding.focusImage.startFocus(new Point((int) x, (int) y));
                // Focus cancels itself after 3 s. The result listener runs on the main thread,
                // because it updates the focus indicator view.
                final ListenableFuture<FocusMeteringResult> future = camera.getCameraControl().startFocusAndMetering(action);
                future.addListener(() -> {
                    try {
                        if (future.get().isFocusSuccessful()) {
                            // 设置自动对焦成功的处理
                            binding.focusImage.focusSuccess();
                        } else {
                            // 设置自动对焦失败的处理
                            binding.focusImage.focusFail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, ContextCompat.getMainExecutor(requireContext()));
            }
        });
        // Replaces the onPreviewTouch listener set in initViews.
        binding.previewView.setOnTouchListener(gestureListener);
    }

}
