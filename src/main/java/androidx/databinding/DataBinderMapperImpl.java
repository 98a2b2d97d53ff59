/*
 * Builds, once at class load, three lookups that stay in step: layout id to the tag its root must
 * carry, layout id to the factory that makes its binding, and that tag back to the layout id. Only
 * the static block fills them, through add, so the override methods only ever read them.
 * getDataBinder checks a root view's tag against the expected one before it hands the view to the
 * factory. getLayoutId answers the reverse question from a tag. Layouts of two resource packages
 * share the same maps, so a repeated layout id would be replaced by the later line.
 */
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

    /**
     * Makes one binding per call from the optional component and the layout's root view. Each line
     * of the static block supplies a binding class's two-argument constructor as its factory.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Keyed by layout id, this holds the "layout/<name>_0" string that add builds from the name it
     * is given.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Keyed by layout id; only a layout with an entry here is known to getDataBinder.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * The reverse of TAGS, keyed by the full tag string, and read only by getLayoutId.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // com.mg.translation layouts
        add(com.mg.translation.R.layout.accessibility_view, "accessibility_view", com.mg.translation.databinding.AccessibilityViewBindingImpl::new);
        // Each line pairs a layout id with the name that forms its tag and the binding class to
        // build. The name, not the class, decides the tag, so a line may use a class whose name
        // differs from the layout's.
        add(com.mg.translation.R.layout.canvas_view, "canvas_view", com.mg.translation.databinding.CanvasViewBindingImpl::new);
        add(com.mg.translation.R.layout.crop_result_view, "crop_result_view", com.mg.translation.databinding.CropResultViewBindingImpl::new);
        add(com.mg.translation.R.layout.float_capture, "float_capture", com.mg.translation.databinding.FloatCaptureBindingImpl::new);
        add(com.mg.translation.R.layout.full_translation_view, "full_translation_view", com.mg.translation.databinding.FullTranslationViewBindingImpl::new);
        // This layout's root must carry "layout/select_location_view_0", even though the binding
        // built for it is an OverlayDragScaleBindingImpl.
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
        add(com.mg.yurao.R.layout.about_fragment, "about_fragment", com.mg.yurao.databinding.AboutFragmentBindingImpl::new);
        // Here and on a few later lines the class has no Impl suffix. The factory only needs a
        // constructor that takes a DataBindingComponent and a View.
        add(com.mg.yurao.R.layout.activity_login, "activity_login", com.mg.yurao.databinding.PrivacyWelcomeBinding::new);
        add(com.mg.yurao.R.layout.activity_new_main, "activity_new_main", com.mg.yurao.databinding.ActivityNewMainBindingImpl::new);
        add(com.mg.yurao.R.layout.activity_splash, "activity_splash", com.mg.yurao.databinding.GuidelineLayoutBinding::new);
        add(com.mg.yurao.R.layout.base_activity, "base_activity", com.mg.yurao.databinding.BaseActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.bottom_layout, "bottom_layout", com.mg.yurao.databinding.BottomLayoutBindingImpl::new);
        add(com.mg.yurao.R.layout.contrast_fragment, "contrast_fragment", com.mg.yurao.databinding.ContrastFragmentBindingImpl::new);
        add(com.mg.yurao.R.layout.contrast_item_view, "contrast_item_view", com.mg.yurao.databinding.ContrastItemViewBindingImpl::new);
        add(com.mg.yurao.R.layout.day_item_view, "day_item_view", com.mg.yurao.databinding.DayItemViewBindingImpl::new);
        add(com.mg.yurao.R.layout.dialog_agreement, "dialog_agreement", com.mg.yurao.databinding.DialogAgreementBindingImpl::new);
        add(com.mg.yurao.R.layout.dialog_info_error, "dialog_info_error", com.mg.yurao.databinding.DialogInfoErrorBindingImpl::new);
        add(com.mg.yurao.R.layout.fragment_explain, "fragment_explain", com.mg.yurao.databinding.FragmentExplainBindingImpl::new);
        add(com.mg.yurao.R.layout.fragment_feedback, "fragment_feedback", com.mg.yurao.databinding.FragmentFeedbackBindingImpl::new);
        add(com.mg.yurao.R.layout.fragment_mine, "fragment_mine", com.mg.yurao.databinding.MineFragmentBinding::new);
        add(com.mg.yurao.R.layout.fragment_new_home, "fragment_new_home", com.mg.yurao.databinding.ActivityTranslationBindingImpl::new);
        add(com.mg.yurao.R.layout.fragment_time, "fragment_time", com.mg.yurao.databinding.FragmentTimeBindingImpl::new);
        add(com.mg.yurao.R.layout.fragment_vip, "fragment_vip", com.mg.yurao.databinding.FragmentVipBindingImpl::new);
        add(com.mg.yurao.R.layout.image_activity, "image_activity", com.mg.yurao.databinding.ImageActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.image_fragment, "image_fragment", com.mg.yurao.databinding.ImageFragmentBindingImpl::new);
        add(com.mg.yurao.R.layout.layout_main_bottom_tab, "layout_main_bottom_tab", com.mg.yurao.databinding.MainBottomTabBindingImpl::new);
        add(com.mg.yurao.R.layout.settings_activity, "settings_activity", com.mg.yurao.databinding.SettingsActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.settings_new_activity, "settings_new_activity", com.mg.yurao.databinding.SettingsNewActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.start_tips_view, "start_tips_view", com.mg.yurao.databinding.TipsViewBindingImpl::new);
        add(com.mg.yurao.R.layout.task_activity, "task_activity", com.mg.yurao.databinding.TaskActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.task_fragment, "task_fragment", com.mg.yurao.databinding.TaskFragmentBindingImpl::new);
        add(com.mg.yurao.R.layout.text_fragment, "text_fragment", com.mg.yurao.databinding.TextFragmentBindingImpl::new);
        add(com.mg.yurao.R.layout.top_head, "top_head", com.mg.yurao.databinding.ToolbarTitleBinding::new);
        add(com.mg.yurao.R.layout.top_new_head_view, "top_new_head_view", com.mg.yurao.databinding.BackTitleHelpBinding::new);
        add(com.mg.yurao.R.layout.video_look_progress_view, "video_look_progress_view", com.mg.yurao.databinding.VideoLookProgressViewBindingImpl::new);
        add(com.mg.yurao.R.layout.vip_center_activity, "vip_center_activity", com.mg.yurao.databinding.VipCenterActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.vip_item_view, "vip_item_view", com.mg.yurao.databinding.VipItemViewBindingImpl::new);
        add(com.mg.yurao.R.layout.web_activity, "web_activity", com.mg.yurao.databinding.WebActivityBindingImpl::new);
        add(com.mg.yurao.R.layout.web_fragment, "web_fragment", com.mg.yurao.databinding.WebFragmentBindingImpl::new);
    }

    /**
     * Writes all three maps for one layout so that they stay in step. A second call with an id
     * already present replaces its tag and factory, while the earlier tag stays in LAYOUTS, still
     * pointing at that id.
     */
    private static void add(int layoutId, String name, Factory factory) {
        // For the name "canvas_view" this gives "layout/canvas_view_0"; the "_0" suffix is the
        // same for every layout.
        String tag = "layout/" + name + "_0";
        TAGS.put(layoutId, tag);
        FACTORIES.put(layoutId, factory);
        LAYOUTS.put(tag, layoutId);
    }

    /**
     * For any layout id that add never registered, this returns null without looking at the view.
     * For a known id the root view must carry exactly the expected tag. No tag throws
     * RuntimeException, and any other tag throws IllegalArgumentException naming both tags, before
     * any binding is built.
     */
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
        // TAGS.get cannot return null here, because the factory lookup above found this id and add
        // always writes both maps together. The check calls equals on the expected String, so a
        // tag of any other object type never matches.
        if (!TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        // The component is passed through as given, null included.
        return factory.create(component, view);
    }

    /**
     * Returns null for every layout id, so this mapper never builds a binding from a set of
     * several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * For example, "layout/canvas_view_0" gives canvas_view's layout id. A null tag, the tag of a
     * layout not listed here, or the bare name without "layout/" and "_0" all give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Unboxing a null Integer would throw, so the next line turns the missing case into 0.
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only the id com.mg.yurao.BR._all has a name here; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == com.mg.yurao.BR._all ? "_all" : null;
    }
}
