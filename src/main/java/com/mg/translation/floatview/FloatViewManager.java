/*
 * Manages the app's floating overlay windows: it keeps one field per overlay kind and attaches or
 * detaches those views through one WindowManager, fetched lazily from the application context.
 * Four static factories build the usual LayoutParams (positioned at x/y, bottom strip, centered
 * full screen, centered focusable), and a few show methods build their own. Some show methods do
 * nothing while their view is present, and others first remove the old view and add a new one.
 * Each remove method detaches its view and nulls the field. The crop result overlay has the most
 * logic: initial placement from stored crop bounds, shifting once its height is known, dragging
 * with a vertical clamp, snapping off the crop area and saving the final position.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;
import com.mg.translation.view.GameView;

import java.util.List;

/**
 * Holds at most one instance of each overlay kind, because every show and remove method tests or
 * clears a single field. Callers are expected to reuse one manager, since the fields are the only
 * record of what is attached.
 */
public class FloatViewManager {

    /**
     * Each of these fields holds the overlay of that kind that was last added, or null once its
     * remove method has run.
     */
    private TranslationView translationView;
    private CanvasView canvasView;
    private SettingView settingView;
    private ResultSettingView resultSettingView;
    private AlertDialogView alertDialogView;
    private ResultDialogView resultDialogView;
    private DownloadDialogView downloadDialogView;
    private DownloadTesscDialogView downloadTesscDialogView;
    private CropResultView cropResultView;
    private AdView adView;
    private ChineseExipreView chineseExpireView;
    private CloseView closeView;
    private SelectLocationView selectLocationView;
    private BottomLanguageSelectView bottomLanguageSelectView;
    /**
     * Cached on first use by obtainWindowManager; adjustCropResultPosition reads this field
     * directly, so it depends on an earlier obtainWindowManager call.
     */
    private WindowManager windowManager;

    private ToastView toastView;
    private TipsView tipsView;
    private SpeedSettingView speedSettingView;

    public FloatViewManager() {

    }

