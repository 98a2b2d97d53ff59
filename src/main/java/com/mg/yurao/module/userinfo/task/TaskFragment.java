/*
 * Builds and shows a list of reward tasks: watch an ad, install one of three companion apps, or
 * rate this app. A completed task adds credit to the count held by SecretStore. populateTasks
 * rebuilds the list from the flags on the cached PhoneUser, and each rebuild also checks which
 * companion apps are already installed. Taps on a row's button go to AdActivity, the app-store
 * page, or the Play in-app review flow. The package-install broadcast, the install check and a
 * finished review all end in claimReward. claimReward asks CloudUserViewModel to update the user,
 * stores the result, and rebuilds the list.
 */
package com.mg.yurao.module.userinfo.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.ScreenUtils;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.Logger;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.TaskFragmentBinding;
import com.mg.yurao.datapter.DayItemAdapter;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.module.ad.AdActivity;
import com.mg.yurao.module.userinfo.login.LoginActivity;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.utils.SecretStore;
import store.UserStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Objects;

/**
 * 任务.
 */
public class TaskFragment extends BaseFragment<TaskFragmentBinding> {
    /**
     * Created in onViewCreated. It supplies getUserInfo for refreshing the user and
     * updateUserState for recording a claim.
     */
    private CloudUserViewModel taskViewModel;
    /**
     * Shared with the adapter, which is built on this same list and handed it again by
     * setNewInstance. populateTasks refills it in place, so the adapter, the receiver and the
     * install check all read the same rows.
     */
    private List<DayVO> tasks = new ArrayList<>();
    private DayItemAdapter adapter;
    /**
     * Set once any user fetch returns a non-null user and never reset. After that,
     * fetchUserAndHandle uses the cached user instead of fetching again.
     */
    private boolean userLoaded;
    /**
     * Holds the list positions whose claim request has not answered yet. Set.add returns false for
     * a position already present, so a second trigger for the same row is ignored.
     */
    private final Set<Integer> pendingClaims = new HashSet<>();
    /**
     * Only PACKAGE_ADDED is acted on, although the filter also delivers replaced and removed
     * events. The data URI has the form "package:com.mg.chat", so its scheme-specific part is the
     * bare package name.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals("android.intent.action.PACKAGE_ADDED", action)) {
                    // 安装app
                    if (intent.getData() != null) {
                        // 包名
                        String packageName = intent.getData().getSchemeSpecificPart();
                        Logger.info("安装的app的包名是-------->" + packageName);
                        PhoneUser user = BasicApp.getInstance2().getPhoneUser();
                        if (user == null) {
                            return;
                        }
                        if (tasks == null || tasks.size() == 0) {
                            return;
                        }
                        int size = tasks.size();
                        for (int i = 0; i < size; i++) {
                            DayVO dayVO = tasks.get(i);
                            // A row is credited only if it is an unclaimed (state 0) download task
                            // whose downUrl equals the installed package name.
                            if (dayVO.getState() == 0
                                    && dayVO.getType().equals("2")
                                    && packageName.equals(dayVO.getDownUrl())) {
                                claimReward(user, i, dayVO);
                            }
                        }
                    }
                }
            }
        }
    };

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment's own ViewModelStore, so the instance is not shared with the
        // host activity.
        taskViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(CloudUserViewModel.class);
        setupViews();
        markLoaded();
        // The receiver is registered on the host activity here and removed from that same activity
        // in onDestroy.
        registerPackageReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterPackageReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUser rebuilds the list at once from the cached user, then rebuilds it again when
        // the fetched user arrives.
        refreshUser();
        updateCountView();
    }

    private void onCloseClick(View v) {
        requireActivity().finish();
    }

    /**
     * A null result still rebuilds the list from the cached user, but that user is not marked
     * loaded and is not saved.
     */
    private void onUserLoaded(PhoneUser user) {
        dismissLoadingDialog();
        if (user != null) {
            userLoaded = true;
            UserStore.getInstance(requireContext().getApplicationContext()).savePhoneUser(user);
        }
        populateTasks();
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");

        // Registered on the activity rather than the fragment context, so
        // unregisterPackageReceiver must use requireActivity() as well.
        requireActivity().registerReceiver(packageReceiver, filter);
    }

