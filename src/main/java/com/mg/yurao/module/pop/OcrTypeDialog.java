/*
 * Shows a bottom-sheet list for picking the OCR recognition type. onCreate binds the views, then
 * initList fills the list from TranslationManager, and setupWindow pins the window full-width to
 * the bottom. Picking a different type stores its flag under "ocr_type" and reloads
 * TranslationManager. If the stored source language is not indexed by the reloaded manager, it is
 * replaced with the manager's default and the change is broadcast over LiveEventBus, after which
 * the new type is announced and the dialog closes. setOcrTypes supplies the list that filter works
 * on, and setCountryName supplies text for the warning toast.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.yurao.R;
import com.mg.yurao.datapter.LanguageOcrAdapter;

import java.util.ArrayList;
import java.util.List;

import language.Language;

public class OcrTypeDialog extends Dialog {

    private RecyclerView recyclerView;
    private LanguageOcrAdapter adapter;
    private List<OcrTypeVO> ocrTypes;
    /**
     * Used only inside the warning toast shown when the source language has to be replaced.
     */
    private String countryName;
    private Context context;
    private TextView titleView;
    private ImageView closeButton;


    public OcrTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public OcrTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Needs recyclerView, so it is only valid after onCreate has found the views. The adapter is
     * created with the ocrTypes field, but its data is then replaced by the full list from
     * TranslationManager. As a result, the dialog opens showing that list no matter what
     * setOcrTypes supplied beforehand.
     */
    public void initList() {
        adapter = new LanguageOcrAdapter(context, ocrTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        List<OcrTypeVO> data = TranslationManager.getInstance(context).getOcrTypes();
        adapter.setNewInstance(data);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.log("==========onItemClick========" + position);
                OcrTypeVO ocrTypeVO = (OcrTypeVO) adapter.getItem(position);
                if (ocrTypeVO == null) return;
                int new_type = ocrTypeVO.getFlag();
                String name = ocrTypeVO.getName();
                // 2 is the value assumed when nothing has been saved yet. For example, with no
                // stored setting, tapping an item whose flag is 2 hits the early return below and
                // the dialog stays open.
                int old_type = MmkvCache.getInstance(context).getInt("ocr_type", 2);
                // Re-selecting the current type changes nothing and leaves the dialog open.
                if (new_type == old_type) return;
                //保存oct识别方式
                Logger.log("============识别方式放生改变 :" + new_type + "\t" + name);
                MmkvCache.getInstance(context).putInt("ocr_type", new_type);
                // The reload follows the save, and the language lookups below run after it, so
                // they query the reloaded manager.
                TranslationManager.getInstance(context).reload();
                //自动调整识别语言
                String text = MmkvCache.getInstance(context).getString("source_country_language", null);
                // An index of -1 means the saved source language is not found for the current
                // setup. Only then is the user warned and the source language replaced.
                if (TranslationManager.getInstance(context.getApplicationContext()).ocrLanguageIndex(text, false) == -1) {
                    Toast.makeText(context, name + " " + context.getString(R.string.ocr_unknow_tips) + " " + countryName, Toast.LENGTH_SHORT).show();
                    //设置ocr识别语音
                    Language defaultLanguage = TranslationManager.getInstance(context.getApplicationContext()).getOcrLanguage(text);
                    // If no fallback language is returned, the old value stays saved and no
                    // source-change event is posted, but the type change below is still announced.
                    if (defaultLanguage != null) {
                        MmkvCache.getInstance(context).putString("source_country_language", defaultLanguage.getKey());
                        //发送识别变更通知
                        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).post(defaultLanguage.getKey());
                    }
                }
                //发送消息通知oct识别方式变更
                LiveEventBus.get(AppConstants.OCR_TYPE_CHANGE_ACTION, String.class).post(name);
                dismiss();
            }
        });
    }

    /**
     * Works on the ocrTypes field, not on the adapter's current data, and does nothing while that
     * field is null. Matching is a case-sensitive substring test on the name: searching "Goo"
     * keeps "Google" but not "google". An empty or null query restores the full ocrTypes list.
     */
    public void filter(String searchText) {
        if (ocrTypes == null) return;
        if (TextUtils.isEmpty(searchText)) {
            adapter.setNewInstance(ocrTypes);
        } else {
            List<OcrTypeVO> result = new ArrayList<>();
            for (OcrTypeVO vo : ocrTypes) {
                if (vo.getName().contains(searchText)) {
                    result.add(vo);
                }
            }
            adapter.setNewInstance(result);
        }
    }

    /**
     * Sets the window width to the display width, anchors it to the bottom with the
     * take_photo_anim animation style, allows closing by back or outside touch, and clears the
     * window background so the layout's own background shows. It needs getWindow(), so onCreate
     * calls it after setContentView.
     */
    public void setupWindow() {
        WindowManager management = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        management.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = management.getDefaultDisplay().getWidth();
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.take_photo_anim);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Also pushes the list into the adapter once the adapter exists, so it can be called before or
     * after the dialog is shown.
     */
    public void setOcrTypes(List<OcrTypeVO> ocrTypes) {
        this.ocrTypes = ocrTypes;
        if (adapter != null) adapter.setNewInstance(ocrTypes);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setTitleText(String val) {
        if (titleView != null) titleView.setText(val);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_new_ocr_layout);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.title_textview);
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // initList comes after the view lookups because it uses recyclerView.
        initList();
        setupWindow();
    }
}
