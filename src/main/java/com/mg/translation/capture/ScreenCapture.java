/*
 * Captures the screen by mirroring a MediaProjection into an ImageReader, and delivers frames as
 * Bitmaps to a CaptureCallback through one main-looper Handler. startCapture builds the virtual
 * display, and ImageListener receives each image. In modes other than 3 it converts the image on a
 * background thread and capture ends after the first non-blank frame; in mode 3 it crops,
 * throttles and, when OpenCV is loaded, gates frames by similarity. The flags loadingPicture,
 * capturing, failed and retried are shared by these paths and reset by stopCapture. An
 * UnsupportedOperationException while reading triggers a single restart.
 */
package com.mg.translation.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.mg.base.BaseApplication;
import com.mg.base.ScreenUtils;
import com.mg.base.Analytics;
import com.mg.base.Logger;
import capture.CaptureSettings;

import java.nio.ByteBuffer;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * 截屏工具
 */
public class ScreenCapture {
    /**
     * Message codes for the handler: frameMessage carries a Bitmap in obj, while restartMessage
     * has no payload.
     */
    private final int frameMessage = 10001;
   private final int restartMessage = 10002;
    private  MediaProjection mediaProjection;
    private  MediaProjectionManager projectionManager;
    private  WindowManager windowManager;
    private  ImageReader imageReader;
    private  Handler handler;
    private  int screenWidth, screenHeight, screenDensity;
    private final Context context;
    private  VirtualDisplay virtualDisplay;
    private  CaptureCallback callback;
    /**
     * Settings of the current session; the restart path reuses them, and their mode chooses
     * between stopping after one frame and continuous delivery (mode 3).
     */
    private CaptureSettings frameSink;
    /**
     * True from startVirtualDisplay until the non-mode-3 listener has discarded the first image it
     * receives, or until stopCapture.
     */
    private  boolean capturing;
    //弹窗权限
    private final Intent resultIntent;
    /**
     * Kept with resultIntent so both the constructor and the start retry can rebuild the
     * projection.
     */
    private final int resultCode;
    /**
     * Set only by the restart path, after its own stopCapture call, so at most one restart happens
     * until an outside stopCapture clears it.
     */
    private  boolean failed;//是否失败
    /**
     * Limits startVirtualDisplay to one projection rebuild per session; stopCapture clears it.
     */
    private  boolean retried;//是否已重试
    /**
     * True while a session runs: startVirtualDisplay refuses a second start, and both the listener
     * and the handler drop frames while it is false.
     */
    private boolean loadingPicture;// 是否正在截图
    /**
     * Holds whether OpenCV is loaded; only then does mode 3 compare consecutive frames.
     */
    private boolean debugMode;//是否对相邻画面做相似度检测

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScreenCapture(Context context, Intent data, int resultCode) {
        // Listener callbacks and both message types run here, so every frame posted through this
        // handler reaches callback.onFrame on the main thread.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                Logger.log("获取图片结果:" + msg.what);
                switch (msg.what) {
                    case restartMessage:
                        stopCapture();
                        failed = true;
                        // Restarts with RGBX_8888 rather than startCapture's RGBA_8888, reusing
                        // the last frameSink.
                        startVirtualDisplay(PixelFormat.RGBX_8888, frameSink);
                        break;
                    case frameMessage:
                        // Drops frames that arrive after the session ended, such as those from
                        // extra processImage threads started before the first frame stopped
                        // capture.
                        if (!loadingPicture) {
                            break;
                        }
                        Object data = msg.obj;
                        Bitmap bitmap = null;
                        if (data != null && data instanceof Bitmap) {
                            bitmap = (Bitmap) data;
                        }
                        // In mode 3 loadingPicture stays true, so frames keep flowing until the
                        // caller stops capture.
                        if(frameSink.getMode() != 3){
                            loadingPicture = false;//除模式3外，截取到图片后就立即关闭
                            stopCapture();
                        }
                        if (callback != null) {
                            callback.onFrame(bitmap, frameSink);
                        }
                        break;
                }
                return true;
            }
        });
        this.resultIntent = data;
        this.resultCode = resultCode;
        this.context = context;
        // If any step throws, mediaProjection stays null and a later start reports onCaptureFailed
        // instead of throwing.
        try {
            debugMode = BaseApplication.getInstance().getAppComponent().isOpenCvLoaded();
            projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mediaProjection = projectionManager.getMediaProjection(resultCode, resultIntent);
        }catch (Exception e){
            e.printStackTrace();
            Analytics.logEvent(context, "mediaProjection_error");
        }


    }

    /**
     * Converts the newest image off the main thread and posts it as frameMessage; the image is
     * closed right after its pixels are copied.
     */
    public  void processImage(ImageReader reader) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.log("====获取图片  22:");
                try{
                    Image image = reader.acquireLatestImage();
                    if (image != null) {
                        int width = image.getWidth();
                        int height = image.getHeight();
                        Image.Plane[] planes = image.getPlanes();
                        ByteBuffer buffer = planes[0].getBuffer();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        // Rows can be wider than the image: with width 1080, pixelStride 4 and
                        // rowStride 4352, rowPadding is 32 bytes, so the bitmap is 1088 pixels
                        // wide and keeps 8 padding columns on the right, letting
                        // copyPixelsFromBuffer read the buffer row by row.
                        int rowPadding = rowStride - pixelStride * width;
                        // Create bitmap
                        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                        image.close();
                        //判断图片是空图
                        Bitmap emptyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        if(!bitmap.sameAs(emptyBitmap)){
                            Message message = handler.obtainMessage(frameMessage);
                            message.obj = bitmap;
                            handler.sendMessage(message);
                            }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.log("===:" + e.getMessage());
                    // Only UnsupportedOperationException leads to a restart, and only while failed
                    // is false.
                    if (e instanceof UnsupportedOperationException) {
                        //重启一次
                        if(!failed){
                            Message msg = handler.obtainMessage(restartMessage);
                            handler.sendMessage(msg);
                        }

                    }
                }

            }
        }).start();

    }

    /**
     * 添加监听程序
     *
     * @param callback 帧回调
     */

    public void setCallback(CaptureCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始捕获屏幕画面
     *
     * @param frameSink 接收每一帧回调
     */

    public void startCapture(CaptureSettings frameSink) {
        Logger.log("==startVirtual==");
        startVirtualDisplay(PixelFormat.RGBA_8888, frameSink);
    }

    /**
     * 开启虚拟屏进行截图
     */
    private void startVirtualDisplay(int imageFormat, CaptureSettings frameSink) {
        // Without a projection nothing can be captured, so the failure is reported and no state
        // changes.
        if(mediaProjection == null){
            if(callback != null){
                callback.onCaptureFailed();
            }
            return;
        }
        // A session is already running; the call is ignored and the new frameSink is not stored.
        if(loadingPicture){
            Logger.log(" startVirtual  正在获取 图片");
            return;
        }

        this.frameSink = frameSink;
        try {
            capturing = true;
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            screenWidth = ScreenUtils.getScreenWidth(context);
            screenHeight = ScreenUtils.getScreenHeight(context);
            screenDensity = metrics.densityDpi;
            // Two buffers let acquireLatestImage skip to the newest frame; the listener runs on
            // handler, so on the main thread.
            imageReader = ImageReader.newInstance(screenWidth, screenHeight, imageFormat, 2);
            imageReader.setOnImageAvailableListener(new ImageListener(this.frameSink), handler);
            // Mirrors the whole screen into the reader's surface; loadingPicture is set only after
            // this succeeds.
            virtualDisplay = mediaProjection.createVirtualDisplay("capture_screen", screenWidth, screenHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, handler);
            Logger.log("==startVirtual=11=");
            loadingPicture = true;
        }catch (Exception e){
            e.printStackTrace();
            Logger.log("出现问题了");
            // One rebuild of the projection from the saved permission result, then a fresh start
            // with RGBA_8888 whatever format failed. A second failure is reported as onFrame with a
            // null bitmap, not onCaptureFailed.
            if(!retried){
              retried = true;
              //重试一次
                projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                mediaProjection = projectionManager.getMediaProjection(resultCode, resultIntent);
                startCapture(frameSink);
            }else {
                if (callback != null) {
                    callback.onFrame(null, this.frameSink);
                }
            }
        }

    }

    /**
     * 停止截屏
     */

    public void stopCapture() {
        Logger.log("====stopVirtual===");
       try {
           if (virtualDisplay != null) {
               virtualDisplay.release();
           }
       }catch (Exception e){
           e.printStackTrace();
       }
        // Resets every session flag, including failed and retried, so the next session may again
        // retry once and restart once.
        retried = false;
        loadingPicture = false;
        capturing = false;
        failed = Boolean.FALSE;
        // Removes mode-3 frames still queued with a delay, so none reach the callback after
        // stopping.
        handler.removeMessages(frameMessage);
        if(imageReader != null) {
            // The listener is detached before the reader is closed so no further images are
            // delivered to it; the projection stays open for the next startCapture.
            imageReader.setOnImageAvailableListener(null, handler);
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * onFrame can receive a null bitmap when the start retry also fails; onCaptureFailed fires
     * only when no projection exists at start.
     */
    public interface CaptureCallback {
        /**
         * 获取每一帧调用
         *
         * @param bitmap     屏幕数据
         * @param frameSink 接收器
         */
        void onFrame(Bitmap bitmap, CaptureSettings frameSink);

        //截屏失败
        void onCaptureFailed();
    }

    /**
     * Handles each available image on the main thread; its crop rectangle is copied from the
     * settings at construction and, once shrunk to fit, stays shrunk for later frames.
     */
    private class ImageListener implements ImageReader.OnImageAvailableListener {
        private CaptureSettings settings;
        private Bitmap lastBitmap;// 上一张画面
        private long lastSentTime = 0; // 上次发送的时间
        private int minIntervalMs = 100; // 发送间隔（毫秒）
        /**
         * Zero means no change burst is in progress.
         */
        private long stableSince = 0; // 画面开始变化的时间
        private int stableWindowMs = 300; // 变化窗口（毫秒）
        private int cropLeft; //裁剪的x坐标
        private int cropTop; //裁剪的y坐标
        private int cropWidth; //裁剪的宽度
        private int cropHeight; //裁剪的高度

        private ImageListener(CaptureSettings settings) {
            this.settings = settings;
            cropLeft = this.settings.getCropLeft();
            cropTop = this.settings.getCropTop();
            cropWidth = this.settings.getCropWidth();
            cropHeight = this.settings.getCropHeight();
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            Logger.log("获取图片:" + System.currentTimeMillis());
            // Ignores callbacks once stopCapture or the handler's single-frame stop has cleared
            // loadingPicture.
            if( ! loadingPicture){
                Logger.log("获取图片  mIsLoadingPicture:" + loadingPicture);
                return;
            }
            if (settings.getMode() == 3) {
                Logger.log("====获取图片  11:");
                Image image  = null;
                try {
                     image = reader.acquireLatestImage();

                    if(image != null) {
                        int width = image.getWidth();
                        int height = image.getHeight();
                        Image.Plane[] planes = image.getPlanes();
                        ByteBuffer buffer = planes[0].getBuffer();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        int rowPadding = rowStride - pixelStride * width;
                        // Create bitmap
                        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                        // Clamps the crop to the bitmap: with width 1088, cropLeft 1200 and
                        // cropWidth 300, safeLeft moves to 788 so the crop ends at 1088; with
                        // cropLeft 1000 the left edge stays and cropWidth shrinks to 88, and since
                        // cropWidth is a field the shrink persists.
                        int safeLeft = cropLeft < 0? 0 : cropLeft;
                        if(bitmap.getWidth() < (safeLeft + cropWidth)){
                            if(bitmap.getWidth() < safeLeft){
                                //重新纠正坐标
                                safeLeft = bitmap.getWidth() - cropWidth;
                                safeLeft = safeLeft < 0? 0 : safeLeft;
                                if(bitmap.getWidth() < (safeLeft + cropWidth)){
                                    cropWidth = bitmap.getWidth() - safeLeft;
                                }
                            }else {
                                cropWidth = bitmap.getWidth() - safeLeft;
                            }
                        }
                        // Same clamping vertically for safeTop and cropHeight.
                        int safeTop = cropTop < 0? 0 : cropTop;
                        if(bitmap.getHeight() < (safeTop + cropHeight)){
                            if(bitmap.getHeight() < safeTop){
                                //重新纠正坐标
                                safeTop = bitmap.getHeight() - cropHeight;
                                safeTop = safeTop < 0? 0 : safeTop;
                                if(bitmap.getHeight() < (safeTop + cropHeight)){
                                    cropHeight = bitmap.getHeight() - safeTop;
                                }
                            }else {
                                cropHeight = bitmap.getHeight() - safeTop;
                            }
                        }
                        bitmap = Bitmap.createBitmap(bitmap, safeLeft, safeTop, cropWidth, cropHeight);

                        long now = System.currentTimeMillis();
                        // The first frame, or every frame when OpenCV is not loaded, takes the
                        // plain interval path below.
                        if (lastBitmap != null && debugMode) {
                            boolean isStable = false;

                            Mat mat1 = new Mat();
                            Mat mat2 = new Mat();
                            Mat gray1 = new Mat();
                            Mat gray2 = new Mat();
                            // 计算相似度
                            Utils.bitmapToMat(bitmap, mat1);
                            Utils.bitmapToMat(lastBitmap, mat2);
                            // 灰度转换
                            Imgproc.cvtColor(mat1, gray1, Imgproc.COLOR_BGR2GRAY);
                            Imgproc.cvtColor(mat2, gray2, Imgproc.COLOR_BGR2GRAY);
                            // 类型转换
                            gray1.convertTo(gray1, CvType.CV_32F);
                            gray2.convertTo(gray2, CvType.CV_32F);
                            // OpenCV返回值已经是相关性（范围[-1, 1]）
                            double correlation = Imgproc.compareHist(gray1, gray2, Imgproc.HISTCMP_CORREL);
                            mat1.release();
                            mat2.release();
                            gray1.release();
                            gray2.release();
                            // A correlation with the previous frame above 0.92 counts as stable;
                            // lastBitmap is updated either way, so each frame is compared with the
                            // one just before it.
                            isStable = correlation > 0.92;
                            Logger.log("======相似度:" + correlation);
                            lastBitmap = bitmap;
                            // A changing screen is debounced: each changing frame replaces the
                            // queued one and waits 100 ms. With changes at 0, 50, 120 and 350 ms,
                            // the 0 and 50 ms frames are removed before firing, the 120 ms frame
                            // fires at 220 ms, and at 350 ms the 300 ms window has passed, so that
                            // frame goes out at once and stableSince resets.
                            if (!isStable) {
                                //画面变化中，先移除未发送的帧
                                handler.removeMessages(frameMessage);
                                Message message = handler.obtainMessage(frameMessage);
                                message.obj = bitmap;
                                //记录开始变化的时间，延迟发送
                                if(stableSince == 0){
                                    stableSince = now;
                                    Logger.log("======相似度01:" + correlation);
                                    handler.sendMessageDelayed(message, 100);
                                }else if(now - stableSince < stableWindowMs){
                                    Logger.log("======相似度02:" + correlation);
                                    handler.sendMessageDelayed(message, 100);
                                }else{
                                    Logger.log("======相似度03:" + correlation);
                                    stableSince = 0;
                                    // 超过窗口时间，立即发送并重置
                                    handler.sendMessageDelayed(message, 0);
                                }
                            } else {
                                // A stable frame ends any change burst and is sent only if 100 ms
                                // have passed since the last stable or interval send; the changing
                                // path never updates lastSentTime.
                                stableSince = 0;
                                boolean needSend = now - lastSentTime >= minIntervalMs;
                                if (needSend) {
                                    Logger.log("======相似度05:" + correlation);
                                    lastSentTime = now;
                                    //发送前先移除
                                    handler.removeMessages(frameMessage);
                                    Message message = handler.obtainMessage(frameMessage);
                                    message.obj = bitmap;
                                    handler.sendMessageDelayed(message, 0);
                                } else {
                                    Logger.log("======相似度04:" + correlation);
                                    //间隔内，跳过
                                    image.close();
                                    return;
                                }
                            }
                        } else {
                            // 不做相似度检测时，按间隔发送
                            if ((now - lastSentTime) < minIntervalMs) {
                                //间隔内，跳过
                                image.close();
                                return;
                            }
                            Logger.log("=====111=:");
                            lastSentTime = now;
                            // Stored so the next frame can be compared once similarity checking
                            // applies.
                            lastBitmap = bitmap;
                            Message message = handler.obtainMessage(frameMessage);
                            message.obj = bitmap;
                            handler.sendMessage(message);
                        }

                        image.close();
                        Logger.log("======关闭:");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failing read requests the single restart, which rebuilds the reader in
                    // RGBX_8888.
                    if (e instanceof UnsupportedOperationException) {
                        //重启一次
                        if(!failed){
                            Message msg = handler.obtainMessage(restartMessage);
                            handler.sendMessage(msg);
                        }

                    }

                }
              
            } else {
                // Outside mode 3, the first image after a start is acquired and discarded; later
                // images go to processImage.
                if (capturing) {
                    try {
                        Image image = reader.acquireLatestImage();
                        capturing = false;
                        if (image != null) {
                            Logger.log("====获取111图片 222:");
                            image.close();
                        }
                        Logger.log("====获取111图片  11:");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The failed reader is closed before the optional restart, which creates a
                        // new one.
                        if (reader != null) {
                            reader.close();
                        }
                        if (e instanceof UnsupportedOperationException) {
                            //重启一次
                            if(!failed){
                                Message msg = handler.obtainMessage(restartMessage);
                                handler.sendMessage(msg);
                            }

                        }
                        return;
                    }
                }
                // Each further callback starts its own thread; because the handler checks
                // loadingPicture, only the first frame to reach it is delivered.
                processImage(reader);
            }


        }
    }
}