    private void unregisterPackageReceiver() {
        requireActivity().unregisterReceiver(packageReceiver);
    }

    /**
     * Only types "2" and "6" reach this method, because the click listener handles "8" itself. For
     * a download task, only the store page is opened here. Credit comes later from packageReceiver
     * or from checkInstalledApps on the next resume.
     */
    public void handleTaskClick(PhoneUser user, int position, DayVO dayVO) {
        if (Objects.equals(dayVO.getType(), "2")) {
            dismissLoadingDialog();
            // 下载别的app

            // 跳转到隔壁app
            AppUtils.openAppStore(requireContext(), dayVO.getDownUrl());
            return;
        }

        // 评价
        // 开始评分流程
        ReviewManager manager = ReviewManagerFactory.create(requireContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // requestReviewFlow is asynchronous, so the review is launched from its completion
        // listener whether or not the request succeeded.
        request.addOnCompleteListener(task -> launchReview(manager, user, position, dayVO, task));
    }

    /**
     * On success, it shows the review dialog and claims the reward when that flow completes. On
     * failure, it shows the exception message as a toast.
     */
    private void launchReview(ReviewManager manager, PhoneUser user, int position, DayVO dayVO, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // We got the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
            flow.addOnCompleteListener(task1 -> {
                // The reward is only granted when the review flow finished successfully
                Logger.debug("task.isSuccessful():" + task1.isSuccessful() + "\t"
                        + "task.isComplete():" + task1.isComplete() + "\t"
                        + "task.isCanceled():"
                );
                // Success here means the review flow finished. The Play review API does not report
                // whether a rating was actually submitted.
                if (task1.isSuccessful()) {
                    claimReward(user, position, dayVO);
                }
            });
        } else {
            // There was some problem, show the error message.
            showToast(task.getException().getMessage());
        }
    }

    /**
     * The click listener has already checked that the cached user is non-null, so getUserId can be
     * read here. A non-null fetched user is cached, the list is rebuilt, and then the click is
     * handled. A null user hides the loading view and shows the failure toast.
     */
    public void fetchUserAndHandle(int position, DayVO dayVO) {
        showLoading();
        if (userLoaded) {
            handleTaskClick(BasicApp.getInstance2().getPhoneUser(), position, dayVO);
            return;
        }
        taskViewModel.getUserInfo(BasicApp.getInstance2().getPhoneUser().getUserId())
                .observe(this, new Observer<PhoneUser>() {
                    @Override
                    public void onChanged(PhoneUser phoneUser) {
                        if (phoneUser != null) {
                            userLoaded = true;
                            UserStore.getInstance(requireContext().getApplicationContext()).savePhoneUser(phoneUser);
                            populateTasks();


                            // Passes the user held by BasicApp, not the phoneUser just received.
                            handleTaskClick(BasicApp.getInstance2().getPhoneUser(), position, dayVO);
                        } else {
                            dismissLoadingDialog();
                            showToast(getString(R.string.mine_get_count_fail));
                        }
                    }
                });

    }

