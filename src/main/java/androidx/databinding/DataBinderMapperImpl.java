package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * What the data binding compiler writes for the app: DataBindingUtil's map from each bound
 * layout to its binding class. A layout's root carries the tag "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final SparseArray<String> TAGS = new SparseArray<>();
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // com.mg.translation layouts
        add(com.mg.translation.R.layout.accessibility_view, "accessibility_view", com.mg.translation.databinding.AccessibilityViewBindingImpl::new);
        add(com.mg.translation.R.layout.canvas_view, "canvas_view", com.mg.translation.databinding.CanvasViewBindingImpl::new);
        add(com.mg.translation.R.layout.crop_result_view, "crop_result_view", com.mg.translation.databinding.CropResultViewBindingImpl::new);
        add(com.mg.translation.R.layout.float_capture, "float_capture", com.mg.translation.databinding.FloatCaptureBindingImpl::new);
        add(com.mg.translation.R.layout.full_translation_view, "full_translation_view", com.mg.translation.databinding.FullTranslationViewBindingImpl::new);
        add(com.mg.translation.R.layout.select_location_view, "select_location_view", com.mg.translation.databinding.OverlayDragScaleBindingImpl::new);
        add(com.mg.translation.R.layout.spanner_item_view, "spanner_item_view", com.mg.translation.databinding.SpannerItemViewBindingImpl::new);
        add(com.mg.translation.R.layout.speed_setting_view, "speed_setting_view", com.mg.translation.databinding.SpeedSettingViewBindingImpl::new);
        add(com.mg.translation.R.layout.speed_style_item_view, "speed_style_item_view", com.mg.translation.databinding.SpeedStyleItemBindingImpl::new);
        add(com.mg.translation.R.layout.translate_app_bottom_language_item_view, "translate_app_bottom_language_item_view", com.mg.translation.databinding.TranslateAppBottomLanguageItemBindingImpl::new);
        add(com.mg.translation.R.layout.translate_bottom_layout, "translate_bottom_layout", com.mg.translation.databinding.TranslateBottomLayoutBindingImpl::new);
        add(com.mg.translation.R.layout.translate_expire, "translate_expire", com.mg.translation.databinding.TranslateExpireBindingImpl::new);
        add(com.mg.translation.R.layout.translate_speed_result_item_view, "translate_speed_result_item_view", com.mg.translation.databinding.TranslateSpeedResultItemViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_ad_setting_view, "translation_ad_setting_view", com.mg.translation.databinding.TranslationAdSettingViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_close_view, "translation_close_view", com.mg.translation.databinding.TranslationCloseViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_dialog_view, "translation_dialog_view", com.mg.translation.databinding.TranslationDialogViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_download_view, "translation_download_view", com.mg.translation.databinding.TranslationDownloadViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_no_count_view, "translation_no_count_view", com.mg.translation.databinding.TranslationNoCountViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_result_capture, "translation_result_capture", com.mg.translation.databinding.TranslationResultCaptureBindingImpl::new);
        add(com.mg.translation.R.layout.translation_result_dialog_view, "translation_result_dialog_view", com.mg.translation.databinding.TranslationResultDialogViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_result_setting_view, "translation_result_setting_view", com.mg.translation.databinding.TranslationResultSettingBindingImpl::new);
        add(com.mg.translation.R.layout.translation_setting_view, "translation_setting_view", com.mg.translation.databinding.TranslationSettingBindingImpl::new);
        add(com.mg.translation.R.layout.translation_tips_view, "translation_tips_view", com.mg.translation.databinding.TranslationTipsViewBindingImpl::new);
        add(com.mg.translation.R.layout.translation_toast_view, "translation_toast_view", com.mg.translation.databinding.TranslationToastViewBindingImpl::new);

        // com.mg.yurao layouts
    }

    private static void add(int layoutId, String name, Factory factory) {
        String tag = "layout/" + name + "_0";
        TAGS.put(layoutId, tag);
        FACTORIES.put(layoutId, factory);
        LAYOUTS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == com.mg.yurao.BR._all ? "_all" : null;
    }
}