    /**
     * Looks up the service through the application context, not the caller's, and caches it. Later
     * calls ignore their context argument, so every overlay goes through the same manager.
     */
    private WindowManager obtainWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        return windowManager;
    }

    /**
     * Listener contract for the show, hide and close events of a floating view.
     */
    public interface FloatViewCallback {
        void onShow();

        void onHide();

        void onClose();
    }

    /**
     * Builds params for a window of exact size whose x and y are offsets from the top-left corner,
     * because gravity is START|TOP. It is not focusable, so key input stays with the app
     * underneath, and it may extend past the screen edges. Most full-screen overlays call it with
     * the screen size and position 0,0.
     */
    public static WindowManager.LayoutParams createPositionedParams(Context context, int width, int height, int x, int y) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Logger.log("width:" + width + "\t" + height);
        params.width = width;
        params.height = height;
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for windows over other apps; older
        // releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT < 26) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }

        params.x = x;
        params.y = y;

        params.dimAmount = -1.0f;
        // FLAG_WATCH_OUTSIDE_TOUCH lets the view get ACTION_OUTSIDE for touches beyond its bounds.
        // FLAG_FULLSCREEN hides the status bar while this window is shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.START | Gravity.TOP;

        params.buttonBrightness = 0.0f;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        return params;
    }

    /**
     * Builds params for a strip that spans the screen width, as tall as its content, and pinned to
     * the bottom edge. Unlike the positioned params, it does not set FLAG_FULLSCREEN.
     */
    public static WindowManager.LayoutParams createBottomParams(Context context) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        params.dimAmount = -1.0f;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;

        params.buttonBrightness = 0.0f;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        // The width is read once, when the params are built, so a later rotation does not resize a
        // view already added.
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        return params;
    }

    /**
     * Builds params for a non-focusable, screen-sized window centered on the display, using the
     * RGBA_8888 format.
     */
    public static WindowManager.LayoutParams createCenteredParams(Context context) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;


        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        params.gravity = Gravity.CENTER;

        return params;
    }

    /**
     * Same size and placement as createCenteredParams, but without FLAG_NOT_FOCUSABLE, so this
     * window can take focus and keyboard input.
     */
    public static WindowManager.LayoutParams createCenteredFocusableParams(Context context) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;

        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        params.gravity = Gravity.CENTER;

        return params;
    }

    /**
     * Shows one toast overlay. While a toast is attached, later calls are dropped together with
     * their message. The view's dismiss callback detaches it and clears the field, so the next
     * call can show a new one.
     */
    public void showToast(Context context, String message) {
        final WindowManager wm = obtainWindowManager(context);

        if (toastView == null) {
            toastView = new ToastView(context, message, new ToastView.ToastDismissListener() {

                @Override
                public void onDestroy() {
                    if (toastView != null) {
                        synchronized (toastView) {
                            wm.removeView(toastView);
                            toastView = null;
                        }
                    }
                }

            });

            // If addView throws, the field is reset so a later call tries again rather than
            // treating the toast as shown.
            try {
                wm.addView(toastView, createCenteredParams(context));
            } catch (Exception e) {
                e.printStackTrace();
                toastView = null;
            }

        }
    }

    /**
     * Adds the speed settings strip at the bottom unless one is present. Its close callback routes
     * through removeSpeedSettingView, so the field is cleared the same way as an external removal.
     * Exceptions from addView are not caught here and reach the caller.
     */
    public void showSpeedSettingView(Context context) {
        final WindowManager wm = obtainWindowManager(context);
        if (speedSettingView == null) {
            speedSettingView = new SpeedSettingView(context, new SpeedSettingView.SettingCloseListener() {

                @Override
                public void onClose() {
                    removeSpeedSettingView(context);
                }

            });

            wm.addView(speedSettingView, createBottomParams(context));
        }
    }

    /**
     * Adds a full-screen canvas at 0,0 that reports selections to the listener. While a canvas is
     * attached, a second call is ignored, including its new listener.
     */
    public void showCanvasView(Context context, GameView.SelectionListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (canvasView == null) {
            WindowManager.LayoutParams params = createPositionedParams(context,
                    ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), 0, 0);

            canvasView = new CanvasView(context, listener);
            wm.addView(canvasView, params);
        }
    }

    /**
     * Replaces any current tip with a new full-screen tip view. Tapping anywhere on it removes it.
     */
    public void showTips(Context context, String message) {
        final WindowManager wm = obtainWindowManager(context);

        if (tipsView != null) {
            wm.removeView(tipsView);
            tipsView = null;
        }
        tipsView = new TipsView(context, message);
        WindowManager.LayoutParams params = createPositionedParams(context,
                ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), 0, 0);

        // On failure the method returns before setting the click handler, leaving the field null.
        try {
            wm.addView(tipsView, params);
        } catch (Exception e) {
            e.printStackTrace();
            tipsView = null;
            return;
        }

        tipsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The captured context is the one passed to this call; the window manager it
                // yields is the cached one.
                if (context == null ) {
                    return;
                }

                WindowManager wm = obtainWindowManager(context);
                // The field is checked again because removal may already have happened elsewhere
                // before the tap.
                if (wm != null && tipsView != null) {
                    wm.removeView(tipsView);
                    tipsView = null;
                }
            }
        });

    }

    /**
     * Always replaces the current translation overlay with a new one showing the OCR results over
     * the captured bitmap. The cut X and height values are passed to showResult unchanged. A tap
     * on the overlay, or any failure, ends in listener.onDestroy, leaving teardown to the caller.
     */
    public void showTranslationView(Context context, List<OcrResultVO> ocrResultList,
                                    Bitmap screenBitmap, int bitmapScreenCutX, int bitmapScreenCutHeight,
                                    TranslationView.TranslationActionListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (translationView != null) {
            wm.removeView(translationView);
            translationView = null;
        }

        WindowManager.LayoutParams params = createPositionedParams(context,
                ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), 0, 0);

        translationView = new TranslationView(context, listener);

        // Tells the catch block whether addView succeeded. If addView threw, the view was never
        // attached and the field is cleared. If showResult or the listener setup threw, the view
        // is still attached, so the field is kept and removeTranslationView can detach it later.
        boolean attached = false;
        try {
            wm.addView(translationView, params);
            attached = true;

            translationView.showResult(ocrResultList, screenBitmap, bitmapScreenCutX, bitmapScreenCutHeight);

            translationView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDestroy();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (!attached) {
                translationView = null;
            }
            if (null != listener) {
                listener.onDestroy();
            }
        }
    }

    /**
     * Adds the centered settings overlay unless one is present; the callback of a repeated call is
     * ignored.
     */
    public void showSettingView(Context context, SettingView.SettingCallback callback) {
        final WindowManager wm = obtainWindowManager(context);

        if (settingView == null) {
            settingView = new SettingView(context, callback);
            wm.addView(settingView, createCenteredParams(context));
        }
    }

    /**
     * Replaces any current ad overlay with a new centered one bound to the given listener.
     */
    public void showAdView(Context context, AdView.AdListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (adView != null) {
            wm.removeView(adView);
            adView = null;
        }

        if (adView == null) {
            adView = new AdView(context, listener);
            wm.addView(adView, createCenteredParams(context));
        }
    }

    /**
     * Adds the ChineseExipreView overlay unless one is present.
     */
    public void showChineseExpireView(Context context, ChineseExipreView.ExpireListener callback) {
        final WindowManager wm = obtainWindowManager(context);

        if (chineseExpireView == null) {
            chineseExpireView = new ChineseExipreView(context, callback);
            wm.addView(chineseExpireView, createCenteredParams(context));
        }
    }

    /**
     * Removes any current selector first, so each call creates a view with the new isOcr flag and
     * listener. It uses focusable params so the selector can take keyboard input.
     */
    public void showBottomLanguageSelectView(Context context,boolean isOcr, BottomLanguageSelectView.LanguageSelectListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        removeBottomLanguageSelectView(context);
        if (bottomLanguageSelectView == null) {
            bottomLanguageSelectView = new BottomLanguageSelectView(context, isOcr,listener);
            wm.addView(bottomLanguageSelectView, createCenteredFocusableParams(context));
        }
    }


    /**
     * Adds the centered result settings overlay unless one is present.
     */
    public void showResultSettingView(Context context, ResultSettingView.ResultSettingCallback callback) {
        final WindowManager wm = obtainWindowManager(context);

        if (resultSettingView == null) {
            resultSettingView = new ResultSettingView(context, callback);
            wm.addView(resultSettingView, createCenteredParams(context));
        }
    }

    /**
     * Adds a full-screen location picker at 0,0 in the given mode, unless one is present.
     */
    public void showSelectLocationView(Context context, int mode, SelectLocationView.SelectLocationCallback callback) {
        final WindowManager wm = obtainWindowManager(context);

        if (selectLocationView == null) {
            WindowManager.LayoutParams params = createPositionedParams(context,
                    ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), 0, 0);

            selectLocationView = new SelectLocationView(context, mode, callback);
            wm.addView(selectLocationView, params);
        }
    }

    /**
     * Shows a result box as wide as the stored crop area. On first show it is placed at the saved
     * position, or beside the crop area. It can be dragged, it snaps off the crop area when it
     * overlaps it vertically, and it saves its final position. If the box is already shown, only
     * its text is replaced.
     */
    public void showCropResultView(Context context, String result, CropResultView.ReadyListener readyListener) {
        final WindowManager wm = obtainWindowManager(context);
        if (cropResultView == null) {
            // Crop bounds come from MMKV, each defaulting to 0 when never stored.
            int x = MmkvCache.getInstance(context).getInt(AppConstants.CROP_X_POSITION_KEY, 0);
            int y = MmkvCache.getInstance(context).getInt(AppConstants.CROP_Y_POSITION_KEY, 0);
            int cropWidth = MmkvCache.getInstance(context).getInt(AppConstants.CROP_WIDTH_KEY, 0);
            int cropHeight = MmkvCache.getInstance(context).getInt(AppConstants.CROP_HEIGHT_KEY, 0);

            int screenW = ScreenUtils.getScreenWidth(context);
            int screenH = ScreenUtils.getScreenHeight(context);

            // Nominal height of the result box, used for the first placement and for clamping
            // while dragging; the real measured height is used when snapping.
            int textHeight = context.getResources().getDimensionPixelOffset(R.dimen.default_crop_result_height);

            int resultSaveX = MmkvCache.getInstance(context).getInt(AppConstants.RESULT_X_POSITION_KEY, 0);
            int resultSaveY = MmkvCache.getInstance(context).getInt(AppConstants.RESULT_Y_POSITION_KEY, 0);
            Logger.log("==resultSaveX===" + resultSaveX);
            // A saved X of 0 counts as no saved position, so both saved coordinates are replaced.
            // The box goes 30 px above the crop area when the crop's center is in the lower half
            // of the screen, otherwise 30 px below it, aligned with its left edge. Example:
            // screenH 2000, y 1200, cropHeight 200, textHeight 100: the center is 1300, more than
            // 1000, so Y = 1200 - 100 - 30 = 1070. With y 300 the center is 400, so Y = 300 + 200
            // + 30 = 530.
            if (resultSaveX == 0) {
                int cutCenterY = y + cropHeight / 2;
                if (cutCenterY > screenH / 2) {
                    resultSaveY = y - textHeight - 30;
                } else {
                    resultSaveY = y + cropHeight + 30;
                }
                resultSaveX = x;
            }

            Logger.log("=x的高度:" + x + "\t" + resultSaveY);

            final WindowManager.LayoutParams layoutParams = createPositionedParams(context,
                    cropWidth, WindowManager.LayoutParams.WRAP_CONTENT, resultSaveX, resultSaveY);

            // The view calls back with its measured height h. The lambda passes the same
            // layoutParams object that dragging later changes, so adjustCropResultPosition can
            // move the box off the crop area once its real height is known.
            cropResultView = new CropResultView(context, result, (h) -> {
                adjustCropResultPosition(layoutParams, y, cropHeight, h);
            }, readyListener);
            wm.addView(cropResultView, layoutParams);

            // Drag handling: the window position follows the pointer by its raw-coordinate delta
            // from the point where it went down.
            cropResultView.setOnTouchListener(new View.OnTouchListener() {

                // Window position and raw pointer position recorded at ACTION_DOWN; MOVE offsets
                // are measured from these.
                private int createPositionedParamsParamX, createPositionedParamsParamY;
                private float touchDownX, touchDownY;

                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            createPositionedParamsParamX = layoutParams.x;
                            createPositionedParamsParamY = layoutParams.y;

                            touchDownX = event.getRawX();
                            touchDownY = event.getRawY();

                            // Returning true on DOWN is needed to receive the following MOVE and
                            // UP events.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // X is not clamped, so the box can be dragged partly off screen
                            // horizontally.
                            layoutParams.x = createPositionedParamsParamX + (int) (event.getRawX() - touchDownX);
                            
                            int nowY = createPositionedParamsParamY + (int) (event.getRawY() - touchDownY);
                            // Y is kept in [0, screenH - textHeight]. Example: screenH 2000,
                            // textHeight 100, start 500, pointer moved +1450 gives 1950, which is
                            // clamped to 1900; a move of -600 gives -100, which becomes 0.
                            if (nowY < 0) {
                                nowY = 0;
                            }

                            if (nowY + textHeight > screenH) {
                                nowY = screenH - textHeight;
                            }
                            layoutParams.y = nowY;

                            // The view may have been removed while a drag was still running, so
                            // the update is skipped once the field is null.
                            if (cropResultView != null) {
                                wm.updateViewLayout(cropResultView, layoutParams);
                            }

                            return true;
                        // On release, if the top or bottom edge lies strictly inside the crop's
                        // vertical span, the box snaps fully below the crop when its top is past
                        // the crop's middle, otherwise fully above it. Example: y 300, cropHeight
                        // 200, h 80. A drop at 350 is inside (300, 500) and not past 400, so Y
                        // becomes 220. A drop at 450 becomes 500. Only the vertical position is
                        // checked.
                        case MotionEvent.ACTION_UP:
                            if (cropResultView != null) {
                                int h = cropResultView.getHeight();
                                int haveCutY = layoutParams.y + h;

                                if ((layoutParams.y > y && layoutParams.y < (y + cropHeight))
                                    || (haveCutY > y && haveCutY < (y + cropHeight))) {

                                    if (layoutParams.y > y + cropHeight / 2) {
                                        layoutParams.y = y + cropHeight;
                                    } else {
                                        layoutParams.y = y - h;
                                    }
                                    wm.updateViewLayout(cropResultView, layoutParams);
                                }

                                // The final position is saved even when no snap happened. A later
                                // first show reads it, unless X is 0.
                                MmkvCache.getInstance(context).putInt(AppConstants.RESULT_X_POSITION_KEY, layoutParams.x);
                                MmkvCache.getInstance(context).putInt(AppConstants.RESULT_Y_POSITION_KEY, layoutParams.y);

                                return true;
                            }

                            return true;
                         default:
                            break;
                    }
                    return false;
                }
            });
        } else {
            // An existing box keeps its position and listeners; only its displayed result changes.
            cropResultView.setResultList(result);
        }
    }

    /**
     * Moves the crop result box out of the crop's vertical span once its real height h is known.
     * It tests the same two edge cases as the drag release, plus a third: the box covers the whole
     * span, top above and bottom below. Edges that only touch the crop bounds do not count as
     * overlap. This position is not saved.
     */
    private void adjustCropResultPosition(WindowManager.LayoutParams layoutParams, int cutY, int cropHeightByCenter, int h) {
        if (cropResultView == null) {
            return;
        }

        //需要重新定位
        int haveCutY = layoutParams.y + h;
        // Example: cutY 300, crop height 200, so the span is 300 to 500. A box at Y 530 with h 100
        // is clear, because 530 and 630 are both outside. A box at Y 450 with h 100 overlaps, and
        // since 450 is past the middle at 400, it moves to 500.
        int cutYHeight = cutY + cropHeightByCenter;
        Logger.log("1111222:" + layoutParams.y + "\t" + haveCutY + "\tcropY:" + cutY + "\t" + cutYHeight);
        if ((layoutParams.y > cutY && layoutParams.y < cutYHeight)
                || (haveCutY > cutY && haveCutY < cutYHeight)
                || (layoutParams.y < cutY && haveCutY > cutYHeight)) {

            Logger.log("========需要重新定位");

            if (layoutParams.y > cutY + cropHeightByCenter / 2) {
                layoutParams.y = cutY + cropHeightByCenter;
            } else {
                layoutParams.y = cutY - h;
            }
            // Uses the cached field, which showCropResultView has set through obtainWindowManager
            // before creating the view.
            windowManager.updateViewLayout(cropResultView, layoutParams);
        }
    }

    /**
     * Adds a fixed-size close target, sized from dimension resources and anchored to the bottom
     * edge. On an addView failure the field is cleared so a later call can retry.
     */
    public void showCloseView(Context context) {
        final WindowManager wm = obtainWindowManager(context);

        if (closeView == null) {
            closeView = new CloseView(context);

            int width = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_width);
            int height = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_height);

            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

            if (Build.VERSION.SDK_INT >= 26) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.RGBA_8888;

            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

            params.width = width;
            params.height = height;
            params.gravity = Gravity.BOTTOM;

            try {
                wm.addView(closeView, params);
            } catch (Exception e) {
                e.printStackTrace();
                closeView = null;
            }
        }
    }

    /**
     * Replaces any current alert. Errors from the constructor or addView are caught and leave the
     * field null.
     */
    public void showAlertDialog(Context context, String message, int mode, AlertDialogView.DialogListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (alertDialogView != null) {
            wm.removeView(alertDialogView);
            alertDialogView = null;
        }

        try {
            if (alertDialogView == null) {
                alertDialogView = new AlertDialogView(context, message, mode, listener);
                wm.addView(alertDialogView, createCenteredParams(context));
            }
        }catch (Exception e){
            e.printStackTrace();
            alertDialogView = null;
        }

    }

    /**
     * Replaces any current result dialog. Unlike the shared factories, its params are focusable
     * and translucent and set only FLAG_NOT_TOUCH_MODAL. Both strings go to the view unchanged,
     * and exceptions from addView reach the caller.
     */
    public void showResultDialog(Context context, String message, String googleResult, ResultDialogView.ResultListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (resultDialogView != null) {
            wm.removeView(resultDialogView);
            resultDialogView = null;
        }

        if (resultDialogView == null) {
            resultDialogView = new ResultDialogView(context, message, googleResult,listener);
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

            if (Build.VERSION.SDK_INT >= 26) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            params.format = PixelFormat.TRANSLUCENT;

            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            params.width = ScreenUtils.getScreenWidth(context);
            params.height = ScreenUtils.getScreenHeight(context);
            params.gravity = Gravity.CENTER;

            wm.addView(resultDialogView, params);
        }
    }

    /**
     * Replaces any current download dialog with a new centered one.
     */
    public void showDownloadDialog(Context context, String title, String message, DownloadDialogView.DownloadListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (downloadDialogView != null) {
            wm.removeView(downloadDialogView);
            downloadDialogView = null;
        }

        if (downloadDialogView == null) {
            downloadDialogView = new DownloadDialogView(context, title, message, listener);
            wm.addView(downloadDialogView, createCenteredParams(context));
        }
    }

    /**
     * Replaces any current DownloadTesscDialogView with a new centered one.
     */
    public void showDownloadTesscDialog(Context context, String title, DownloadTesscDialogView.ResultListener listener) {
        final WindowManager wm = obtainWindowManager(context);

        if (downloadTesscDialogView != null) {
            wm.removeView(downloadTesscDialogView);
            downloadTesscDialogView = null;
        }

        if (downloadTesscDialogView == null) {
            downloadTesscDialogView = new DownloadTesscDialogView(context, title, listener);
            wm.addView(downloadTesscDialogView, createCenteredParams(context));
        }
    }

    /**
     * Detaches the speed settings view and clears the field. Calling this when nothing is shown
     * does nothing. It is also reached from the view's own close callback.
     */
    public void removeSpeedSettingView(Context context) {
        final WindowManager wm = obtainWindowManager(context);

        if (speedSettingView != null) {
            // The lock is the view being removed, so it is released with that instance once the
            // field is nulled.
            synchronized (speedSettingView) {
                wm.removeView(speedSettingView);
                speedSettingView = null;
            }
        }
    }

    /**
     * Detaches the canvas overlay and clears the field; nothing happens when none is shown.
     */
    public void removeCanvasView(Context context) {
        if (canvasView != null) {
            synchronized (canvasView) {
                obtainWindowManager(context).removeView(canvasView);
                canvasView = null;
            }
        }
    }

    /**
     * Detaches the translation overlay. This also covers the case where showTranslationView
     * attached it but then failed partway.
     */
    public void removeTranslationView(Context context) {
        if (translationView != null) {
            synchronized (translationView) {
                obtainWindowManager(context).removeView(translationView);
                translationView = null;
            }
        }
    }

    /**
     * Detaches the settings overlay and clears the field; a later showSettingView builds a new
     * one.
     */
    public void removeSettingView(Context context) {
        if (settingView != null) {
            synchronized (settingView) {
                obtainWindowManager(context).removeView(settingView);
                settingView = null;
            }
        }
    }

    /**
     * Detaches the ad overlay and clears the field.
     */
    public void removeAdView(Context context) {
        if (adView != null) {
            synchronized (adView) {
                obtainWindowManager(context).removeView(adView);
                adView = null;
            }
        }
    }

    /**
     * Detaches the ChineseExipreView overlay and clears the field.
     */
    public void removeChineseExpireView(Context context) {
        final WindowManager wm = obtainWindowManager(context);

        if (chineseExpireView != null) {
            synchronized (chineseExpireView) {
                wm.removeView(chineseExpireView);
                chineseExpireView = null;
            }
        }
    }

    /**
     * Detaches the close target and clears the field.
     */
    public void removeCloseView(Context context) {
        if (closeView != null) {
            synchronized (closeView) {
                obtainWindowManager(context).removeView(closeView);
                closeView = null;
            }
        }
    }

    /**
     * Detaches the location picker so the next showSelectLocationView can use a new mode and
     * callback.
     */
    public void removeSelectLocationView(Context context) {
        final WindowManager wm = obtainWindowManager(context);

        if (selectLocationView != null) {
            synchronized (selectLocationView) {
                wm.removeView(selectLocationView);
                selectLocationView = null;
            }
        }
    }

    /**
     * Unlike the other remove methods, this one takes no lock; showBottomLanguageSelectView calls
     * it before each show.
     */
    public void removeBottomLanguageSelectView(Context context) {
        final WindowManager wm = obtainWindowManager(context);

        if (bottomLanguageSelectView != null) {
            wm.removeView(bottomLanguageSelectView);
            bottomLanguageSelectView = null;
        }
    }

    /**
     * Detaches the crop result box. Its saved position stays in MMKV for the next
     * showCropResultView.
     */
    public void removeCropResultView(Context context) {
        final WindowManager wm = obtainWindowManager(context);

        if (cropResultView != null) {
            synchronized (cropResultView) {
                wm.removeView(cropResultView);
                cropResultView = null;
            }
        }
    }

    /**
     * Detaches the result settings overlay and clears the field.
     */
    public void removeResultSettingView(Context context) {
        if (resultSettingView != null) {
            synchronized (resultSettingView) {
                obtainWindowManager(context).removeView(resultSettingView);
                resultSettingView = null;
            }
        }
    }

    /**
     * Detaches the alert overlay and clears the field.
     */
    public void removeAlertDialogView(Context context) {
        if (alertDialogView != null) {
            synchronized (alertDialogView) {
                obtainWindowManager(context).removeView(alertDialogView);
                alertDialogView = null;
            }
        }
    }

    /**
     * Detaches the result dialog and clears the field.
     */
    public void removeResultDialogView(Context context) {
        if (resultDialogView != null) {
            synchronized (resultDialogView) {
                obtainWindowManager(context).removeView(resultDialogView);
                resultDialogView = null;
            }
        }
    }

    /**
     * Detaches the download dialog and clears the field.
     */
    public void removeDownloadDialogView(Context context) {
        if (downloadDialogView != null) {
            synchronized (downloadDialogView) {
                obtainWindowManager(context).removeView(downloadDialogView);
                downloadDialogView = null;
            }
        }
    }

    /**
     * Detaches the DownloadTesscDialogView and clears the field.
     */
    public void removeDownloadTesscDialogView(Context context) {
        if (downloadTesscDialogView != null) {
            synchronized (downloadTesscDialogView) {
                obtainWindowManager(context).removeView(downloadTesscDialogView);
                downloadTesscDialogView = null;
            }
        }
    }

}