    /**
     * Always produces five rows in a fixed order: 0 ad (type "8", 20), 1 chat app (type "2", 50),
     * 2 subtitle app, 3 voice app, and 4 rating (type "6", 20). The positions matter because
     * claimReward and pendingClaims key on them. Without a user, each state keeps the DayVO
     * default.
     */
    public void populateTasks() {
        // The list is cleared in place rather than replaced, because the adapter holds this same
        // list object.
        tasks.clear();
        PhoneUser phoneUser = BasicApp.getInstance2().getPhoneUser();

        // 观看广告
        DayVO watchVideoTask = new DayVO();
        watchVideoTask.setName(getString(R.string.task_wathch_video_add_count_tips_str));
        watchVideoTask.setContent(getString(R.string.task_wathch_video_add_count_content_str));
        watchVideoTask.setNum(20);
        watchVideoTask.setType("8");
        tasks.add(watchVideoTask);
        // 下载别的app
        DayVO item = new DayVO();
        item.setName(getString(R.string.task_download_str) + " " + getString(R.string.chat_str));
        item.setContent(getString(R.string.chat_content_str));
        item.setDownUrl("com.mg.chat");
        item.setIcon(R.mipmap.ad_app_icon);
        item.setType("2");
        item.setNum(50);
        if (phoneUser != null) {
            item.setState(phoneUser.isChatState() ? 1 : 0);
        }
        tasks.add(item);
        // 下载别的app
        DayVO item1 = new DayVO();
        item1.setName(getString(R.string.task_download_str) + " " + getString(R.string.app_new_name));
        item1.setContent(getString(R.string.slogan_str));
        item1.setDownUrl("com.mg.subtitle.google");
        item1.setIcon(R.mipmap.subtitle_app_icon);
        item1.setType("2");
        item1.setNum(50);
        if (phoneUser != null) {
            item1.setState(phoneUser.isSubtitleState() ? 1 : 0);
        }
        tasks.add(item1);
        // 下载别的app
        DayVO item2 = new DayVO();
        item2.setName(getString(R.string.task_download_str) + " " + getString(R.string.app_voice_name));
        item2.setContent(getString(R.string.slogan_str));
        item2.setDownUrl("com.subtitle.voice");
        item2.setIcon(R.mipmap.voice_app_icon);
        item2.setType("2");
        item2.setNum(50);
        if (phoneUser != null) {
            item2.setState(phoneUser.isVoiceState() ? 1 : 0);
        }
        tasks.add(item2);

        // 开始评分流程
        DayVO dayVO2 = new DayVO();
        dayVO2.setName(getString(R.string.task_dis_title_str));
        dayVO2.setContent(getString(R.string.task_dis_title_tips));
        dayVO2.setType("6");
        dayVO2.setNum(20);
        if (phoneUser != null) {
            // The user's rate value is used directly as the row state. claimReward sets it to 1
            // after a successful rating claim.
            dayVO2.setState(phoneUser.getRate());
        }
        tasks.add(dayVO2);

        adapter.setNewInstance(tasks);
        // After the redraw, checkInstalledApps may claim rows for apps that are already installed.
        adapter.notifyDataSetChanged();

        //检查已安装的App
        checkInstalledApps();
    }

