/*
 * Shows a panel for picking either the OCR source language or the translation target language: a
 * full sorted list with a text filter, plus a common list drawn from
 * SupportedLanguages.SUPPORTED_CODES. The constructor runs initViews, which inflates the layout
 * and wires the search box and close handlers, then bindListeners, which builds both adapters and
 * calls refreshLanguageViews to load the stored choices from MmkvCache. The ocrMode flag decides
 * which list is shown and which stored key a tap writes; tapping the source or target label flips
 * it and reloads both lists. A pick is saved and posted on LiveEventBus, and the centre button
 * swaps the two saved keys once each language is confirmed valid for the other side.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import language.Language;
import language.LanguageNames;
import language.SupportedLanguages;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.PrefKeys;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.LanguageListAdapter;
import com.mg.translation.databinding.TranslateBottomLayoutBinding;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.LanguageComparator;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BottomLanguageSelectView extends LinearLayout {

    private Context context;
    /**是否是OCR模式*/
    private boolean ocrMode;
    /**
     * Set in initViews before bindListeners runs; every view access goes through it, so nothing
     * may touch the views before inflation.
     */
    private TranslateBottomLayoutBinding binding;

    private LinearLayoutManager searchLayoutManager;
    private LinearLayoutManager layoutManager;

    /**
     * Drives the common list and is built over the searchResults instance, while languageAdapter
     * shows the full or filtered list; both receive the same key through setCounty so the selected
     * entry is marked in both.
     */
    private LanguageListAdapter searchAdapter;
    private LanguageListAdapter languageAdapter;

    /**当前语言列表*/
    private List<Language> languageList;
    /**当前选中的语言项*/
    private Language currentLanguage;

    private int selectedIndex = -1;

    /**
     * One list instance for the whole view: getLanguageList clears and refills it in place, and
     * searchAdapter is created over this same object.
     */
    private List<Language> searchResults = new ArrayList<>();

    /**
     * Resolved from the stored keys by refreshLanguageViews and replaced on each tap; the centre
     * swap button reads both, so they must be set before it can be clicked.
     */
    private Language sourceLanguage;
    private Language translateLanguage;

    /**
     * May be null; every call site checks it before calling close or showMessage.
     */
    private LanguageSelectListener closeListener;

    /**
     * True only when the package name matches the pro package id; it picks the accent colour for
     * the active label and is passed to both adapters.
     */
    private boolean proApp;
    /**
     * True when the configuration's language is English; only passed on to the adapters.
     */
    private boolean englishLocale;

    /**
     * The locale and package checks must come before initViews, because bindListeners passes
     * proApp and englishLocale into the adapters it creates.
     */
    public BottomLanguageSelectView(Context context, boolean isOcr, LanguageSelectListener closeListener) {
        super(context);
        this.context = context;
        this.ocrMode = isOcr;
        this.closeListener = closeListener;
        Configuration config = context.getResources().getConfiguration();
        if (Locale.ENGLISH.getLanguage().equals(config.locale.getLanguage())) {
            englishLocale = true;
        }
        proApp = this.context.getPackageName().equals("com.example.translator.pro");
        initViews();
    }

    /**
     * Brings the item at index into view in one of three ways, by comparing it with the visible
     * range of the main list. Example: first visible 5, last visible 12, index 8 gives child 3 of
     * the visible children, and scrolling by that child's top moves item 8 to the top edge.
     */
    private void scrollToItem(int index) {
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        int lastVisiableIndex = layoutManager.findLastVisibleItemPosition();

        //在第一个可见子项之上
        if (index <= firstVisibleIndex) {
            binding.recyclerView.scrollToPosition(index);
        }
        //在最后一个可见子项之间，计算子项距顶部的位置，调用scrollBy让其滚动到顶部
        else if (index <= lastVisiableIndex) {
            // getChildAt counts only attached children, so the adapter position is shifted by
            // firstVisibleIndex to find the right one.
            int top = binding.recyclerView.getChildAt(index-firstVisibleIndex).getTop();
            binding.recyclerView.scrollBy(0, top);
        }
        //在最后一个可见子项之后，直接滚动到该位置
        else {
            binding.recyclerView.scrollToPosition(index);
        }
    }

    /**
     * Picks the OCR or the translation list by the current mode. As a side effect it rebuilds
     * searchResults from the entries whose key is in SUPPORTED_CODES, so callers
     * must hand searchResults to searchAdapter afterwards. Both lists are sorted in place with
     * LanguageComparator.
     */
    public List<Language> getLanguageList() {
        List<Language> list;
        if(ocrMode) {
            list = TranslationManager.getInstance(context).getOcrLanguages();
        } else {
            list = TranslationManager.getInstance(context).getTranslateLanguages();
        }
        // Cleared first so repeated calls, on a mode switch or a swap, don't pile up duplicate
        // entries.
        searchResults.clear();
        for(Language _language:list) {
            if(SupportedLanguages.SUPPORTED_CODES.contains(_language.getKey())) {
                searchResults.add(_language);
            }
        }

        Collections.sort(searchResults,new LanguageComparator(context));

        Collections.sort(list,new LanguageComparator(context));

        return list;
    }

    /**
     * Reads both stored keys, null when never set, and resolves them to Language objects through
     * TranslationManager; the two indexes are only logged. The side matching ocrMode gets the
     * accent colour and its key is marked in both adapters, while the other label turns grey. Both
     * adapters must already exist, so this runs only after bindListeners has created them.
     */
    public void refreshLanguageViews(){
        String sourceCountry = MmkvCache.getInstance(context).getString("source_country_language",null);
        int sourceIndex = TranslationManager.getInstance(context).ocrLanguageIndex(sourceCountry,true);
        sourceLanguage = TranslationManager.getInstance(context).getOcrLanguage(sourceCountry);

        String toCountry = MmkvCache.getInstance(context).getString("translate_country_language",null);
        int toIndex = TranslationManager.getInstance(context).translateLanguageIndex(toCountry,true);
        translateLanguage = TranslationManager.getInstance(context).getTranslateLanguage(toCountry);

        if(ocrMode) {
            languageAdapter.setCounty(sourceCountry);
            searchAdapter.setCounty(sourceCountry);
            binding.sourceTextView.setTextColor(context.getResources().getColor(proApp?R.color.color_5268FF:R.color.color_1aaafb));
            binding.toTextView.setTextColor(context.getResources().getColor(R.color.color_262626));
            Logger.debug("===mIsOcr==:"+ocrMode+"\tsourceIndex:"+sourceIndex);
        } else {
            languageAdapter.setCounty(toCountry);
            searchAdapter.setCounty(toCountry);
            binding.toTextView.setTextColor(context.getResources().getColor(proApp?R.color.color_5268FF:R.color.color_1aaafb));
            binding.sourceTextView.setTextColor(context.getResources().getColor(R.color.color_262626));
            Logger.debug("===mIsOcr==:"+ocrMode+"\ttoIndex:"+toIndex);
        }
        // 直接更新UI
        String fromLabel = context.getString(sourceLanguage.getNameResId());
        // Only the source label gets the auto-Latin suffix; the target label shows the plain name.
        if (TranslateUtils.isAutoLatin(sourceLanguage)) {
            fromLabel += " (" + context.getString(R.string.auto_latin_str) + ")";
        }
        binding.sourceTextView.setText(fromLabel);
        binding.toTextView.setText(context.getString(translateLanguage.getNameResId()));
        // Resets the outer scroll so the panel opens at its top after each refresh.
        binding.nestedScrollView.scrollTo(0, 0);
    }

    public void setTitle(String title) {
    }

    /**
     * Any configuration change, such as rotation, closes the panel through the listener; the size
     * from setViewWidthAndHeight is computed only once, at creation.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (closeListener!=null) {
            closeListener.close();
        }
    }

    /**
     * getLanguageList must run before searchAdapter is created, since it fills searchResults as a
     * side effect; refreshLanguageViews comes after both adapters exist.
     */
    public void bindListeners() {
        languageList = getLanguageList();
        languageAdapter = new LanguageListAdapter(context, languageList,proApp,englishLocale);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(languageAdapter);

        searchLayoutManager = new LinearLayoutManager(context);
        searchAdapter = new LanguageListAdapter(context, searchResults,proApp,englishLocale);
        binding.commonRecyclerView.setLayoutManager(searchLayoutManager);
        binding.commonRecyclerView.setAdapter(searchAdapter);

        // 初始化默认状态
        refreshLanguageViews();

        // A tap in the common list. In OCR mode it becomes the source, otherwise the target; the
        // stored key is written and the change event posted only when the key differs from the
        // stored one, so tapping the current choice just resets the label. Both adapters then mark
        // the new key.
        searchAdapter.setListener(new LanguageListAdapter.OnLanguageClickListener() {
            @Override
            public void onLanguageClick(Language language, int position) {
                String name = context.getString(language.getNameResId());
                String country = language.getKey();
                if(ocrMode) {
                    sourceLanguage = language;
                    if(TranslateUtils.isAutoLatin(language)) {
                        name += " ("+context.getString(R.string.auto_latin_str)+")";
                    }
                    String sourceCountry = MmkvCache.getInstance(context).getString("source_country_language",null);
                    if(country != null && !country.equals(sourceCountry)) {
                        MmkvCache.getInstance(context).putString("source_country_language",country);
                        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).post(country);
                        if(TranslateUtils.isAutoLatin(language)) {
                            // The flag defaults to true and is set to false on first use, so the
                            // auto-Latin toast appears only once per stored preference.
                            boolean isShown = MmkvCache.getInstance(context).getBoolean(PrefKeys.AUTO_LATIN_TIPS_SHOWN,true);
                            if(isShown) {
                                MmkvCache.getInstance(context).putBoolean(PrefKeys.AUTO_LATIN_TIPS_SHOWN,false);
                                Toast.makeText(context,context.getString(R.string.auto_latin_tips_str),Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    binding.sourceTextView.setText(name);
                } else {
                    translateLanguage = language;
                    String toCounty = MmkvCache.getInstance(context).getString("translate_country_language",null);
                    if(country != null && !country.equals(toCounty)) {
                        MmkvCache.getInstance(context).putString("translate_country_language",country);
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(country);
                    }
                    binding.toTextView.setText(name);
                }
                languageAdapter.setCounty(country);
                languageAdapter.notifyDataSetChanged();
                searchAdapter.setCounty(country);
                searchAdapter.notifyDataSetChanged();

            }
        });
        // Same handling as the common list tap, for taps in the main list, so a choice from either
        // list stores, posts and highlights the same way.
        languageAdapter.setListener(new LanguageListAdapter.OnLanguageClickListener() {
            @Override
            public void onLanguageClick(Language language, int position) {
                String name = context.getString(language.getNameResId());
                String country = language.getKey();
                if(ocrMode) {
                    sourceLanguage = language;
                    if(TranslateUtils.isAutoLatin(language)) {
                        name += " ("+context.getString(R.string.auto_latin_str)+")";
                    }
                    String sourceCountry = MmkvCache.getInstance(context).getString("source_country_language",null);
                    if(country != null && !country.equals(sourceCountry)) {
                        MmkvCache.getInstance(context).putString("source_country_language",country);
                        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).post(country);
                        if(TranslateUtils.isAutoLatin(language)) {
                            boolean isShown = MmkvCache.getInstance(context).getBoolean(PrefKeys.AUTO_LATIN_TIPS_SHOWN,true);
                            if(isShown) {
                                MmkvCache.getInstance(context).putBoolean(PrefKeys.AUTO_LATIN_TIPS_SHOWN,false);
                                Toast.makeText(context,context.getString(R.string.auto_latin_tips_str),Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    binding.sourceTextView.setText(name);
                } else {
                    translateLanguage = language;
                    String toCounty = MmkvCache.getInstance(context).getString("translate_country_language",null);
                    if(country != null && !country.equals(toCounty)) {
                        MmkvCache.getInstance(context).putString("translate_country_language",country);
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(country);
                    }
                    binding.toTextView.setText(name);
                }
                languageAdapter.setCounty(country);
                languageAdapter.notifyDataSetChanged();
                searchAdapter.setCounty(country);
                searchAdapter.notifyDataSetChanged();
            }
        });

        // Tapping the target label acts only in OCR mode and switches to target mode; tapping it
        // while already in target mode does nothing.
        binding.toTextView.setOnClickListener(v -> {
            if(!ocrMode) return;
            ocrMode = !ocrMode;
            languageList = getLanguageList();
            languageAdapter.setLanguages(languageList);
            searchAdapter.setLanguages(searchResults);
            refreshLanguageViews();
            // The new full list replaces any filter, so the current search text is applied again
            // to keep the filter across the switch.
            filterLanguages(binding.editText.getText().toString());
            languageAdapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
        });
        // Mirror of the target label: it acts only in target mode and switches to OCR mode.
        binding.sourceTextView.setOnClickListener(v -> {
            if(!ocrMode) {
                ocrMode = !ocrMode;
                languageList = getLanguageList();
                languageAdapter.setLanguages(languageList);
                searchAdapter.setLanguages(searchResults);
                refreshLanguageViews();
                filterLanguages(binding.editText.getText().toString());
                languageAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
            }
        });
        // Swaps source and target. The current target must have an OCR index and the current
        // source a translation index; if either lookup gives -1, a message naming the engine (from
        // the stored "ocr_type" or "translate_type" flag, default 2) and the language goes to the
        // listener and nothing is stored.
        binding.mainCenterView.setOnClickListener(v -> {
            String toCountry = translateLanguage.getKey();
            int ocrIndex = TranslationManager.getInstance(context).ocrLanguageIndex(toCountry,false);
            if(ocrIndex == -1) {
                int flag = MmkvCache.getInstance(context).getInt("ocr_type",2);
                OcrTypeVO ocr = TranslationManager.getInstance(context).getOcrTypeByFlagOrFirst(flag);
                if(ocr != null && closeListener != null) {
                    closeListener.showMessage(ocr.getName()+" "+context.getString(R.string.ocr_unknow_tips)+" "+context.getString(translateLanguage.getNameResId()));
                }
                return;
            }
            String translateCountry = sourceLanguage.getKey();
            int translateIndex = TranslationManager.getInstance(context).translateLanguageIndex(translateCountry,false);
            if(translateIndex == -1) {
                int flag = MmkvCache.getInstance(context).getInt("translate_type",2);
                TranslateTypeVO translate = TranslationManager.getInstance(context).getTranslateTypeByFlag(flag);
                if(translate != null && closeListener != null) {
                    closeListener.showMessage(translate.getName()+" "+context.getString(R.string.translate_unknow_tips)+" "+context.getString(sourceLanguage.getNameResId()));
                }
                return;
            }
            // Only after both checks pass are the two stored keys exchanged, so a failed swap
            // leaves both unchanged.
            MmkvCache.getInstance(context).putString("source_country_language",translateLanguage.getKey());
            MmkvCache.getInstance(context).putString("translate_country_language",sourceLanguage.getKey());

            // Both events carry an empty string here instead of a key, unlike the single-choice
            // posts in the click handlers.
            LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).post("");
            LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post("");
            languageList = getLanguageList();
            languageAdapter.setLanguages(languageList);
            searchAdapter.setLanguages(searchResults);
            // Clearing the search box fires the TextWatcher, which calls filterLanguages with an
            // empty query and so shows the full list and the common section again.
            binding.editText.setText("");
            refreshLanguageViews();
            languageAdapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Inflates the layout attached to this view, filters on every text change, and closes the
     * panel from either the close button or a tap on rootLayout. bindListeners needs the binding,
     * so it runs after inflation, and sizing comes last.
     */
    public void initViews(){
        LayoutInflater _inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(_inflater, R.layout.translate_bottom_layout, this, true);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterLanguages(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        binding.closeButton.setOnClickListener(view -> {
            if (closeListener != null) {
                closeListener.close();
            }
        });
        binding.rootLayout.setOnClickListener(view -> {
            if(closeListener!=null) {
                closeListener.close();
            }
        });
        bindListeners();
        setViewWidthAndHeight(context);
    }


    /**
     * 根据搜索关键词过滤语言列表
     * @param query 搜索关键词
     */
    public void filterLanguages(String query) {
        // A non-empty query hides the common section; an empty one shows it again with the full
        // list. Matching is case-insensitive against the localized name, then the key (the
        // English name), then the language's own name. Locale.ROOT keeps the case rules the same
        // in every locale.
        if (languageList == null) return;
        // languageList is null until bindListeners runs, and the watcher is attached before that,
        // so early text changes return without touching the adapters.
        if (TextUtils.isEmpty(query)) {
            languageAdapter.setLanguages(languageList);
            languageAdapter.notifyDataSetChanged();
            binding.commonRecyclerView.setVisibility(VISIBLE);
            binding.commonTipsTextView.setVisibility(VISIBLE);
            binding.commonAllTipsTextView.setVisibility(VISIBLE);
            return;
        }
        // Each language is added at most once, since the three checks form an else-if chain, and
        // filteredList keeps the sorted order of languageList.
        List<Language> filteredList = new ArrayList<>();
        for (Language lang : languageList) {
            // 获取本地化后的语言名称进行过滤
            String langName = context.getString(lang.getNameResId());
            if (langName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                filteredList.add(lang);
            }else if(lang.getKey() != null && lang.getKey().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                filteredList.add(lang);
            }else {
                // A missing own name is looked up once by key and stored on the Language, so
                // later queries skip the lookup. A null result never matches.
                String engName = lang.getDisplayName();
                if(TextUtils.isEmpty(engName)) {
                    engName = LanguageNames.getDisplayName(lang.getKey());
                    lang.setDisplayName(engName);
                }
                if(engName!=null&&engName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(lang);
                }
            }

        }

        // 更新主列表但不影响当前选中项
        List<Language> displayList = filteredList;
        languageAdapter.setLanguages(displayList);
        languageAdapter.notifyDataSetChanged();
        // The common section stays hidden for as long as a query is present.
        binding.commonRecyclerView.setVisibility(GONE);
        binding.commonTipsTextView.setVisibility(GONE);
        binding.commonAllTipsTextView.setVisibility(GONE);
    }

    /**
     * Portrait uses the full screen width and 70% of the height; landscape uses 60% of the width
     * and 90% of the height. Example: a 1080 by 2340 portrait screen gives 1080 by 1638, and the
     * same screen in landscape, 2340 by 1080, gives 1404 by 972 after the int cast truncates.
     */
    public void setViewWidthAndHeight(Context context) {
        int width;
        int height;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = ScreenUtils.getScreenWidth(context);
            height = (int)(ScreenUtils.getScreenHeight(context)*0.7);
        } else {
            width = (int)(ScreenUtils.getScreenWidth(context)*0.6);
            height = (int)(ScreenUtils.getScreenHeight(context)*0.9);
        }
        ViewGroup.LayoutParams params = binding.rootView.getLayoutParams();
        params.width = width;
        params.height = height;
        binding.rootView.setLayoutParams(params);
    }


    /**
     * close is called by the close button, a tap on rootLayout and any configuration change;
     * showMessage gets the text explaining why a swap was refused.
     */
    public interface LanguageSelectListener {
        void close();

        void showMessage(String message);
    }
}
