/*
 * A floating settings panel for the OCR engine, translation engine, source and target languages,
 * comic mode and result display mode. Every choice is stored in MmkvCache. The panel stays in sync
 * through LiveEventBus: it posts change events when a selection changes stored values, and it
 * observes those same events to refresh its labels and spinner positions. The constructor builds
 * the spinners and their listeners, moves them to the stored values with refreshAll, sets up
 * clicks, sizes the panel and starts observing. Observers are removed on detach and re-added on a
 * later attach, while language picking and closing are handed to the SettingCallback owner.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import language.Language;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.OcrTypeAdapter;
import com.mg.translation.adapter.TranslateTypeAdapter;
import com.mg.translation.databinding.TranslationSettingBinding;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.TranslateUtils;

import java.util.List;

/**
 * @Description 设置界面
 */
public class SettingView extends LinearLayout {
    private final Context context;
    private final TranslationSettingBinding binding;
    private final SettingCallback listener;
    /**
     * Spinner positions index into these lists, which the adapters were built from, so a list and
     * its adapter must change together.
     */
    private List<OcrTypeVO> ocrTypes;
    private List<TranslateTypeVO> translateTypes;
    /**
     * These are kept as fields so that onDetachedFromWindow can remove the exact instances that
     * observeForever registered.
     */
    private Observer<String> sourceValueObserver;
    private Observer<String> translateValueObserver;
    private Observer<String> ocrTypeObserver;
    private Observer<String> translateTypeObserver;
    /**
     * True while the four observers are registered. It prevents a second registration on attach
     * and a second removal on detach.
     */
    private boolean observing;

    /**
     * onUnknownLanguage receives a user-facing message when a newly chosen engine lacks the
     * current language. onLanguagePick receives true for the source label and false for the target
     * label.
     */
    public interface SettingCallback {
        void onUnknownLanguage(String message);

        void onHelpClick();

        void onLanguagePick(boolean isSource);

        void refreshSettings();

        void onDestroy();
    }

    public SettingView(Context context, SettingCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_setting_view, this, true);

        // The spinners and their listeners must exist before refreshAll selects the stored types.
        // Those selections then reach the listeners with a flag equal to the stored one, so no
        // save, reload or event follows.
        setupSpinners();
        refreshAll();
        setupClicks();
        setViewWidthAndHeight(context);

