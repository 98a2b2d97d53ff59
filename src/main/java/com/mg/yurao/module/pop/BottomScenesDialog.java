/*
 * Bottom-sheet dialog listing translation scenes from a string-array resource. Tapping one stores
 * it in MMKV under "SCENES_TYPE_VALUE", posts it on the "SCENES_TYPE_CHANGE" LiveEventBus channel
 * and closes the dialog. onCreate inflates bottom_ocr_layout, binds the views and the close
 * button, fills the list through initRecyclerView and then styles the window. Unlike the OCR
 * dialog, every tap on an item dismisses the dialog, even when it matches the stored value.
 */
package com.mg.yurao.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogManager;
import com.mg.base.MmkvUtils;
import com.mg.yurao.R;
import com.mg.yurao.datapter.ScenesAdapter;

import java.util.Arrays;
import java.util.List;

public class BottomScenesDialog extends Dialog {

    private Context mContext;

    private RecyclerView mRecyclerView;
    private TextView mTitleTextView;
    private ImageView mCloseImageView;
    private ScenesAdapter mAdapter;
    private String mCurTranslateLanguage;
    private SearchView mSearchView;

    public BottomScenesDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BottomScenesDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the resource array, so adding or removing
     * items through the adapter would throw UnsupportedOperationException. Called only from
     * onCreate, after mRecyclerView is bound.
     */
    public void initRecyclerView() {
        List<String> list = Arrays.asList(mContext.getResources().getStringArray(R.array.translate_scenes_entries_values));
        mAdapter = new ScenesAdapter(mContext, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogManager.e("==========onItemClick========" + position);
                // The item is the raw string from the array. That same string is both stored and
                // posted, so listeners receive the value the preference holds.
                String item = (String) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Saved before posting, so a listener that reads the preference when the event
                // arrives sees the new scene.
                MmkvUtils.getInstance().setPrefrence("SCENES_TYPE_VALUE", item);
                LiveEventBus.get("SCENES_TYPE_CHANGE", String.class).post(item);
                dismiss();
            }
        });

    }

    /**
     * Views must be found before initRecyclerView uses mRecyclerView, and the window is styled
     * only after the content view is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_ocr_layout);
        mSearchView = (SearchView) findViewById(R.id.searchView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTitleTextView = (TextView) findViewById(R.id.title_textview);
        mCloseImageView = (ImageView) findViewById(R.id.close_btn);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initRecyclerView();
        setDialogWidthAndHeight();
    }

    /**
     * Changes the dialog's window, so it must run after setContentView. It sets the width to the
     * default display's width, anchors the window to the bottom with a transparent background, and
     * allows cancelling by back or an outside touch.
     */
    public void setDialogWidthAndHeight() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics Metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(Metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = wm.getDefaultDisplay().getWidth();//使dialog宽度为屏幕的
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
    }

    /**
     * Overloads Dialog's CharSequence version. It has no effect before onCreate, while the title
     * view is still null.
     */
    public void setTitle(String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    public void setTranslateStr(String translateStr) {
        mCurTranslateLanguage = translateStr;
    }
}