    /**
     * Must run before populateTasks, because populateTasks uses the adapter created here.
     */
    public void setupViews() {
        // Tied to the view lifecycle, so count-change events only refresh the shown count while
        // the view exists.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateCountView();
            }
        });
        binding.iconView.setOnClickListener(this::onCloseClick);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin equals the status bar height, so the root layout starts below the status
        // bar.
        rootParams.setMargins(0, statusBarHeight, 0, 0);
        binding.rootLayout.setLayoutParams(rootParams);

        final LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        adapter = new DayItemAdapter(tasks);
        binding.taskList.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.color_eeeeee)));
        binding.taskList.addItemDecoration(decoration);
        binding.taskList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.day_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.day_btn) {
                    // 领取
                    DayVO item = (DayVO) adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // The ad task is checked first, so it can be repeated any number of times and
                    // never needs a login.
                    if (Objects.equals(item.getType(), "8")) {
                        // 观看广告
                        openAdActivity();
                        return;
                    }
                    // Rows that DayVO reports as completed get a toast instead of a new claim.
                    if (item.isCompleted()) {
                        showToastById(R.string.task_common_complete_tips_str);
                        return;
                    }
                    if (BasicApp.getInstance2().getPhoneUser() == null) {
                        startActivity(new Intent(requireContext(), LoginActivity.class));
                        showToastById(R.string.task_login_tips_str);
                        return;
                    }

                    // 处理点击任务
                    fetchUserAndHandle(position, item);
                }
            }
        });
    }

    /**
     * Credits each unclaimed download row whose app is installed and whose matching user flag is
     * still false. Example: row 1 has downUrl "com.mg.chat", isChatState is false, and that
     * package is installed, so claimReward(user, 1, row) runs.
     */
    public void checkInstalledApps() {
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        PhoneUser user = BasicApp.getInstance2().getPhoneUser();
        if (user == null) {
            return;
        }
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DayVO dayVO = tasks.get(i);
            // Rows of other types and rows already in state 1 are skipped.
            if (dayVO.getState() == 0 && dayVO.getType().equals("2")) {
                if ("com.mg.subtitle.google".equals(dayVO.getDownUrl()) && !user.isSubtitleState()) {
                    if (AppUtils.isPackageInstalled(requireContext(), dayVO.getDownUrl())) {
                        claimReward(user, i, dayVO);
                    }
                } else if ("com.mg.chat".equals(dayVO.getDownUrl()) && !user.isChatState()) {
                    if (AppUtils.isPackageInstalled(requireContext(), dayVO.getDownUrl())) {
                        claimReward(user, i, dayVO);
                    }
                } else if ("com.subtitle.voice".equals(dayVO.getDownUrl()) && !user.isVoiceState()) {
                    if (AppUtils.isPackageInstalled(requireContext(), dayVO.getDownUrl())) {
                        claimReward(user, i, dayVO);
                    }
                }
            }
        }
    }

    public void refreshUser() {
        populateTasks();

        PhoneUser phoneUser = BasicApp.getInstance2().getPhoneUser();
        if (phoneUser != null) {
            // onUserLoaded dismisses this dialog when the fetched user arrives.
            showLoadingDialog(true, null);
            taskViewModel.getUserInfo(phoneUser.getUserId()).observe(getViewLifecycleOwner(), user -> onUserLoaded(user));
        }
    }

    // 打开广告
    public void openAdActivity() {
        dismissLoadingDialog();
        Intent intent = new Intent(requireContext(), AdActivity.class);
        // Starts AdActivity with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void claimReward(PhoneUser user, int position, DayVO dayVO) {
        // For example, the install check on resume and the broadcast can both target position 2.
        // The second call returns here while the first request is still pending.
        if (!pendingClaims.add(position)) {
            return;
        }
        taskViewModel.updateUserState(user.getObjectId(), dayVO).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // The position is released before the result is checked, so a failed claim can be
                // retried.
                pendingClaims.remove(position);
                dismissLoadingDialog();
                if (success) {
                    showToast(getString(R.string.mine_get_count_success));
                    // 更新ocr计数
                    SecretStore.getInstance(requireContext().getApplicationContext()).addOcrCount(dayVO.getNum());
                    updateCountView();

                    // Setting both the row state and the matching user flag keeps the next rebuild
                    // and its install check from crediting this task again.
                    dayVO.setState(1);
                    if (dayVO.getType() == "6") {
                        user.setRate(1);
                    } else if (dayVO.getType() == "2") {
                        if ("com.mg.subtitle.google".equals(dayVO.getDownUrl())) {
                            user.setSubtitleState(true);
                        } else if ("com.mg.chat".equals(dayVO.getDownUrl())) {
                            user.setChatState(true);
                        } else if ("com.subtitle.voice".equals(dayVO.getDownUrl())) {
                            user.setVoiceState(true);
                        }
                    }
                    UserStore.getInstance(requireContext().getApplicationContext()).savePhoneUser(user);
                    // Rebuilds from the updated user, so the claimed row now shows state 1.
                    populateTasks();

                } else {
                    showToast(getString(R.string.mine_get_count_fail));
                }
            }
        });

    }

    /**
     * Reads the stored count and shows it in dateText. This runs on resume, after a successful
     * claim, and on each NO_AD_COUNT_CHANGE event.
     */
    public void updateCountView() {
        // 更新计数
        int ocrCount = SecretStore.getInstance(requireContext().getApplicationContext()).getOcrCount();
        binding.dateText.setText(String.valueOf(ocrCount));

    }
}
