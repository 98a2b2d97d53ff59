/*
 * Hosts the canvas overlay layout and hands the GameView.SelectionListener straight to
 * overlayView, so the overlay's events reach it. The setting button cancels the selection, and any
 * configuration change calls destroy on the listener.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.CanvasViewBinding;
import com.mg.translation.view.GameView;

public class CanvasView extends LinearLayout {
    private final CanvasViewBinding binding;
    private GameView.SelectionListener gameViewListener;
    private final Context context;

    /**
     * The listener may be null; the button and configuration handlers both check it before
     * calling.
     */
    public CanvasView(Context context, GameView.SelectionListener listener) {
        super(context);
        this.gameViewListener = listener;
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.canvas_view, this, true);

        // 设置透传的事件到GameView
        binding.overlayView.setUpListen(listener);

        // 取消按钮
        binding.settingButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelectionCancel();
            }
        });
    }

    /**
     * Rotation or any other configuration change ends the selection through destroy rather than
     * re-laying out the overlay.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gameViewListener != null) {
            gameViewListener.destroy();
        }
    }
}
