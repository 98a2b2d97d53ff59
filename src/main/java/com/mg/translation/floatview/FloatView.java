package com.mg.translation.floatview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mg.base.OcrAppUtils;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.FloatCaptureBinding;

/**
 * The floating ball: the float_capture layout in a draggable FloatWindow. A tap translates the
 * screen (a tap while a translation runs starts it again), a double tap offers the auto
 * translation, a long press selects an area, and the auto badge (shown while the auto translation
 * runs) opens its settings. Dragging shows the close zone and dropping the ball on it closes the
 * translator; elsewhere the ball stays or snaps to the edge (the window saves its position).
 */
public class FloatView {

    public interface FloatListener {
        void onTranslate();

        void onAutoTranslateTip();

        /** The ball is being dragged: the close zone is shown. */
        void onDragEnd(int x, int y, boolean isRight);

        /** The ball was let go: the close zone goes. */
        void onCloseHide();

        void onRestart();

        void onSelectArea();

        void onTranslateAction();

        /** The ball was dropped on the close zone. */
        void onClose();
    }

    private final Context context;
    private final FloatCaptureBinding binding;
    private final FloatWindow window;
    private final boolean collapsible;
    private FloatListener listener;
    private boolean translating;

    private FloatView(Builder builder) {
        context = builder.context;
        collapsible = builder.collapsible;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.float_capture, null, false);
        window = new FloatWindow.FloatWindowBuilder(context, binding.getRoot())
                .setBaseWidth(builder.width)
                .setBaseHeight(builder.height)
                .setStickToEdge(builder.tiebianMode)
                .setDraggable(true)
                .setAlpha(builder.alpha)
                .setInitialPosition(builder.x, builder.y)
                .build();
        window.setCallback(new FloatViewManager.FloatViewCallback() {
            @Override
            public void onShow() {
                if (listener != null) {
                    int[] location = new int[2];
                    binding.getRoot().getLocationOnScreen(location);
                    listener.onDragEnd(location[0], location[1], location[0] >= ScreenUtils.getScreenWidth(context) / 2);
                }
            }

            @Override
            public void onHide() {
                autoHide();
                if (listener != null) {
                    listener.onCloseHide();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    if (translating) {
                        listener.onRestart();
                    } else {
                        listener.onTranslate();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onAutoTranslateTip();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onSelectArea();
                }
            }
        });
        binding.getRoot().setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        binding.autoImageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTranslateAction();
            }
        });
    }

    public View getView() {
        return binding.getRoot();
    }

    public void show() {
        window.show();
        autoHide();
    }

    public void release() {
        window.dismiss();
    }

    public void setListener(FloatListener listener) {
        this.listener = listener;
    }

    public void setAlpha(float alpha) {
        window.setAlpha(alpha);
    }

    public void setSize(float scale) {
        window.setScale(scale);
    }

    /** Applies the "snap to the edge" setting again. */
    public void autoAlign() {
        window.updateOrientationFlag();
        if (window.stickToEdge) {
            window.snapToEdge();
        }
        autoHide();
    }

    /**
     * Applies the "half-hide at the edge" setting: a ball that snaps to an edge shows only its
     * inner half.
     */
    public void autoHide() {
        View content = binding.getRoot();
        boolean hide = collapsible && window.stickToEdge && OcrAppUtils.isFloatHiddenMode(context);
        if (!hide) {
            content.setTranslationX(0);
            return;
        }
        int half = content.getLayoutParams() != null && content.getLayoutParams().width > 0
                ? content.getLayoutParams().width / 2 : content.getWidth() / 2;
        boolean left = window.getLayoutX() < ScreenUtils.getScreenWidth(context) / 2;
        content.setTranslationX(left ? -half : half);
    }

    public void setAutoTranslate(boolean auto) {
        binding.autoImageView.setVisibility(auto ? View.VISIBLE : View.GONE);
    }

    public void setTranslating(boolean translating) {
        this.translating = translating;
        binding.progressImageView.setVisibility(translating ? View.VISIBLE : View.GONE);
    }

    public void setIcon(int resId) {
        binding.captureImageView.setImageResource(resId);
    }

    public static class Builder {
        private final Context context;
        private boolean tiebianMode;
        private boolean closeable;
        private boolean collapsible;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float alpha = 1;
        private int x;
        private int y;

        public Builder(Context context) {
            this.context = context;
        }

        /** Snap to the nearest screen edge when let go. */
        public Builder setTiebianMode(boolean tiebianMode) {
            this.tiebianMode = tiebianMode;
            return this;
        }

        /**
         * Whether the ball carries a close control of its own; the ball's layout has none, and
         * the close zone closes it either way.
         */
        public Builder setCloseable(boolean closeable) {
            this.closeable = closeable;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** May half-hide at the edge (with the "half-hide" setting on). */
        public Builder setCollapsible(boolean collapsible) {
            this.collapsible = collapsible;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public FloatView build() {
            return new FloatView(this);
        }
    }
}
