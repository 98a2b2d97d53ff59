/*
 * Main screen that hosts three tab pages in a ViewPager2, with a MagicIndicator bottom bar whose
 * title views are built in initTabs. Page changes travel from the pager through pageListener into
 * the indicator, which restyles the titles and updates currentTab; onBackPressed then uses
 * currentTab to choose between returning to tab 0 and the double-press exit. At creation the
 * activity asks Play for an immediate in-app update and shows a blocking dialog when the package
 * name or signature-derived value does not match the constants. initData sizes the top view,
 * builds the tabs and, for non-VIP users, shows an interstitial at most once per day and may
 * preload a rewarded video ad.
 */
package com.mg.yurao.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.ad_module.interstitial.InterstitialManager;
import com.mg.ad_module.video.VideoAdManager;
import com.mg.base.Analytics;
import com.mg.base.ChannelUtil;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.ScreenUtils;
import com.mg.base.vo.ApiKeyVO;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.ActivityNewMainBinding;
import com.mg.yurao.databinding.MainBottomTabBinding;
import com.mg.yurao.datapter.MainFragmentPagerAdapter;
import com.mg.yurao.module.home.HomeFragment;
import com.mg.yurao.module.image.TextFragment;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.module.userinfo.mine.MineFragment;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppConstants2;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.utils.SecretStore;
import com.mg.yurao.view.TabItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainActivity extends BaseNewActivity<ActivityNewMainBinding> {
    private static final int REQUEST_UPDATE = 1000;

    /**
     * Filled by initFragments in tab order (home, translate, mine), so each index lines up with
     * the tab item at the same position in createTabItems.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();


    private InterstitialManager interstitialAd;


    public ConfirmDialog updateDialog;


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the update flow result is only logged.
     */
    ActivityResultLauncher<IntentSenderRequest> updateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    result -> {
                       onUpdateResult(result);

                    });


    /**
     * ViewPager2 does not drive the indicator itself, so this callback passes every scroll and
     * selection event on; without it the bottom titles would not restyle when the page changes
     * from code, such as from onBackPressed.
     */
    public ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            binding.indicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.indicator.onPageSelected(position);
        }
    };

    //当前选中的 tab
    private int currentTab = 0;
    /**
     * Time of the last back press that showed the exit snackbar; a second press on tab 0 within
     * 1000 ms of it finishes the activity.
     */
    private long lastBackTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initData() {
        super.initData();

        ViewGroup.LayoutParams layoutParams = binding.mainActivityTopView.getLayoutParams();

        int f = ScreenUtils.getScreenHeight(getApplicationContext());

        // The top view takes two thirds of the screen height using integer division: a 2400 px
        // screen gives 2400 - 800 = 1600, and 2000 px gives 2000 - 666 = 1334.
        layoutParams.height = f - f / 3;
        initTabs();


        // Runs after initTabs, so the pager and fragments already exist when the ad is shown over
        // them.
        showInterstitialAd();
    }

    /**
     * Asks Play for update info; the immediate flow starts only when an update is available and
     * the rule below is satisfied.
     */
    public void checkAppUpdate() {
        AppUpdateManager appUpdateManager =
                AppUpdateManagerFactory.create(getApplicationContext());
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.UPDATE_AVAILABLE) {
                                ApiKeyVO apiKey = BasicApp.getInstance2() == null ? null : BasicApp.getInstance2().getApiKey();

                                // && binds tighter than ||, so the flow starts when there is no
                                // api key, when the key marks updates as wanted, or when staleness
                                // is known and at least 20 days; with staleness 25 and isUpdate
                                // false it starts, with 10 it does not. The null check avoids
                                // unboxing a null Integer.
                                if (apiKey == null || apiKey.isUpdate() || appUpdateInfo.clientVersionStalenessDays() != null && appUpdateInfo.clientVersionStalenessDays() >= 20) {
                                    // IMMEDIATE blocks use of the app until the update finishes;
                                    // the result goes back through updateLauncher.
                                    appUpdateManager.startUpdateFlowForResult(
                                            appUpdateInfo,
                                            updateLauncher,
                                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                                }

                            }
                        });
    }

    private static void onUpdateResult(ActivityResult result) {
        Logger.debug("更新结果:" + result.getResultCode());
    }

    public void initTabs() {

        final List<TabItem> tabItems = createTabItems();


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Each title view is inflated from the tab layout and restyled through the title change
        // listener, so selection colours live only in these callbacks.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View tabItem = LayoutInflater.from(context).inflate(R.layout.layout_main_bottom_tab, null);
                commonPagerTitleView.setContentView(tabItem);

                MainBottomTabBinding bind = MainBottomTabBinding.bind(tabItem);
                //设置默认显示效果
                bind.tvTitle.setText(tabItems.get(position).getTitle());

                // Sets the starting look: when the views are first built the tab at currentTab
                // (initially 0) shows the selected icon and blue text.
                if (currentTab == position) {
                    bind.ivIcon.setImageResource(tabItems.get(position).getSelectedIcon());
                    bind.tvTitle.setTextColor(getResources().getColor(R.color.color_5eadf6));
                } else {
                    bind.ivIcon.setImageResource(tabItems.get(position).getUnselectedIcon());
                    bind.tvTitle.setTextColor(getResources().getColor(R.color.color_7a8190));
                }
                //设置选中后的样式编写在下方的监听器中
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //如果点击的是当前已显示的则不处理
                        if (index == currentTab) {
                            // Skipping the already-current tab keeps its selected style as it is
                            // and leaves currentTab unchanged.
                            return;
                        }
                        // This is where currentTab is updated; pageListener forwards page
                        // selection to the indicator, which calls back here.
                        currentTab = index;
                        bind.ivIcon.setImageResource(tabItems.get(index).getSelectedIcon());
                        bind.tvTitle.setTextColor(getResources().getColor(R.color.color_5eadf6));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        bind.ivIcon.setImageResource(tabItems.get(index).getUnselectedIcon());
                        bind.tvTitle.setTextColor(getResources().getColor(R.color.color_7a8190));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks switch pages without animation; with user swiping disabled, tab
                        // clicks and the back button change pages.
                        binding.containerPager.setCurrentItem(position, false);
                        Logger.debug("=======setOnClickListener========:" + position);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles; only the icon and
                // colour show the selection.
                return null;
            }
        });
        // Adjust mode spreads the titles evenly across the bar width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);

        binding.indicator.setNavigator(commonNavigator);
        // Fragments must be created before the adapter receives the list below.
        initFragments();
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.setItems(fragments);
        binding.containerPager.setAdapter(adapter);
        binding.containerPager.canScrollVertically(1);
        // 禁止滑动，用户无法滑动切换fragment
        binding.containerPager.setUserInputEnabled(false);
        //设置缓存 fragment 的数量
        binding.containerPager.setOffscreenPageLimit(3);
        // Registered last, after the adapter is attached, so the indicator follows the pager's
        // events from then on.
        binding.containerPager.registerOnPageChangeCallback(pageListener);

    }

    /**
     * The order of items here sets each tab's position and must match the fragment order in
     * initFragments.
     */
    private List<TabItem> createTabItems() {
        List<TabItem> list = new ArrayList<>();
        list.add(new TabItem(R.drawable.tab_game_f, R.drawable.tab_game_unsele, getString(R.string.title_home)));
        list.add(new TabItem(R.drawable.tab_task_center_f, R.drawable.tab_task_center_unsele, getString(R.string.title_translate)));
        list.add(new TabItem(R.drawable.tab_me_f, R.drawable.tab_me_unsele, getString(R.string.title_myself)));

        return list;
    }

    // 创建Fragment
    private void initFragments() {
        // Cleared first so calling initTabs again does not add a second set of fragments.
        fragments.clear();
        fragments.add(HomeFragment.newInstance());
        fragments.add(TextFragment.newInstance());
        fragments.add(MineFragment.newInstance());

    }


    public void showInterstitialAd() {


        // VIP users skip both the interstitial and the rewarded video preload below.
        if (AppUtils.isVip(getApplicationContext())) {
            return;
        }

        // The interstitial is shown only when this stored flag is true; otherwise the code falls
        // through to the video preload.
        if (MmkvCache.getInstance(getApplicationContext()).getBoolean("AD_INTERSITIAL_KEY", false)) {

            String lastTime = MmkvCache.getInstance(getApplicationContext()).getString("AD_INTERSITIAL_TIME_KEY", null);

            // The stored date is written only after a successful show, so a failed show leaves it
            // unchanged and the ad can be tried again the same day; returning here also skips the
            // video preload.
            if (OcrAppUtils.getCurrentDate().equals(lastTime)) {

                Logger.debug("插屏  今天显示过了------");
                return;
            }

            if (interstitialAd == null) {
                interstitialAd = InterstitialManager.getInstance();
            }
            Analytics.logEvent(getApplicationContext(), "main_show_InterstitialAd");
            interstitialAd.showAd(MainActivity.this, new InterstitialManager.ShowListener() {
                @Override
                public void onDismissed(boolean success) {
                    // Posts an empty string on this event key so subscribers can refresh after the
                    // ad closes.
                    LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
                }

                @Override
                public void onShowResult(boolean success, String ad) {
                    if (success) {
                        MmkvCache.getInstance(getApplicationContext()).putString("AD_INTERSITIAL_TIME_KEY", OcrAppUtils.getCurrentDate());
                    }
                }
            });
        }


        //加载激励广告
        if (SecretStore.getInstance(getApplicationContext()).getOcrCount() < 5) {
            // Preloads a rewarded video only while the OCR count from SecretStore is below 5, for
            // example at 4 but not at 5.
            VideoAdManager.getInstance().load(getApplicationContext());
        }

    }

    public void showUpdateDialog() {

        // Dismissing an existing dialog fires its dismiss listener, which finishes the activity,
        // before the new dialog is created.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        updateDialog = new ConfirmDialog(this, R.style.dialogActivityStyle);
        updateDialog.show();
        updateDialog.setTipText(getString(R.string.daoban_tips));
        // With outside touches ignored, the dialog closes only through its buttons or through
        // dismiss.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setButtonTexts(getString(R.string.download_title_str), getString(R.string.close_str));
        Analytics.logEvent(getApplicationContext(), "not_true_version");

        // Every dismissal finishes the activity, whichever way the dialog was closed.
        updateDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));

        updateDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                AppUtils.openAppStore(MainActivity.this, AppConstants2.PACKAGE_NAME);
            }

            @Override
            public void onCancel() {
                // Cancel ends the activity, so the user cannot continue past this dialog.
                finish();
            }
        });

    }

    private void onDialogDismissed(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // From any other tab, back goes to tab 0 with animation; the indicator then marks tab 0 as
        // current through pageListener.
        if (currentTab != 0) {
            binding.containerPager.setCurrentItem(0);
        } else {
            // Example: a press at 5000 ms shows the snackbar and records 5000; a press at 5600
            // (600 ms later) finishes, while one at 6200 (1200 ms later) shows the snackbar again.
            if (System.currentTimeMillis() - lastBackTime > 1000) {
                Snackbar.make(binding.rootLayout, getString(R.string.press_twice_exit), Snackbar.LENGTH_SHORT)
                        .setAction(R.string.exit_directly, view -> onSnackbarExit(view))
                        .show();
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    private void onSnackbarExit(View view) {
        // Tapping the exit action exits the activity at once.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, so the update check happens each time the activity is created.
        checkAppUpdate();

        String appSignatureHash = OcrAppUtils.getAppSignatureHash(getApplicationContext());
        // The same hash is passed as both arguments to ChannelUtil.encode, and the result is
        // compared with AppConstants.SIGNATURE below.
        String channel = ChannelUtil.encode(appSignatureHash, appSignatureHash);

        // 包名或签名不符时弹出提示
        if (!getPackageName().equals(AppConstants2.PACKAGE_NAME) || !AppConstants.SIGNATURE.equals(channel)) {
            // Shown when either the package name or the derived value differs; the dialog's cancel
            // and dismiss handlers both finish the activity.
            showUpdateDialog();
        }
    }
}
