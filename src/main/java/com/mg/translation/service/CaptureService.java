/*
 * Runs as a foreground service that keeps a floating button on screen and turns its gestures into
 * screen-capture translations shown in overlay views. onStartCommand stores the screen-projection
 * grant. startTranslation, or an area picked on the canvas, leads to startCapture. Its frame goes
 * through processScreenBitmap (compress, optionally crop) and recognizeText (OCR), then to a
 * translation overlay, a merged result dialog or, in auto mode (capture mode 3), a small result
 * view that is refreshed only when the recognised text changes. The fields mIsTranslate,
 * mScreenBitmap and lastText are shared progress markers that resetTranslateState clears, and
 * several asynchronous callbacks check mScreenBitmap so that results of an already finished run
 * are dropped. A broadcast receiver registered in onCreate applies float appearance changes or
 * stops the service.
 */
package com.mg.translation.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Analytics;
import com.mg.base.BaseApplication;
import com.mg.base.ChannelUtil;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.PrefKeys;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.capture.ScreenCapture;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.AlertDialogView;
import com.mg.translation.floatview.BottomLanguageSelectView;
import com.mg.translation.floatview.ChineseExipreView;
import com.mg.translation.floatview.DownloadDialogView;
import com.mg.translation.floatview.DownloadTesscDialogView;
import com.mg.translation.floatview.FloatView;
import com.mg.translation.floatview.FloatViewManager;
import com.mg.translation.floatview.ResultDialogView;
import com.mg.translation.floatview.ResultSettingView;
import com.mg.translation.floatview.SelectLocationView;
import com.mg.translation.floatview.SettingView;
import com.mg.translation.floatview.TranslationView;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.AppActivityNames;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.MessageCodes;
import com.mg.translation.utils.NotificationHelper;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.view.GameView;

import translate.TranslateCallback;
import capture.CaptureSettings;

import java.util.List;

public class CaptureService extends Service {
    /**
     * Main-thread handler shared by the 30 s timeout, the delayed removal of the auto result view
     * and the delayed starts. onDestroy clears all of its callbacks so that none of them runs
     * against a destroyed service.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * markTranslating posts this for non-auto captures. If no result, error or dialog has reset
     * the state within 30 s, it clears the busy flag so the float button accepts taps again.
     * resetTranslateState removes it.
     */
    public Runnable timeoutRunnable = () -> {
        resetTranslateState();
    };
    /**
     * Time of the last non-empty auto result. handleAutoResult compares it with closeDelayMs so
     * that an empty frame does not hide a result shown moments ago. For example, with a result at
     * 10000 ms and an empty frame at 11200 ms, 1200 < 3000, so removal is posted 1800 ms later.
     */
    public long lastResultTime = 0;
    public int closeDelayMs = 3000;
    /**
     * Frame currently in the pipeline. While it is non-null, onFrame ignores new frames. Setting
     * it to null marks the run as finished, and translation callbacks that then find it null
     * discard their result.
     */
    private Bitmap mScreenBitmap;
    private ScreenCapture mScreenCapture;
    /**
     * Projection data and result code from the start intent. Capture needs both, meaning a
     * non-zero code and a non-null intent; otherwise the launcher is opened. Both are cleared when
     * a capture fails.
     */
    private Intent mProjectionIntent;
    private int mResultCode;
    /**
     * Busy flag. It is set by markTranslating and cleared only by resetTranslateState, and
     * startCapture returns early while it is set.
     */
    private boolean mIsTranslate;
    private FloatView floatView;
    private FloatViewManager floatViewManager;
    /**
     * Punctuation-stripped, trimmed source text of the last auto OCR pass. An identical next pass
     * skips translation. It is reset to null whenever the auto loop stops or the state is reset,
     * so the next pass is always translated.
     */
    private String lastText;
    /**
     * True only while a mode-3 capture loop is running. This is separate from the stored
     * preference OcrAppUtils.isAutoMode, which can be on while no loop runs.
     */
    private boolean mIsAuto;
    /**
     * Request code read from the start intent. It selects the delayed action in onStartCommand,
     * and 0 means no action.
     */
    private int fromService;

