/*
 * Shows a bottom-sheet list for picking the translation type. onCreate sets the fixed title and
 * binds the views, initList loads the types from TranslationManager, and setupWindow makes the
 * window a full-width bottom sheet. Choosing a different type saves its flag under
 * "translate_type" and reloads TranslationManager. It then checks four saved language keys and
 * replaces any the reloaded manager does not index with its default, posting a LiveEventBus event
 * for each replacement. Finally it posts the new type name on "TRANSLATE_TYPE_CHANGE" and
 * dismisses.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.TranslationManager;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.yurao.R;
import com.mg.yurao.datapter.LanguageTranslateAdapter;

import java.util.List;

import language.Language;

public class TranslateTypeDialog extends Dialog {

    private RecyclerView recyclerView;
    private LanguageTranslateAdapter adapter;
    private List<TranslateTypeVO> translateTypes;
    private Context context;
    private TextView titleView;
    private ImageView closeButton;


    public TranslateTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TranslateTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Reads the type list twice: once through the application context into translateTypes for the
     * adapter constructor, then again through the dialog context to set the adapter's data. This
     * method must run after onCreate has found recyclerView.
     */
    public void initList() {
        translateTypes = TranslationManager.getInstance(context.getApplicationContext()).getTranslateTypes();
        adapter = new LanguageTranslateAdapter(context, translateTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        List<TranslateTypeVO> data = TranslationManager.getInstance(context).getTranslateTypes();
        adapter.setNewInstance(data);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.log("==========onItemClick========" + position);
                TranslateTypeVO ocrTypeVO = (TranslateTypeVO) adapter.getItem(position);
                if (ocrTypeVO == null) return;
                int new_type = ocrTypeVO.getFlag();
                String name = ocrTypeVO.getName();
                // A missing setting reads as 2. For example, with nothing saved, tapping the type
                // whose flag is 2 returns early and the dialog stays open.
                int old_type = MmkvCache.getInstance(context).getInt("translate_type", 2);
                if (new_type == old_type) return;
                //保存翻译方式
                Logger.log("============翻译方式放生改变" + name);
                MmkvCache.getInstance(context).putInt("translate_type", new_type);
                // The reload runs right after the new flag is stored and before any language
                // check, so every check below queries the reloaded manager.
                TranslationManager.getInstance(context).reload();


                //校正翻译语音
                String text = MmkvCache.getInstance(context).getString("translate_country_language", null);
                if (TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(text, false) == -1) {
                    Language defaultLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(text);
                    if (defaultLanguage != null) {
                        MmkvCache.getInstance(context).putString("translate_country_language", defaultLanguage.getKey());
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(defaultLanguage.getKey());
                    }
                }
                //自动调整识别翻译语音
                String text2 = MmkvCache.getInstance(context).getString("text_translate_country_language", null);
                if (TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(text2, false) == -1) {
                    Language defaultLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(text2);
                    if (defaultLanguage != null) {
                        MmkvCache.getInstance(context).putString("text_translate_country_language", defaultLanguage.getKey());
                        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(defaultLanguage.getKey());
                    }
                }
                //自动调整文本翻译识别
                String text3 = MmkvCache.getInstance(context).getString("text_source_country_language", null);
                if (TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(text3, false) == -1) {
                    Language defaultLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(text3);
                    if (defaultLanguage != null) {
                        MmkvCache.getInstance(context).putString("text_source_country_language", defaultLanguage.getKey());
                        LiveEventBus.get(AppConstants.TEXT_OCR_VALUE_CHANGE_ACTION, String.class).post(defaultLanguage.getKey());
                    }
                }
                //自动调整图片语音
                String text4 = MmkvCache.getInstance(context).getString("picture_translate_country_language", null);
                if (TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(text4, false) == -1) {
                    Language defaultLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(text4);
                    if (defaultLanguage != null) {
                        MmkvCache.getInstance(context).putString("picture_translate_country_language", defaultLanguage.getKey());
                        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(defaultLanguage.getKey());
                    }
                }
                //发送消息通知翻译方式变更
                LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).post(name);
                dismiss();
            }
        });
    }

    /**
     * Full display width, bottom gravity, take_photo_anim animations, cancelable by back or
     * outside touch, and a transparent background. It needs the window, so it is called at the end
     * of onCreate.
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
        // The title is fixed here from a string resource, and the class offers no setter to change
        // it.
        if (titleView != null) {
            titleView.setText(R.string.translation_setting_translation_title);
        }

        initList();
        setupWindow();
    }
}
