/*
 * Shows a bottom-anchored, full-width list of the translation types the translator supports, and
 * saves the one the user taps. onCreate inflates the layout and binds the views, then calls
 * initRecyclerView and setDialogWidthAndHeight in that order. A tap on a type other than the saved
 * one does four things before closing the dialog: it stores the new flag under "translate_type",
 * notifies the translator, re-checks four saved language keys and posts events for any it
 * replaces, then posts the type change.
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
import com.mg.base.LogManager;
import com.mg.base.MmkvUtils;
import com.mg.translation.MangoAnalyzerTranslator;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.CommParams;
import com.mg.yurao.R;
import com.mg.yurao.datapter.LanguageTranslateAdapter;

import java.util.List;

public class BottomTranslateDialog extends Dialog {

    private RecyclerView mRecyclerView;

    private LanguageTranslateAdapter mLanguageAdapter;

    /**
     * Used for the translator singleton and the window service, and as the source of the
     * application context passed to several translator calls.
     */
    private Context mContext;

    private TextView mTitleTextView;

    private ImageView mCloseImageView;

    /**
     * Filled from the translator singleton when initRecyclerView runs; it is the list the adapter
     * is constructed with.
     */
    private List<TranslateTypeVO> mTranslateTypeVOList;

    public BottomTranslateDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public BottomTranslateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }




    /**
     * Needs mRecyclerView, so it can only run after onCreate has set the content view and bound
     * the views; called earlier it would dereference a null view. The adapter is built with one
     * fetch of the supported types and then handed a second fetch through setNewInstance.
     */
    public void initRecyclerView() {
        mTranslateTypeVOList = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getTranslateSupportType();

        mLanguageAdapter = new LanguageTranslateAdapter(mContext, mTranslateTypeVOList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mLanguageAdapter);

        mLanguageAdapter.setNewInstance(MangoAnalyzerTranslator.getInstance(mContext).getTranslateSupportType());

        mLanguageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogManager.e("==========onItemClick========" + position);
                // A null item ends the click with nothing saved, posted or dismissed.
                TranslateTypeVO translateTypeVO = (TranslateTypeVO) adapter.getItem(position);
                if (translateTypeVO == null) {
                    return;
                }

                int flag = translateTypeVO.getFlag();
                String name = translateTypeVO.getName();

                // The saved type defaults to 2 when nothing has been stored. Example: with no
                // saved value, tapping an item whose flag is 2 returns here, so nothing is
                // written, no event is posted and the dialog stays open.
                int translate_type_index = MmkvUtils.getInstance().getInt("translate_type", 2);
                if (flag == translate_type_index) {
                    return;
                }

                LogManager.e("============翻译方式放生改变" + name);
                // The new flag is saved and the translator notified before the language checks
                // below, so those checks run with the new type already stored.
                MmkvUtils.getInstance().setPrefrence("translate_type", flag);

                MangoAnalyzerTranslator.getInstance(mContext).ocrOrTranslateChange();


                // This block and the three after it follow one pattern for different saved keys.
                // An index of -1 from getTranslateIndexByLanguage sends the saved key to
                // getOcrTranslateLanguageVo. A non-null replacement is written back under the same
                // key and announced on that key's own event channel. A null replacement leaves the
                // saved value as it is and posts nothing. The saved value itself is null when the
                // key was never written.
                String pictureCountryLanguage = MmkvUtils.getInstance().getString("translate_country_language", null);
                int pictureLanguage = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getTranslateIndexByLanguage(pictureCountryLanguage, false);
                if (pictureLanguage == -1) {
                    LanguageVO languageVO = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getOcrTranslateLanguageVo(pictureCountryLanguage);
                    if (languageVO != null) {
                        MmkvUtils.getInstance().setPrefrence("translate_country_language", languageVO.getKey());
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(languageVO.getKey());
                    }
                }


                // Same check for the text-translation target language, announced on
                // TEXT_TRANSLATE_VALUE_CHANGE.
                String textPictureCountryLanguage = MmkvUtils.getInstance().getString("text_translate_country_language", null);
                int textLanguage = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getTranslateIndexByLanguage(textPictureCountryLanguage, false);
                if (textLanguage == -1) {
                    LanguageVO languageVO = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getOcrTranslateLanguageVo(textPictureCountryLanguage);
                    if (languageVO != null) {
                        MmkvUtils.getInstance().setPrefrence("text_translate_country_language", languageVO.getKey());
                        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(languageVO.getKey());
                    }
                }


                // Same check for the text source language; its event name is taken from CommParams
                // rather than written as a literal.
                String textSourcePictureCountryLanguage = MmkvUtils.getInstance().getString("text_source_country_language", null);
                int textSourceLanguage = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getTranslateIndexByLanguage(textSourcePictureCountryLanguage, false);
                if (textSourceLanguage == -1) {
                    LanguageVO languageVO = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getOcrTranslateLanguageVo(textSourcePictureCountryLanguage);
                    if (languageVO != null) {
                        MmkvUtils.getInstance().setPrefrence("text_source_country_language", languageVO.getKey());
                        LiveEventBus.get(CommParams.TEXT_OCR_VALUE_CHANGE, String.class).post(languageVO.getKey());
                    }
                }



                // Same check for the picture-translation target language, announced on
                // PICTURE_TRANSLATE_VALUE_CHANGE.
                String pictureTranslateCountryLanguage = MmkvUtils.getInstance().getString("picture_translate_country_language", null);
                int pictureTranslateLanguage = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getTranslateIndexByLanguage(pictureTranslateCountryLanguage, false);
                if (pictureTranslateLanguage == -1) {
                    LanguageVO languageVO = MangoAnalyzerTranslator.getInstance(mContext.getApplicationContext()).getOcrTranslateLanguageVo(pictureTranslateCountryLanguage);
                    if (languageVO != null) {
                        MmkvUtils.getInstance().setPrefrence("picture_translate_country_language", languageVO.getKey());
                        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(languageVO.getKey());
                    }
                }
                //通知翻译方式改变
                LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).post(name);

                // The type-change event is posted after any language events, and the dialog closes
                // only after a real change.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be bound here, before initRecyclerView uses mRecyclerView.
        setContentView(R.layout.bottom_new_ocr_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTitleTextView = (TextView) findViewById(R.id.title_textview);
        // Unlike the title view, the close button is used without a null check, so the layout must
        // contain close_btn.
        mCloseImageView = (ImageView) findViewById(R.id.close_btn);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (mTitleTextView != null) {
            mTitleTextView.setText(R.string.translation_setting_translation_title);
        }

        initRecyclerView();

        // Window settings are applied last, once the content view exists.
        setDialogWidthAndHeight();
    }

    /**
     * Stretches the window to the display width and pins it to the bottom edge with the
     * take_photo_anim animation style. A back press or a touch outside cancels it. The default
     * window background is cleared, so only the layout's own background shows.
     */
    public void setDialogWidthAndHeight() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is set here; the height keeps whatever value the window attributes
        // already hold.
        lp.width = manager.getDefaultDisplay().getWidth();
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.take_photo_anim); // 添加动画

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // 隐藏系统默认的背景。
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