    /**
     * Posted by handleAutoResult when an empty auto result arrives less than closeDelayMs after
     * the last shown one. It is cancelled when a non-empty result or changed OCR text arrives, so
     * a fresh result is not hidden by an older timer.
     */
    private final Runnable closeTranslateResultRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.log("       结果空的  mCloseTranslateResultViewRunnable");
            //可以移除了
            floatViewManager.removeCropResultView(getApplicationContext());
        }
    };

    /**
     * The manager is created before initFloatView because the float listeners and the first-run
     * tips use it. The receiver then listens for six actions.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        floatViewManager = new FloatViewManager();
        initFloatView();

        // The receiver compares intent actions against these same strings.
        IntentFilter intentFilter = new IntentFilter("ACTION_AD_CLOSE");
        intentFilter.addAction("ACTION_FLOAT_ALPHA");
        intentFilter.addAction("STOP_PLAY_SERVICE");
        intentFilter.addAction("ACTION_FLOAT_SIZE");
        intentFilter.addAction("ACTION_FLOAT_AUTO_ALIGN");
        intentFilter.addAction("ACTION_FLOAT_AUTO_HIDDE");

        // From Android 13 a receiver for the app's own broadcasts says so (required from 14).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter);
        }
    }

    /**
     * Overlays are removed and the float view is released first, then capture is stopped, and the
     * receiver is unregistered last. Its single registration in onCreate is the one matched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeAll();

        stopForeground(true);

        //停止截屏
        Logger.log("=========onDestroy==关闭");
        if (mScreenCapture != null) {
            Logger.log("=========onDestroy=111=关闭");
            // The callback is detached before stopping, so this service's listener is no longer
            // attached to the capture object.
            mScreenCapture.setCallback(null);
            mScreenCapture.stopCapture();
        }

        // Pairs with the true posted in initFloatView, so observers learn that the float button is
        // gone.
        LiveEventBus.get(AppConstants.FLOATVIEW_STATE_CHANGE_ACTION, Boolean.class).post(false);
        // A null token removes every pending runnable, including the timeout, the delayed result
        // removal and any delayed start.
        handler.removeCallbacksAndMessages(null);

        //判断是否要显示通知
        if (OcrAppUtils.isNoticeMode(getApplicationContext())) {
            if (notificationHelper == null) {
                notificationHelper = new NotificationHelper(getApplicationContext());
            }

            notificationHelper.showNotice();
        }

        unregisterReceiver(actionReceiver);
    }

    /**
     * Applies float settings changed elsewhere. Each view change is guarded because floatView may
     * be absent, and STOP_PLAY_SERVICE ends the service, which triggers the onDestroy cleanup.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_FLOAT_ALPHA".equals(intent.getAction())) {
                if (null != floatView) {
                    int floatAlpha = OcrAppUtils.getFloatAlpha(getApplicationContext());
                    // A stored alpha level is inverted and scaled. For example, level 3 gives (10
                    // - 3) / 10 = 0.7 opacity, and level 0 gives fully opaque.
                    floatView.setAlpha((10 - floatAlpha) / 10.0f);
                }
            } else if ("ACTION_FLOAT_SIZE".equals(intent.getAction())) {
                if (null != floatView) {
                    int floatSize = OcrAppUtils.getFloatSize(getApplicationContext());
                    // A stored size level becomes a scale factor. For example, 8 gives 0.8.
                    floatView.setSize(floatSize / 10.0f);
                }
            } else if ("STOP_PLAY_SERVICE".equals(intent.getAction())) {
                stopSelf();
            } else if ("ACTION_FLOAT_AUTO_ALIGN".equals(intent.getAction())) {
                if (null != floatView) {
                    floatView.autoAlign();
                }
            } else if ("ACTION_FLOAT_AUTO_HIDDE".equals(intent.getAction())) {
                Logger.log("===============隐藏");
                if (null != floatView) {
                    floatView.autoHide();
                }
            }
        }
    };

    /**
     * Clears the busy state before showing, so the float button works while the overlay is open.
     * One free translation is charged when the user closes the overlay, not when it appears.
     */
    private void showTranslationResult(List<OcrResultVO> resultVOS, Bitmap bitmap, int count, int orientation) {
        resetTranslateState();
        floatViewManager.showTranslationView(getApplicationContext(), resultVOS, bitmap, count, orientation, new TranslationView.TranslationActionListener() {
            @Override
            public void onDestroy() {
                floatViewManager.removeTranslationView(getApplicationContext());

                consumeFreeTranslation();
            }

            @Override
            public void showToast(String result) {
                floatViewManager.showToast(getApplicationContext(), result);
            }

            @Override
            public void openSettings() {
                showSettings();
            }
        });
    }

    /**
     * Area selection. Cancelling returns to settings. A selection removes the canvas, checks the
     * remaining quota and starts a mode-1 capture with the four edges. processScreenBitmap later
     * crops the frame using the settings' x, y, width and height.
     */
    public void showCanvasView() {
        floatViewManager.showCanvasView(getApplicationContext(), new GameView.SelectionListener() {
            @Override
            public void destroy() {
                floatViewManager.removeCanvasView(getApplicationContext());
            }

            @Override
            public void onSelectionCancel() {
                showSettings();
            }

            @Override
            public void onSelected(int left, int top, int right, int bottom) {
                floatViewManager.removeCanvasView(getApplicationContext());

                if (!canTranslate()) {
                    showChineseExpire();
                    return;
                }

                startCapture(new CaptureSettings(1, left, top, right, bottom));
            }
        });
    }

    public void showCloseView() {
        floatViewManager.showCloseView(getApplicationContext());
    }

    /**
     * Builds and shows the floating button, wires its gestures to the translation flows and shows
     * a one-time tip.
     */
    public void initFloatView() {
        int defaultX = MmkvCache.getInstance(getApplicationContext()).getInt(AppConstants.FLOAT_X_POSITION_KEY, -1);
        int defaultY = MmkvCache.getInstance(getApplicationContext()).getInt(AppConstants.FLOAT_Y_POSITION_KEY, -1);

        // If either saved coordinate is missing (-1), both fall back together to the right screen
        // edge at mid height. For example, a 1080×2340 screen gives (1080, 1170).
        if (defaultX == -1 || defaultY == -1) {
            defaultX = ScreenUtils.getScreenWidth(getApplicationContext());
            defaultY = ScreenUtils.getScreenHeight(getApplicationContext()) / 2;
        }

        int floatAlpha = OcrAppUtils.getFloatAlpha(getApplicationContext());
        boolean tiebianMode = OcrAppUtils.isFloatTiebianMode(getApplicationContext());

        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.float_width);
        // The same dimension is used for width and height, so the button is square. Its alpha uses
        // the same inversion as the receiver.
        floatView = new FloatView.Builder(getApplicationContext()).
                setTiebianMode(tiebianMode).
                setCloseable(false).
                setWidth(dimensionPixelOffset).
                setHeight(dimensionPixelOffset).
                setCollapsible(true).
                setAlpha((10 - floatAlpha) / 10.0f).
                setPosition(defaultX, defaultY).
                build();
        floatView.show();
        //状态发生改变
        LiveEventBus.get(AppConstants.FLOATVIEW_STATE_CHANGE_ACTION, Boolean.class).post(true);

        floatView.setListener(new FloatView.FloatListener() {
            @Override
            public void onTranslate() {
                startTranslation();
            }

            @Override
            public void onAutoTranslateTip() {
                // Offers to start auto translation, through alert state 10, only when no auto loop
                // is running.
                if (!mIsAuto) {
                    showAlert(getString(R.string.tranlsate_double_auto_tips_str), 10);
                }
            }

            @Override
            public void onDragEnd(int x, int y, boolean isRight) {
                // Dragging shows the close target, and onCloseHide removes it again.
                showCloseView();
            }

            @Override
            public void onCloseHide() {
                floatViewManager.removeCloseView(getApplicationContext());
            }

            @Override
            public void onRestart() {
                startTranslation();
            }

            @Override
            public void onSelectArea() {
                //启动选择界面
                showCanvasView();
            }

            @Override
            public void onTranslateAction() {
                // With the auto preference on and a loop running, this opens the speed settings.
                // Otherwise it opens area selection.
                if (OcrAppUtils.isAutoMode(getApplicationContext()) && mIsAuto) {
                    //显示配置
                    floatViewManager.showSpeedSettingView(getApplicationContext());
                } else {
                    showCanvasView();
                }
            }

            @Override
            public void onClose() {
                // The float view is released before stopSelf, so onDestroy's closeAll works on an
                // already released view.
                floatView.release();

                floatViewManager.removeCloseView(getApplicationContext());
                stopSelf();
            }
        });

        //显示 tips
        if (MmkvCache.getInstance(getApplicationContext()).getBoolean("TIPS_FIRST", true)) {
            floatViewManager.showTips(getApplicationContext(), getString(R.string.translation_tips));
            MmkvCache.getInstance(getApplicationContext()).putBoolean("TIPS_FIRST", false);
        }
    }

    /**
     * If the grant is missing, this opens the launcher and returns before any busy state is set.
     * Otherwise it reuses or creates the capture object, refuses to run while a run is in
     * progress, marks the run as busy, and installs a fresh callback before starting, so each
     * run's callback sees its own captureSettings.
     */
    public void startCapture(CaptureSettings captureSettings) {
        if (mResultCode == 0 || mProjectionIntent == null) {
            //不存在
            //启动截图界面
            TranslationLauncher.start(getApplicationContext());
            return;
        }

        // Created lazily from the stored grant and reused across runs until onStartCommand
        // receives a new grant and discards it.
        if (mScreenCapture == null) {
            mScreenCapture = new ScreenCapture(getApplicationContext(), mProjectionIntent, mResultCode);
        }

        // A second tap during a run is ignored rather than queued.
        if (mIsTranslate) {
            Logger.log("=========mIsTranslate========" + mIsTranslate);
            return;
        }

        Logger.log("=========mIsTr1111111111111111111anslate========" + mIsTranslate);
        //截屏
        markTranslating(captureSettings);

        mScreenCapture.setCallback(new ScreenCapture.CaptureCallback() {
            @Override
            public void onCaptureFailed() {
                // Dropping the projection data makes the next startCapture or startTranslation
                // request permission again instead of reusing data that failed. No capture runs,
                // so the busy state goes too.
                mResultCode = 0;
                mProjectionIntent = null;
                resetTranslateState();

                //不存在
                //启动截图界面
                Logger.log("====空的数据");
                TranslationLauncher.start(getApplicationContext());
            }

            @Override
            public void onFrame(Bitmap bitmap, CaptureSettings settings) {
                // With no frame, an error is shown. An auto loop is ended, and the busy state is
                // cleared in either case.
                if (bitmap == null) {
                    showAlert(getString(R.string.load_image_error), 0);
                    // In auto mode a missing frame ends the capture loop. Either way the busy state
                    // is cleared.
                    if (captureSettings.getMode() == 3) {
                        stopCapture();
                    }
                    resetTranslateState();
                } else {
                    // Quota is checked on every auto frame, so a running loop stops once the free
                    // count reaches zero.
                    if (captureSettings.getMode() == 3 && !canTranslate()) {
                        stopCapture();
                        resetTranslateState();
                        showChineseExpire();
                        return;
                    }

                    // Only one frame is processed at a time. Auto-mode frames that arrive while
                    // OCR or translation is still running are dropped.
                    if (mScreenBitmap != null) {
                        Logger.log("===mScreenBitmap != null==");
                        return;
                    }

                    Logger.log("===dealImage=");
                    // Marking the frame before processing makes the check above drop the following
                    // frames.
                    mScreenBitmap = bitmap;

                    processScreenBitmap(bitmap, settings);
                }
            }
        });

        // If the capture cannot start, the busy state is cleared and the whole service stops.
        try {
            mScreenCapture.startCapture(captureSettings);
        } catch (Exception e) {
            e.printStackTrace();

            //说明出现问题，要重新截屏了
            resetTranslateState();
            stopSelf();
        }
    }

    /**
     * Ends an auto loop. It clears mIsAuto, stops capture, releases the frame marker, removes the
     * auto result view and forgets lastText. It does not touch mIsTranslate, so callers follow it
     * with resetTranslateState.
     */
    public void stopCapture() {
        mIsAuto = false;

        if (mScreenCapture != null) {
            mScreenCapture.stopCapture();
        }

        if (floatView != null) {
            floatView.setAutoTranslate(mIsAuto);
        }

        mScreenBitmap = null;

        floatViewManager.removeCropResultView(getApplicationContext());

        lastText = null;
    }

    /**
     * A null intent, as on a sticky restart, keeps the stored grant. The service enters the
     * foreground with id 2 on every start, after cancelling any notice left by onDestroy.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A new start intent always overwrites both grant fields, even with missing extras,
            // which then read as null and 0.
            mProjectionIntent = intent.getParcelableExtra("data");
            mResultCode = intent.getIntExtra("code", 0);
            fromService = intent.getIntExtra("fromService", 0);
            // A new grant needs a new capture: the old one may hold a projection that failed.
            if (mScreenCapture != null) {
                mScreenCapture.stopCapture();
                mScreenCapture = null;
            }
        }

        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(getApplicationContext());
        }

        notificationHelper.cancelNotice();
        startForeground(2, notificationHelper.buildNotification("com.mg.transalation.FOREGROUND"));

        //判断是否是正版
        boolean isTrueVersion = TranslateUtils.isTranslateReady(getApplicationContext());
        Logger.log("==isTrueVersion==:" + isTrueVersion);

        if (!isTrueVersion) {
            ErrorReporter.getInstance().reportCode(getApplicationContext(), 8000);
            showAlert(getString(R.string.service_sign_error_str), 0);
            return START_STICKY;
        }

        // Runs the package and signature check, which shows its own alert and logs an event on a
        // mismatch.
        isInvalidVersion();

        // Only reached when isTrueVersion is true, so true is the value stored here.
        MmkvCache.getInstance(getApplicationContext()).putBoolean(PrefKeys.TRUE_VERSION_KEY, isTrueVersion);

        // After 500 ms the requested action runs. REQUEST_CODE_CAPTURE, the code startTranslation
        // passes to the launcher, leads back into startTranslation. The crop code opens area
        // selection, and the gallery code offers auto translation if no loop is running.
        if (fromService != 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.getInstance().getAppComponent().setRequestingPermission(true);

                    if (fromService == MessageCodes.REQUEST_CODE_CAPTURE) {
                        //启动截图
                        startTranslation();
                    } else if (fromService == MessageCodes.REQUEST_CODE_CROP) {
                        //划词
                        showCanvasView();
                    } else if (fromService == MessageCodes.REQUEST_CODE_GALLERY) {
                        if (!mIsAuto) {
                            //提示是否打开自动翻译
                            showAlert(getString(R.string.tranlsate_double_auto_tips_str), 10);
                            return;
                        }
                    }
                }
            }, 500);
        }

        return START_STICKY;
    }

    /**
     * Shows or hides the auto result view. If the auto preference has been turned off, the loop is
     * ended instead.
     */
    private void handleAutoResult(String text) {
        if (!OcrAppUtils.isAutoMode(getApplicationContext())) {
            //没有打开自动翻译要关闭截图
            floatViewManager.removeCropResultView(getApplicationContext());

            stopCapture();

            resetTranslateState();

            return;
        }
        Logger.log("==============translateAutoSuccessful：" + text);

        //先不能回收
        if (TextUtils.isEmpty(text)) {
            //移除
            long l = System.currentTimeMillis() - lastResultTime;
            if (l >= closeDelayMs) {
                //可以移除了
                floatViewManager.removeCropResultView(getApplicationContext());

                mScreenBitmap = null;
            } else {
                mScreenBitmap = null;

                //启动定时器
                handler.postDelayed(closeTranslateResultRunnable, closeDelayMs - l);
            }
        } else {
            //取消定时器任务
            handler.removeCallbacks(closeTranslateResultRunnable);

            lastResultTime = System.currentTimeMillis();

            consumeFreeTranslation();

            //显示翻译结果
            floatViewManager.showCropResultView(getApplicationContext(), text, () -> mScreenBitmap = null);
        }
    }

    /**
     * Created lazily in onStartCommand, or in onDestroy if no start happened.
     */
    NotificationHelper notificationHelper;

    /**
     * Runs OCR on the processed frame with the stored source and target language codes and the
     * capture's x and y. Results branch on capture mode: mode 3 feeds the auto result view, and
     * other modes open an overlay or a dialog.
     */
    public void recognizeText(Bitmap bitmap, CaptureSettings screenBitmap) {
        String sourceCountry = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
        String translateCountry = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);

        //读取截图
        TranslationManager.getInstance(getApplicationContext()).recognizeImage(bitmap, sourceCountry, translateCountry, screenBitmap.getX(), screenBitmap.getY(), new OcrCallback() {
            @Override
            public void onFailure(int code, String message) {
                // A recognition failure restores the icon, turns off the auto preference, shows
                // the message with its code as the alert state, and ends both the loop and the
                // run.
                if (floatView != null) {
                    floatView.setIcon(R.mipmap.float_icon);
                }

                Logger.log("====关闭自动翻译3");
                OcrAppUtils.setAutoMode(getApplicationContext(), false);
                showAlert(message, code);

                stopCapture();
                resetTranslateState();
            }

            @Override
            public void onResult(List<OcrResultVO> resultVOS, String mergerText, Bitmap bitmap1, boolean isInBlock, int offsetX, int offsetY, boolean mIsOneKey) {
                if (screenBitmap.getMode() == 3) {
                    //自动翻译，取本次结果，和上似乎OCR结果比较
                    if (resultVOS == null || resultVOS.size() == 0) {
                        //要把上次的结果给置空
                        lastText = null;
                        //取消之前的显示
                        handleAutoResult(null);
                    } else {
                        //判断ocr结果是不是和上次一样
                        StringBuilder sb = new StringBuilder();
                        for (OcrResultVO resultVO : resultVOS) {
                            sb.append(resultVO.getSourceStr()).append("\n");
                        }

                        // Source strings are joined with newlines and then passed through
                        // stripPunctuation and trimmed. Frames whose text differs only in
                        // characters that stripPunctuation removes therefore count as unchanged
                        // and are not translated again.
                        String thisText = sb.toString();
                        //去除标点符号
                        thisText = AppActivityNames.stripPunctuation(thisText).trim();

                        Logger.log("本次识别结果:" + thisText + "\t" + "上次识别结果:" + lastText + "\t" + "行数：" + resultVOS.size());

                        if (lastText != null && lastText.equals(thisText)) {
                            Logger.log("两个识别 结果一样  不在翻译");
                            //结果一样，则不处理
                            mScreenBitmap = null;
                            return;
                        } else {
                            lastText = thisText;
                        }

                        //防止上次任务关闭
                        handler.removeCallbacks(closeTranslateResultRunnable);
                        // Block results go through showOcrResult for translation. Otherwise each
                        // result's getDestStr is used as returned and shown directly.
                        if (isInBlock) {
                            showOcrResult(bitmap1, sourceCountry, translateCountry, resultVOS, offsetX, offsetY);
                        } else {
                            sb = new StringBuilder();
                            for (int i = 0; i < resultVOS.size(); i++) {
                                sb.append(resultVOS.get(i).getDestStr()).append("\n");
                            }

                            //直接显示
                            handleAutoResult(sb.toString().trim());
                        }
                    }
                } else {
                    //空的情况先处理
                    if (resultVOS == null || resultVOS.size() == 0) {
                        showAlert(getString(R.string.translation_orc_no_data), 0);

                        resetTranslateState();
                        return;
                    }

                    // A null marker means the run was already reset, for example by the 30 s
                    // timeout, so this late result is dropped.
                    if (mScreenBitmap == null) {
                        resetTranslateState();
                        return;
                    }

                    // && binds before ||, so the overlay path is taken when (one-line mode is off
                    // and the show mode is "0") or the auto preference is on. For example,
                    // one-line mode on with auto off leads to the merged dialog.
                    if (!OcrAppUtils.isOcrOneLineMode(getApplicationContext()) && OcrAppUtils.getOcrResultShowMode(getApplicationContext()).equals("0") || OcrAppUtils.isAutoMode(getApplicationContext())) {
                        if (isInBlock) {
                            translateOcrResults(bitmap1, sourceCountry, translateCountry, resultVOS, offsetX, offsetY);
                        } else {
                            //拿到了结果，显示结果，直接
                            showTranslationResult(resultVOS, bitmap1, offsetX, offsetY);
                        }
                    } else {
                        //处理的结果要拼接一起显示
                        StringBuilder sb = new StringBuilder();
                        // For block results the translated text is left empty, so the dialog
                        // receives only mergerText and an empty second text.
                        if (!isInBlock) {
                            for (int i = 0; i < resultVOS.size(); i++) {
                                OcrResultVO ocrResultVO = resultVOS.get(i);
                                sb.append(ocrResultVO.getDestStr()).append("\n");
                            }
                        }

                        showResultDialog(mergerText, sb.toString());
                    }
                }
            }

            // Every error first ends the loop and the run. Codes 69004, 3001 and -301 get their
            // own alerts and return before reporting. 58001 only swaps the message for a language
            // hint. Any remaining code shows a generic alert and uploads details with the stored
            // OCR and translate types, which default to 2.
            @Override
            public void onError(int code, String message) {
                stopCapture();
                resetTranslateState();
                if (code == 69004) {
                    showAlert(getString(R.string.translation_result_error), 0);
                    return;
                }
                if (code == 58001) {
                    message = getString(R.string.language_setting_error);
                }

                if (code == 3001) {
                    showAlert(getString(R.string.google_offline_language_model_no_exists_str), 6);
                    return;
                }

                if (code == -301) {
                    //免费次数不够
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.translate_free_error);
                    }
                    showAlert(message, 11);
                    return;
                }

                // If the ready check now fails, the shown and uploaded message is replaced with
                // the signature error string.
                if (!TranslateUtils.isTranslateReady(getApplicationContext())) {
                    message = getString(R.string.service_sign_error_str);
                }

                showAlert(getString(R.string.translation_result_error) + ":" + message + "\t" + code, 0);

                //上报
                int ocrType = MmkvCache.getInstance(getApplicationContext()).getInt("ocr_type", 2);
                int translateType = MmkvCache.getInstance(getApplicationContext()).getInt("translate_type", 2);

                ErrorReporter.getInstance().uploadDetailedError(getApplicationContext(), code, message, sourceCountry, translateCountry, ocrType, translateType);
            }
        });
    }

    /**
     * Clears the busy state before showing, and charges one free translation when the dialog
     * closes, as the overlay path does.
     */
    public void showResultDialog(String text1, String text2) {
        resetTranslateState();

        floatViewManager.showResultDialog(getApplicationContext(), text1, text2, new ResultDialogView.ResultListener() {
            @Override
            public void onDestroy() {
                floatViewManager.removeResultDialogView(getApplicationContext());

                consumeFreeTranslation();
            }

            @Override
            public void onCopied(String source) {
                floatViewManager.showToast(getApplicationContext(), source);
            }

            // Maps translation errors raised inside the dialog to alerts, like
            // handleTranslateError but without stopping capture or resetting the run.
            @Override
            public void onError(int code, String message) {
                if (code == 69004) {
                    showAlert(getString(R.string.translation_result_error), 0);
                    return;
                }
                if (code == 7000) {
                    showAlert(getString(R.string.google_offline_language_model_no_exists_str), 2);
                    return;
                }
                if (code == 58001) {
                    message = getString(R.string.language_setting_error);
                }

                showAlert(getString(R.string.translation_result_error) + ":" + message + "\t" + code, 0);
            }
        });
    }

    /**
     * Gates a normal tap in this order: version check, ready check and grant. Then a running auto
     * loop offers to close it (state 4), the quota is checked, and an enabled but idle auto
     * preference offers to start the loop (state 10). Only when every gate passes does a mode-0
     * full-screen capture start.
     */
    public void startTranslation() {
        if (isInvalidVersion()) {
            return;
        }

        if (!TranslateUtils.isTranslateReady(getApplicationContext())) {
            showAlert(getString(R.string.service_sign_error_str), 0);
            return;
        }

        if (mResultCode == 0 || mProjectionIntent == null) {
            //不存在
            //启动截图界面
            Logger.log("====空的数据");
            // Opens the launcher with REQUEST_CODE_CAPTURE, the code onStartCommand reads as
            // fromService to call startTranslation after the grant.
            TranslationLauncher.startFromService(getApplicationContext(), MessageCodes.REQUEST_CODE_CAPTURE);
            return;
        }

        Logger.log("===BaseUtils.getAutoTranslateState(getApplicationContext()):" + OcrAppUtils.isAutoMode(getApplicationContext()) + "\t" + "mIsAuto" + ":" + mIsAuto);
        if (OcrAppUtils.isAutoMode(getApplicationContext())) {
            //正在自动翻译中
            if (mIsAuto) {
                showAlert(getString(R.string.tranlsate_close_auto_tips_str), 4);
                return;
            }
        }

        if (!canTranslate()) {
            //显示购买
            showChineseExpire();
            return;
        }

        if (OcrAppUtils.isAutoMode(getApplicationContext()) && !mIsAuto) {
            //提示点击两下是否打开自动翻译
            showAlert(getString(R.string.tranlsate_auto_tips_str), 10);
            return;
        }

        Analytics.logEvent(this, "translate_float");
        startCapture(new CaptureSettings(0));
    }

    /**
     * Opens the settings overlay. Refreshing settings calls closeAll, which also stops the
     * service.
     */
    public void showSettings() {
        //启动设置界面
        floatViewManager.showSettingView(getApplicationContext(), new SettingView.SettingCallback() {
            @Override
            public void onDestroy() {
                floatViewManager.removeSettingView(getApplicationContext());

                //关闭速度设置
                floatViewManager.removeSpeedSettingView(getApplicationContext());
            }

            @Override
            public void refreshSettings() {
                closeAll();
            }

            @Override
            public void onHelpClick() {
                floatViewManager.showResultSettingView(getApplicationContext(), new ResultSettingView.ResultSettingCallback() {
                    @Override
                    public void onDestroy() {
                        floatViewManager.removeResultSettingView(getApplicationContext());
                    }

                    // Every listed overlay is removed before the settings activity opens.
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context.
                    @Override
                    public void onActionClick() {
                        floatViewManager.removeResultSettingView(getApplicationContext());
                        floatViewManager.removeSettingView(getApplicationContext());
                        floatViewManager.removeCanvasView(getApplicationContext());
                        floatViewManager.removeCloseView(getApplicationContext());
                        floatViewManager.removeTranslationView(getApplicationContext());
                        floatViewManager.removeAdView(getApplicationContext());
                        floatViewManager.removeSpeedSettingView(getApplicationContext());

                        Intent intent = new Intent(AppActivityNames.getSettingsActivity(getApplicationContext()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onUnknownLanguage(String source) {
                floatViewManager.showToast(getApplicationContext(), source);
            }

            @Override
            public void onLanguagePick(boolean isSource) {
                showLanguageSelect(isSource);
            }
        });
    }

    /**
     * Returns true, after logging an event and showing alert state 21, when the package name
     * differs from the app component's or when ChannelUtil.buildSignature of the signature hash,
     * passed twice, differs from the stored sign hash.
     */
    public boolean isInvalidVersion() {
        if (!getPackageName().equals(BaseApplication.getInstance().getAppComponent().getPackageName())) {
            Analytics.logEvent(getApplicationContext(), "not_true_version_service");
            showAlert(getString(R.string.daoban_tips), 21);
            return true;
        } else {
            //判断签名
            String signatureHash = OcrAppUtils.getAppSignatureHash(getApplicationContext());
            String signature = ChannelUtil.buildSignature(signatureHash, signatureHash);

            if (!BaseApplication.getInstance().getAppComponent().getAppSignHash().equals(signature)) {
                Analytics.logEvent(getApplicationContext(), "not_true_version_service");
                //非正版
                showAlert(getString(R.string.daoban_tips), 21);
                return true;
            }
        }
        return false;
    }

    /**
     * Ends a run. It clears the busy flag, cancels the timeout, releases the frame marker so
     * pending callbacks drop their results, forgets lastText and stops the float spinner. mIsAuto
     * is left as it is.
     */
    public void resetTranslateState() {
        mIsTranslate = false;
        handler.removeCallbacks(timeoutRunnable);
        mScreenBitmap = null;
        lastText = null;
        if (floatView != null) {
            floatView.setTranslating(false);
        }
    }

    /**
     * Non-auto runs show the spinner and arm a 30 × 1000 = 30000 ms timeout. Auto runs get no
     * timeout, because the loop runs until stopped, and instead set mIsAuto and the float's auto
     * state.
     */
    public void markTranslating(CaptureSettings captureSettings) {
        mIsTranslate = true;

        if (captureSettings.getMode() != 3) {
            if (floatView != null) {
                floatView.setTranslating(true);
            }

            //开启定时任务，防止有些问题不能继续往下执行了
            handler.postDelayed(timeoutRunnable, 30 * 1000);
        } else {
            //设置自动翻译
            mIsAuto = true;
            if (floatView != null) {
                floatView.setAutoTranslate(mIsAuto);
            }
        }
    }

    /**
     * Translates OCR blocks on the image. A success that arrives after the run was reset is
     * dropped, and errors go to handleTranslateError.
     */
    public void translateOcrResults(Bitmap bitmap, String sourceCountry, String translateCountry, List<OcrResultVO> results, int offsetX, int offsetY) {
        Logger.log("====translator=");
        TranslationManager.getInstance(getApplicationContext()).translateImage(
                bitmap,
                sourceCountry,
                translateCountry,
                offsetX,
                offsetY,
                results, new TranslateCallback() {
                    @Override
                    public void onSuccess(List<OcrResultVO> translatedResults, String mergedText, int resultOffsetX, Bitmap resultBitmap, int offsetX, int offsetY) {
                        //已经完成了 则什么都不处理
                        if (mScreenBitmap == null) {
                            resetTranslateState();
                            return;
                        }

                        showTranslationResult(translatedResults, resultBitmap, offsetX, offsetY);
                    }

                    @Override
                    public void onError(int code, String message) {
                        handleTranslateError(code, message);
                    }
                });
    }

    /**
     * Stops the spinner and restores the icon before showing the dialog variant selected by state.
     * The listener handles every button the variant may offer.
     */
    public void showAlert(String errorStr, int state) {
        if (floatView != null) {
            floatView.setTranslating(false);
            floatView.setIcon(R.mipmap.float_icon);
        }

        floatViewManager.showAlertDialog(getApplicationContext(), errorStr, state, new AlertDialogView.DialogListener() {
            @Override
            public void onOkClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                BaseApplication.getInstance().getAppComponent().openGooglePlayStore(getApplicationContext());
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
            }

            @Override
            public void retry() {
                // Retry goes through startTranslation, so all of its gates apply again.
                floatViewManager.removeAlertDialogView(getApplicationContext());
                startTranslation();
            }

            @Override
            public void onDownloadClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());

                //下载离线模型
                String sourceCountry = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
                String translateCountry = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);

                Logger.log("==sourceCountry==:" + sourceCountry + "\t" + translateCountry);
                showDownloadDialog(sourceCountry, translateCountry);
            }

            @Override
            public void onWatchClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());

                //关闭服务
                stopSelf();
            }

            // Declining to open auto mode turns off the preference and starts one mode-0 capture
            // directly. Of startTranslation's gates, only the quota check is repeated here.
            @Override
            public void onAutoOpenCancelClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());

                mIsAuto = false;
                if (floatView != null) {
                    floatView.setIcon(R.mipmap.float_icon);
                    floatView.setAutoTranslate(mIsAuto);
                }

                lastText = null;
                Logger.log("====关闭自动翻译2");
                OcrAppUtils.setAutoMode(getApplicationContext(), false);
                Analytics.logEvent(getApplicationContext(), "translate_close_float");

                if (!canTranslate()) {
                    //显示购买
                    showChineseExpire();
                    return;
                }

                startCapture(new CaptureSettings(0));
            }

            @Override
            public void onRetryClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                String sourceCountry = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
                //提示 下载语言列表
                showDownloadTesscDialog(sourceCountry);
            }

            @Override
            public void onOpenVipClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                //关闭所有页面

                floatViewManager.removeSettingView(getApplicationContext());
                floatViewManager.removeCanvasView(getApplicationContext());
                floatViewManager.removeResultDialogView(getApplicationContext());
                floatViewManager.removeSpeedSettingView(getApplicationContext());

                Intent intent = new Intent(AppActivityNames.getVipActivity(getApplicationContext()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onWatchVideoClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());

                Intent intent = new Intent(AppActivityNames.getTaskActivity(getApplicationContext()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            // Accepting auto mode checks quota and readiness, then lets the user pick the result
            // location. selectLocation starts the loop.
            @Override
            public void onAutoOpenClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());

                if (!canTranslate()) {
                    //显示购买
                    showChineseExpire();
                    return;
                }

                //判断是否是正版
                if (!TranslateUtils.isTranslateReady(getApplicationContext())) {
                    showAlert(getString(R.string.service_sign_error_str), 0);
                    return;
                }

                selectLocation();
            }

            // Turns off the preference, then ends the loop and the run.
            @Override
            public void onAutoCloseClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());

                if (floatView != null) {
                    floatView.setIcon(R.mipmap.float_icon);
                }

                Logger.log("====关闭自动翻译1");
                OcrAppUtils.setAutoMode(getApplicationContext(), false);

                //停止截屏
                stopCapture();

                //重置自动设置
                resetTranslateState();
            }

            @Override
            public void onAutoContinueClick() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                Analytics.logEvent(getApplicationContext(), "translate_continue_float");
            }
        });
    }

    public void showLanguageSelect(boolean isSource) {
        floatViewManager.showBottomLanguageSelectView(getApplicationContext(), isSource, new BottomLanguageSelectView.LanguageSelectListener() {
            @Override
            public void close() {
                floatViewManager.removeBottomLanguageSelectView(getApplicationContext());
            }

            @Override
            public void showMessage(String msg) {
                floatViewManager.showToast(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Binding is not supported, so all work starts through onStartCommand and the overlay
     * listeners.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void showDownloadDialog(String sourceCountry, String translateCountry) {
        floatViewManager.showDownloadDialog(getApplicationContext(), sourceCountry, translateCountry, new DownloadDialogView.DownloadListener() {
            @Override
            public void onDestroy() {
                floatViewManager.removeDownloadDialogView(getApplicationContext());
            }

            @Override
            public void onResult(String msg) {
                floatViewManager.removeDownloadDialogView(getApplicationContext());
                floatViewManager.showToast(getApplicationContext(), msg);
            }
        });
    }

    public void showDownloadTesscDialog(String sourceCountry) {
        floatViewManager.showDownloadTesscDialog(getApplicationContext(), sourceCountry, new DownloadTesscDialogView.ResultListener() {
            @Override
            public void onDestroy() {
                floatViewManager.removeDownloadTesscDialogView(getApplicationContext());
            }

            @Override
            public void onResult(String text) {
                floatViewManager.removeDownloadTesscDialogView(getApplicationContext());
                //显示结果
                floatViewManager.showToast(getApplicationContext(), text);
            }
        });
    }

    /**
     * Removes the main overlays, releases the float view and stops the service. It relies on
     * initFloatView having run in onCreate, because floatView is used without a null check.
     */
    public void closeAll() {
        floatViewManager.removeSettingView(getApplicationContext());
        floatViewManager.removeCanvasView(getApplicationContext());
        floatViewManager.removeCloseView(getApplicationContext());
        floatViewManager.removeTranslationView(getApplicationContext());
        floatViewManager.removeAdView(getApplicationContext());
        floatViewManager.removeCropResultView(getApplicationContext());
        floatViewManager.removeSpeedSettingView(getApplicationContext());

        floatView.release();

        //关闭服务
        stopSelf();
    }

    /**
     * Returns true for a Google VIP. Otherwise it returns true only when the free count is above
     * 0, so a count of 0 returns false.
     */
    public boolean canTranslate() {
        //判断是否有次数
        boolean hasGoogleVip = TranslateUtils.hasGoogleVip(getApplicationContext());

        if (hasGoogleVip) {
            return hasGoogleVip;
        } else {
            long adCount = BaseApplication.getInstance().getAppComponent().getOcrCount();
            if (adCount > 0) {
                //有机会翻译
                return true;
            } else {
                return hasGoogleVip;
            }
        }
    }

    /**
     * VIP users are not charged and no change is posted. Otherwise a count above 0 is lowered by
     * one, for example 3 becomes 2, and the change notice is posted even when the count was
     * already 0.
     */
    public void consumeFreeTranslation() {
        //判断是否有次数
        boolean hasGoogleVip = TranslateUtils.hasGoogleVip(getApplicationContext());

        if (hasGoogleVip) {
            return;
        }

        int adCount = BaseApplication.getInstance().getAppComponent().getOcrCount();
        if (adCount > 0) {
            //有机会翻译
            adCount--;
            BaseApplication.getInstance().getAppComponent().setOcrCountAndLoadAd(adCount);
        }
        //发送消息，通知次数发生变化
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
    }

    /**
     * After a location is picked, the stored result position is reset to 0,0, the auto preference
     * is switched on, and a mode-3 capture with the picked values starts 1000 ms later.
     */
    public void selectLocation() {
        floatViewManager.showSelectLocationView(getApplicationContext(), MessageCodes.currentStatus, new SelectLocationView.SelectLocationCallback() {
            @Override
            public void onDestroy() {
                floatViewManager.removeSelectLocationView(getApplicationContext());
            }

            @Override
            public void onLocationSelected(int resultX, int resultY, int scaleCount, int scaleHeight) {
                floatViewManager.removeSelectLocationView(getApplicationContext());

                Logger.log("=======selectOkListen====");
                //可以开始翻译了
                MmkvCache.getInstance(getApplicationContext()).putInt(AppConstants.RESULT_X_POSITION_KEY, 0);
                MmkvCache.getInstance(getApplicationContext()).putInt(AppConstants.RESULT_Y_POSITION_KEY, 0);

                //设置为自动翻译
                //启动翻译
                OcrAppUtils.setAutoMode(getApplicationContext(), true);
                Analytics.logEvent(getApplicationContext(), "translate_auto_float");

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startCapture(new CaptureSettings(3, resultX, resultY, scaleCount, scaleHeight));
                    }
                }, 1000);
            }
        });
    }

    /**
     * Both action buttons clear the requesting-permission flag, which onStartCommand's delayed
     * action sets to true, before opening an activity. The try blocks keep a failed launch from
     * crashing the service.
     */
    public void showChineseExpire() {
        floatViewManager.showChineseExpireView(getApplicationContext(), new ChineseExipreView.ExpireListener() {
            @Override
            public void onClose() {
                floatViewManager.removeChineseExpireView(getApplicationContext());

                BaseApplication.getInstance().getAppComponent().setRequestingPermission(false);
                try {
                    Intent intent = new Intent(AppActivityNames.getVipActivity(getApplicationContext()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNewTask() {
                floatViewManager.removeChineseExpireView(getApplicationContext());
                BaseApplication.getInstance().getAppComponent().setRequestingPermission(false);

                try {
                    //启动 任务中心
                    Intent intent = new Intent(AppActivityNames.getTaskActivity(getApplicationContext()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRenew() {
                floatViewManager.removeChineseExpireView(getApplicationContext());
            }
        });
    }

    /**
     * Compresses the frame asynchronously. If compression yields null, the original frame stays in
     * mScreenBitmap. Mode-1 captures are then cropped to the selected area before OCR.
     */
    public void processScreenBitmap(Bitmap bitmap, CaptureSettings screenBitmap) {
        //先进行图片的处理
        OcrAppUtils.compressBitmapAsync(bitmap).observeForever(new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap _bitmap) {
                Logger.log("图片处理完毕----");
                if (_bitmap != null) {
                    mScreenBitmap = _bitmap;
                }

                if (screenBitmap.getMode() == 1) {
                    //数据的处理，变成自己选择的框
                    int width = screenBitmap.getWidth();
                    int height = screenBitmap.getHeight();
                    int y = screenBitmap.getY();
                    int x = screenBitmap.getX();

                    // Crops only when the area fits inside the frame; negative x or y is clamped
                    // to 0 after this bounds check. For example, x=100, y=200, 500×300 on a
                    // 1080×2340 frame gives 600 ≤ 1080 and 500 ≤ 2340, so it is cropped. An area
                    // overflowing the frame leaves the whole frame for OCR.
                    if (mScreenBitmap.getWidth() >= x + width && mScreenBitmap.getHeight() >= y + height) {
                        if (y < 0) {
                            y = 0;
                        }
                        if (x < 0) {
                            x = 0;
                        }
                        //进行裁剪
                        mScreenBitmap = Bitmap.createBitmap(mScreenBitmap, x, y, width, height);
                    }
                }

                recognizeText(mScreenBitmap, screenBitmap);
            }
        });
    }

    /**
     * Ends the loop and the run, then maps the code to an alert. 69004, -301 and 7000 get their
     * own alerts, 58001 gets the language hint, and any other code shows the message with the
     * code.
     */
    public void handleTranslateError(int code, String message) {
        stopCapture();
        resetTranslateState();
        if (code == 69004) {
            showAlert(getString(R.string.translation_result_error), 0);
            return;
        }
        if (code == -301) {
            //免费次数不够
            showAlert(TextUtils.isEmpty(message) ? getString(R.string.translate_free_error) : message, 11);
            return;
        }
        if (code == 7000) {
            showAlert(getString(R.string.google_offline_language_model_no_exists_str), 2);
            return;
        }
        String errorMessage = code == 58001 ? getString(R.string.language_setting_error) : message;
        showAlert(getString(R.string.translation_result_error) + ":" + errorMessage + "\t" + code, 0);
    }

    /**
     * Auto-mode translation. A single line, or the subtitle flag, joins the source strings with
     * spaces and translates them as text, showing mergedText. Several lines are translated on the
     * image, and their destination strings are joined with newlines. Results arriving after the
     * run was reset are dropped.
     */
    public void showOcrResult(Bitmap bitmap, String sourceCountry, String translateCountry, List<OcrResultVO> vos, int count, int orientation) {
        boolean one = MmkvCache.getInstance(getApplicationContext()).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false);

        if (vos.size() == 1 || one) {
            //只有一行 直接翻译复制
            StringBuilder sb = new StringBuilder();
            for (OcrResultVO ocrResultVO : vos) {
                sb.append(ocrResultVO.getSourceStr());

                sb.append(" ");
            }

            String source = sb.toString().trim();

            TranslationManager.getInstance(getApplicationContext()).translateText(source, sourceCountry, translateCountry, new TranslateCallback() {
                @Override
                public void onSuccess(List<OcrResultVO> resultVOList, String mergedText, int resultOffsetX, Bitmap contentResultBitmap, int maxWidth, int maxHeight) {
                    //已经完成了 则什么都不处理
                    if (mScreenBitmap == null) {
                        return;
                    }

                    handleAutoResult(mergedText);
                }

                @Override
                public void onError(int code, String message) {
                    handleTranslateError(code, message);
                }
            });
        } else {
            //块翻译
            TranslationManager.getInstance(getApplicationContext()).translateImage(bitmap, sourceCountry, translateCountry, count, orientation, vos, new TranslateCallback() {
                @Override
                public void onSuccess(List<OcrResultVO> resultVOList, String mergedText, int resultOffsetX, Bitmap contentResultBitmap, int maxWidth, int maxHeight) {
                    //已经完成了 则什么都不处理
                    if (mScreenBitmap == null) {
                        return;
                    }

                    //显示在文案框中
                    StringBuilder sb = new StringBuilder();
                    for (OcrResultVO vo : resultVOList) {
                        sb.append(vo.getDestStr()).append("\n");
                    }

                    //直接显示
                    handleAutoResult(sb.toString().trim());
                }

                @Override
                public void onError(int code, String message) {
                    handleTranslateError(code, message);
                }
            });
        }
    }
}