        // 监听语言与类型变化
        observeEvents();
    }

    /**
     * observeForever binds the observers to no lifecycle, so they stay active until
     * onDetachedFromWindow removes them. This view posts to the same keys from its spinner
     * listeners, so its own posts also come back here and relabel it.
     */
    public void observeEvents() {
        // 监听源语言值变化
        sourceValueObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateSourceLanguageText();
            }
        };
        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).observeForever(sourceValueObserver);
        // 监听翻译值变化
        translateValueObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateTargetLanguageText();
            }
        };
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).observeForever(translateValueObserver);
        // 监听OCR类型变化
        ocrTypeObserver = new Observer<String>() {
            // An OCR engine change can change which language the stored source code resolves to,
            // so the source label is refreshed together with the spinner position.
            @Override
            public void onChanged(String s) {
                updateOcrSelection();
                updateSourceLanguageText();
            }
        };
        LiveEventBus.get(AppConstants.OCR_TYPE_CHANGE_ACTION, String.class).observeForever(ocrTypeObserver);

        // 监听翻译类型变化
        translateTypeObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateTranslateTypeSelection();
            }
        };
        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).observeForever(translateTypeObserver);
        observing = true;
    }

    /**
     * Observers are registered again only after a detach; the constructor already registered them
     * for the first attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!observing) {
            observeEvents();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observing) {
            LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).removeObserver(sourceValueObserver);
            LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).removeObserver(translateValueObserver);
            LiveEventBus.get(AppConstants.OCR_TYPE_CHANGE_ACTION, String.class).removeObserver(ocrTypeObserver);
            LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).removeObserver(translateTypeObserver);
            observing = false;
        }
    }


    public void setupSpinners() {
        // 源语言选择
        binding.translationSourceTextView.setOnClickListener(this::onSourceClick);

        // 目标语言选择
        binding.translationToTextView.setOnClickListener(this::onTargetClick);

        // Comic开关
        binding.comicSwitch.setChecked(OcrAppUtils.isOcrComicMode(context));
        // The switch is seeded from OcrAppUtils before its listener is attached, so restoring it
        // does not write the value back.
        binding.comicSwitch.setOnCheckedChangeListener(this::onSwitchChanged);


        ocrTypes = TranslationManager.getInstance(context.getApplicationContext()).getOcrTypes();

        OcrTypeAdapter ocrTypeAdapter = new OcrTypeAdapter(context, R.layout.spanner_item_view, ocrTypes);
        ocrTypeAdapter.setDropDownViewResource(R.layout.spanner_item_view);

        // 设置adapter
        binding.ocrTypeSpinner.setAdapter(ocrTypeAdapter);
        binding.ocrTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获取对应位置的OcrTypeVO
                if (ocrTypes != null && ocrTypes.size() > position) {
                    // The bounds check ignores positions past the end of the list, and a null
                    // entry is ignored as well.
                    OcrTypeVO selectedOcrTypeVO = ocrTypes.get(position);
                    if (selectedOcrTypeVO == null) {
                        return;
                    }
                    int flag = selectedOcrTypeVO.getFlag();
                    String name = selectedOcrTypeVO.getName();

                    // 只有当选择的识别方式与之前不同时才执行相关操作
                    int nowOcrType = MmkvCache.getInstance(context).getInt("ocr_type", 2);
                    // The stored type defaults to 2. Only a different flag triggers the save, the
                    // engine reload and the events. The same check ends the round trip when this
                    // view's own OCR_TYPE_CHANGE post makes updateOcrSelection select the same
                    // position again.
                    if (flag != nowOcrType) {
                        Logger.log("============识别方式放生改变 :" + flag + "\t" + name);
                        // 保存新的OCR类型
                        MmkvCache.getInstance(context).putInt("ocr_type", flag);
                        // 重置翻译管理者
                        TranslationManager.getInstance(context).reload();

                        // 获取当前源语言
                        String sourceLanguage = MmkvCache.getInstance(context).getString("source_country_language", null);
                        // After the reload, the stored source code is looked up in the new
                        // engine's list, and -1 means unsupported. The warning combines the engine
                        // name with the label text, which still shows the old language. The stored
                        // key is then replaced by whatever getOcrLanguage resolves for the old
                        // code, and SOURCE_VALUE_CHANGE is posted so every observer, this one
                        // included, relabels.
                        int indexSourceOcrlanguage = TranslationManager.getInstance(context.getApplicationContext()).ocrLanguageIndex(sourceLanguage, false);
                        if (indexSourceOcrlanguage == -1) {
                            if (listener != null) {
                                listener.onUnknownLanguage(name + " " + context.getString(R.string.ocr_unknow_tips) + " " + binding.translationSourceTextView.getText().toString());
                            }
                            // 使用默认的源语言
                            Language ocrLanguage = TranslationManager.getInstance(context.getApplicationContext()).getOcrLanguage(sourceLanguage);
                            if (ocrLanguage != null) {
                                MmkvCache.getInstance(context).putString("source_country_language", ocrLanguage.getKey());
                                LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).post(ocrLanguage.getKey());
                            }
                        }
                        // 通知识别方式已改变
                        LiveEventBus.get(AppConstants.OCR_TYPE_CHANGE_ACTION, String.class).post(name);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //翻译
        translateTypes = TranslationManager.getInstance(context.getApplicationContext()).getTranslateTypes();
        TranslateTypeAdapter translateTypeAdapter = new TranslateTypeAdapter(context, R.layout.spanner_item_view, translateTypes);
        translateTypeAdapter.setDropDownViewResource(R.layout.spanner_item_view);
        // 设置adapter
        binding.translationTypeSpinner.setAdapter(translateTypeAdapter);
        binding.translationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获取对应位置的TranslateTypeVO
                if (translateTypes != null && translateTypes.size() > position) {
                    Logger.log("==========onItemClick========" + position);
                    TranslateTypeVO selectedOcrTypeVO = translateTypes.get(position);
                    if (selectedOcrTypeVO == null) {
                        return;
                    }
                    int flag = selectedOcrTypeVO.getFlag();
                    String name = selectedOcrTypeVO.getName();
                    // This follows the OCR spinner's pattern with a default of 2. A translation
                    // engine change revalidates four stored language keys against the new engine:
                    // the panel target, the text target, the text source and the picture target.
                    int nowTranslateType = MmkvCache.getInstance(context).getInt("translate_type", 2);
                    // 只有当选择的翻译方式与之前不同时才执行相关操作
                    if (flag != nowTranslateType) {
                        Logger.log("============翻译方式放生改变" + name);
                        // 保存新的翻译类型
                        MmkvCache.getInstance(context).putInt("translate_type", flag);
                        // 重置翻译引擎
                        TranslationManager.getInstance(context).reload();

                        // 获取当前目标语言
                        String targetLanguage = MmkvCache.getInstance(context).getString("translate_country_language", null);
                        // Only this first check, for the key shown in this panel, tells the
                        // listener; the other three keys are replaced silently.
                        int indexTargetTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(targetLanguage, false);
                        if (indexTargetTranslateLanguage == -1) {
                            if (listener != null) {
                                listener.onUnknownLanguage(name + " " + context.getString(R.string.translate_unknow_tips) + " " + binding.translationToTextView.getText().toString());
                            }
                            // 使用默认的目标语言
                            Language nowTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(targetLanguage);
                            if (nowTranslateLanguage != null) {
                                MmkvCache.getInstance(context).putString("translate_country_language", nowTranslateLanguage.getKey());
                                LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(nowTranslateLanguage.getKey());
                            }
                        }

                        // 获取当前目标语言
                        String textTranslateLanguage = MmkvCache.getInstance(context).getString("text_translate_country_language", null);
                        // Each key is announced on its own event name so views showing that key
                        // can refresh. The index variable is reused for every lookup.
                        indexTargetTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(textTranslateLanguage, false);
                        if (indexTargetTranslateLanguage == -1) {
                            // 使用默认的目标语言
                            Language nowTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(textTranslateLanguage);
                            if (nowTranslateLanguage != null) {
                                MmkvCache.getInstance(context).putString("text_translate_country_language", nowTranslateLanguage.getKey());
                                LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(nowTranslateLanguage.getKey());
                            }
                        }

                        // 获取当前源语言
                        String textSourceLanguage = MmkvCache.getInstance(context).getString("text_source_country_language", null);
                        // The text source key is checked against the translation engine's list,
                        // not the OCR list, and announced on TEXT_OCR_VALUE_CHANGE_ACTION.
                        indexTargetTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(textSourceLanguage, false);
                        if (indexTargetTranslateLanguage == -1) {
                            // 使用默认的源语言
                            Language nowTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(textSourceLanguage);
                            if (nowTranslateLanguage != null) {
                                MmkvCache.getInstance(context).putString("text_source_country_language", nowTranslateLanguage.getKey());
                                LiveEventBus.get(AppConstants.TEXT_OCR_VALUE_CHANGE_ACTION, String.class).post(nowTranslateLanguage.getKey());
                            }
                        }

                        // 获取当前目标语言
                        String pictureTranslateLanguage = MmkvCache.getInstance(context).getString("picture_translate_country_language", null);
                        indexTargetTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).translateLanguageIndex(pictureTranslateLanguage, false);
                        if (indexTargetTranslateLanguage == -1) {
                            // 使用默认的目标语言
                            Language nowTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(pictureTranslateLanguage);
                            if (nowTranslateLanguage != null) {
                                MmkvCache.getInstance(context).putString("picture_translate_country_language", nowTranslateLanguage.getKey());
                                LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(nowTranslateLanguage.getKey());
                            }
                        }
                        // This is posted after all four keys are settled, so observers of the type
                        // change read languages that are already consistent.
                        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).post(name);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 设置结果类型选择框
        String[] resultTypes = context.getResources().getStringArray(R.array.translate_ocr_training_data_entries);
        // The display mode is stored as the string "0" or "1", matching spinner positions 0 and 1.
        // Any stored value other than "0" selects position 1, and any selection other than
        // position 0 stores "1".
        ArrayAdapter<String> resultTypeAdapter = new ArrayAdapter<>(context, R.layout.spanner_item_view, resultTypes);
        resultTypeAdapter.setDropDownViewResource(R.layout.spanner_item_view);
        binding.resultTypeSpinner.setAdapter(resultTypeAdapter);

        // 获取保存的结果显示模式并设置对应的选中项
        String resultShowMode = OcrAppUtils.getOcrResultShowMode(context);
        if (resultShowMode.equals("0")) {
            binding.resultTypeSpinner.setSelection(0);
        } else {
            binding.resultTypeSpinner.setSelection(1);
        }

        // 监听结果类型选择变化
        binding.resultTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    OcrAppUtils.setOcrResultShowMode(context, "0");
                } else {
                    OcrAppUtils.setOcrResultShowMode(context, "1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Rereads all four stored values. The setSelection calls may reach the spinner listeners,
     * which do nothing while the stored type is unchanged.
     */
    public void refreshAll() {
        updateSourceLanguageText();
        updateTargetLanguageText();
        updateOcrSelection();
        updateTranslateTypeSelection();
    }

    public void updateOcrSelection() {
        // indexOfOcrType maps the stored flag (default 2) to its position in the spinner.
        int index = TranslationManager.getInstance(context.getApplicationContext()).indexOfOcrType(MmkvCache.getInstance(context).getInt("ocr_type", 2));
        binding.ocrTypeSpinner.setSelection(index);
    }

    public void updateSourceLanguageText() {
        // A code that resolves to nothing leaves the label unchanged. A language for which
        // TranslateUtils.isAutoLatin is true gets the auto-latin string appended in parentheses.
        String targetObjectCode = MmkvCache.getInstance(context).getString("source_country_language", null);
        Language entity = TranslationManager.getInstance(context).getOcrLanguage(targetObjectCode);
        if (entity != null) {
            String name = context.getString(entity.getNameResId());
            if (TranslateUtils.isAutoLatin(entity)) {
                name = name + " (" + context.getString(R.string.auto_latin_str) + ")";
            }
            binding.translationSourceTextView.setText(name);
        }
    }

    /**
     * As in ResultSettingView, the width was fixed at construction, so a configuration change
     * closes the panel instead of resizing it.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * The code is resolved through the translation engine's list. If nothing resolves, the label
     * keeps its previous text.
     */
    public void updateTargetLanguageText() {
        String targetObjectCode = MmkvCache.getInstance(context).getString("translate_country_language", null);
        Language entity = TranslationManager.getInstance(context).getTranslateLanguage(targetObjectCode);
        if (entity != null) {
            String name = context.getString(entity.getNameResId());
            binding.translationToTextView.setText(name);
        }
    }


    public void updateTranslateTypeSelection() {
        int index = TranslationManager.getInstance(context.getApplicationContext()).indexOfTranslateType(MmkvCache.getInstance(context).getInt("translate_type", 2));
        binding.translationTypeSpinner.setSelection(index);
    }

    /**
     * A tap on this view itself, the area around the inner panel, closes the panel.
     */
    public void setupClicks() {
        // 根按钮
        this.setOnClickListener(this::onCloseClick);

        // 帮助按钮
        binding.resultSetting.setOnClickListener(this::onHelpButtonClick);

        // For any package name other than the two listed ids, the OCR and extra settings sections
        // are hidden. Their spinners and listeners are still set up.
        if (!context.getPackageName().equals("com.mg.yurao") && !context.getPackageName().equals("com.mg.yurao.google")) {
            // 其他包名时隐藏这些设置项
            binding.ocrLayout.setVisibility(GONE);
            binding.extraSettingLayout.setVisibility(GONE);
        }
    }

    /**
     * The panel is 90% of screen width in portrait and 60% in landscape; a 2400-pixel landscape
     * width gives 1440. Its height wraps content.
     */
    public void setViewWidthAndHeight(Context context) {
        // 调整窗口大小
        final double width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时宽度为屏幕的90%
            width = ScreenUtils.getScreenWidth(context) * 0.9;
        } else {
            // 横屏时宽度为屏幕的60%
            width = ScreenUtils.getScreenWidth(context) * 0.6;
        }

        ViewGroup.LayoutParams remoteParams = binding.translationSettingRootLayout.getLayoutParams();
        remoteParams.width = (int) width;
        remoteParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.translationSettingRootLayout.setLayoutParams(remoteParams);


    }

    /**
     * Label taps only forward to onLanguagePick with true for the source; the picker itself
     * belongs to the owner.
     */
    private void onSourceClick(View v) {
        if (listener != null) {
            listener.onLanguagePick(true);
        }
    }

    private void onTargetClick(View v) {
        if (listener != null) {
            listener.onLanguagePick(false);
        }
    }


    /**
     * Comic mode is saved through OcrAppUtils on every toggle.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        OcrAppUtils.setOcrComicMode(context, isChecked);
    }


    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * The resultSetting view acts as the help button and forwards to onHelpClick.
     */
    private void onHelpButtonClick(View v) {
        if (listener != null) {
            listener.onHelpClick();
        }
    }
}
