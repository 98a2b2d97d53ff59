/*
 * Bottom-sheet dialog that lists OCR recognition modes and, when the user picks a different one,
 * saves it, tells the translator singleton and broadcasts the change over LiveEventBus. onCreate
 * inflates the layout, wires the close button, builds the list through initRecyclerView and then
 * sizes the window. setList and setSourceStr take data from the caller, while setTitle and search
 * work on views and the adapter, so they only take effect after onCreate. The chosen mode is kept
 * in MMKV under "ocr_type". The source language under "source_country_language" may be rewritten
 * when its index lookup for the new mode returns -1.
 */
package com.mg.yurao.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogManager;
import com.mg.base.MmkvUtils;
import com.mg.translation.MangoAnalyzerTranslator;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.utils.CommParams;
import com.mg.yurao.R;
import com.mg.yurao.datapter.LanguageOcrAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomOcrDialog extends Dialog {

    private Context mContext;

    private RecyclerView mRecyclerView;
    private TextView mTitleTextView;
    private ImageView mCloseImageView;
    private LanguageOcrAdapter mLanguageAdapter;
    /**
     * Caller-supplied list kept unfiltered so search always filters from the full set; it stays
     * null until setList is called.
     */
    private List<OcrTypeVO> mOcrList; //原始的数据
    /**
     * Current source language text, used only in the toast shown when the stored source language
     * has no index under the new mode.
     */
    private String mCurOcrLanguage;

    public BottomOcrDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BottomOcrDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Needs mRecyclerView, so it is only called from onCreate after findViewById. The adapter is
     * built with mOcrList but is at once given the translator's getOcrSupportType list, so that
     * list is what shows first.
     */
    public void initRecyclerView() {
        mLanguageAdapter = new LanguageOcrAdapter(mContext, mOcrList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mLanguageAdapter);
        mLanguageAdapter.setNewInstance(MangoAnalyzerTranslator.getInstance(mContext).getOcrSupportType());
        mLanguageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogManager.e("==========onItemClick========" + position);
                OcrTypeVO vo = (OcrTypeVO) adapter.getItem(position);
                if (vo == null) {
                    return;
                }
                int flag = vo.getFlag();
                String name = vo.getName();
                // Default 2 applies when no mode has been stored yet. Picking the mode already
                // stored does nothing and leaves the dialog open.
                int oldOcrType = MmkvUtils.getInstance().getInt("ocr_type", 2);
                if (flag != oldOcrType) {
                    LogManager.e("============识别方式放生改变 :" + flag + "\t" + name);
                    // The new flag is saved before ocrOrTranslateChange and the language lookups
                    // below are called.
                    MmkvUtils.getInstance().setPrefrence("ocr_type", flag);
                    MangoAnalyzerTranslator.getInstance(mContext).ocrOrTranslateChange();
                    String ocrSourceLabel = MmkvUtils.getInstance().getString("source_country_language", null);
                    // A result of -1 means the stored source language has no index for the new
                    // mode. If no source language was ever saved, null is passed into the lookup.
                    int position1 = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getOcrIndexByLanguage(ocrSourceLabel, false);
                    if (position1 == -1) {
                        Toast.makeText(mContext, name + " " + mContext.getString(R.string.ocr_unknow_tips) + " " + mCurOcrLanguage, Toast.LENGTH_SHORT).show();
                        // Asks the translator for a language VO for the old label, then stores its
                        // key and posts it on OCR_VALUE_CHANGE so listeners update. If that VO is
                        // null, the old preference stays as it was.
                        LanguageVO ocrLanguage = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getOcrSourceLanguageVo(ocrSourceLabel);
                        if (ocrLanguage != null) {
                            MmkvUtils.getInstance().setPrefrence("source_country_language", ocrLanguage.getKey());
                            LiveEventBus.get(CommParams.OCR_VALUE_CHANGE, String.class).post(ocrLanguage.getKey());
                        }
                    }
                    // 识别方式改变，关闭掉当前的对话框
                    LiveEventBus.get(CommParams.OCR_TYPE_CHANGE, String.class).post(name);
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_new_ocr_layout);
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
     * Filters the caller's list by case-sensitive substring match on name, and an empty query
     * restores the full list. Returns early when setList was never called, and needs onCreate to
     * have created the adapter. Example: with names "Latin" and "Korean", query "La" keeps only
     * "Latin", while "la" keeps neither.
     */
    public void search(String queryText) {
        if (mOcrList == null) {
            return;
        }
        if (TextUtils.isEmpty(queryText)) {
            mLanguageAdapter.setNewInstance(mOcrList);
        } else {
            List<OcrTypeVO> ocrLanguages = new ArrayList<>();
            for (OcrTypeVO vo : mOcrList) {
                if (vo.getName().contains(queryText)) {
                    ocrLanguages.add(vo);
                }
            }
            mLanguageAdapter.setNewInstance(ocrLanguages);
        }
    }

    /**
     * Must run after setContentView, as in onCreate, because it changes the dialog's window. It
     * makes the window as wide as the default display, pins it to the bottom, applies the
     * take_photo_anim style and a transparent background, and lets back or an outside touch cancel
     * it.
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
     * Stores the reference, not a copy. If the dialog is already created, the adapter shows this
     * list at once. Otherwise onCreate shows the translator's list, and this one appears only
     * through search or a later setList.
     */
    public void setList(List<OcrTypeVO> mquanblautotypelist) {
        mOcrList = mquanblautotypelist;
        if (mLanguageAdapter != null) {
            mLanguageAdapter.setNewInstance(mOcrList);
        }
    }

    /**
     * Only read when building the toast in the item click handler.
     */
    public void setSourceStr(String sourceStr) {
        mCurOcrLanguage = sourceStr;
    }

    /**
     * Overloads Dialog's CharSequence version. Calls made before onCreate are dropped because the
     * text view is still null.
     */
    public void setTitle(String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }
}
