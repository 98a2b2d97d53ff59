package com.mg.yurao.module.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns touches on the camera preview into camera gestures: pinch to zoom, tap to focus, double
 * tap and long press. It takes every touch of the preview.
 */
public class CameraGestureListener implements View.OnTouchListener {

    public interface CameraGestureCallback {
        /** The pinch's change of scale since the last call (above 1 spreading, below 1 closing). */
        void onZoom(float scale);

        void onPress(float x, float y);

        void onDoubleTap(float x, float y);

        /** A single tap, reported once it can no longer become a double tap. */
        void onSingleTap(float x, float y);
    }

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private CameraGestureCallback callback;

    public CameraGestureListener(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (callback != null) {
                    callback.onZoom(detector.getScaleFactor());
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (callback != null) {
                    callback.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (callback != null) {
                    callback.onPress(e.getX(), e.getY());
                }
            }
        });
    }

    public void setCallback(CameraGestureCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While two fingers pinch, their taps are no taps.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
