/*
 * Launch screen that seeds default language preferences, makes sure the API key configuration is
 * loaded, refreshes the current phone user and then opens MainActivity, while a splash ad shows in
 * its container. Navigation is gated by configReady and userReady: each asynchronous path sets its
 * flag and calls tryNavigateToMain, which acts only once both are true. Config is fetched with no
 * timeout on first load or after a version change. It is reused when loaded under a day ago with a
 * stored key, and otherwise refetched against the splashDelay timeout.
 */
package com.mg.yurao.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.ad_module.splash.SplashAdManager;
import com.mg.ad_module.splash.SplashListener;
import com.mg.base.MmkvCache;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.OcrAppUtils;
import com.mg.base.vo.ApiKeyVO;
import com.mg.base.Logger;
import com.mg.translation.TranslationManager;
import com.mg.translation.error.ErrorReporter;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.ActivitySplashBinding;
import com.mg.yurao.module.main.MainActivity;
import com.mg.yurao.utils.ConfigKeys;
import com.mg.yurao.utils.SecretStore;
import store.UserStore;
import language.Language;

import java.util.List;

public class SplashActivity extends BaseNewActivity<ActivitySplashBinding> {

    /**
     * Main-looper handler for the delayed navigation and the config timeout, so both run on the UI
     * thread like the LiveData observers and the flags need no locking.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private CloudUserViewModel viewModel;

    private long startTime = 0L;
    /**
     * Timeout in milliseconds for the daily refetch, and the elapsed time above which a slow fetch
     * is reported through ErrorReporter.
     */
    private static int splashDelay = 6000;
    /**
     * Each flag is only ever set to true, never reset.
     */
    private boolean configReady = false;
    private boolean userReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        // The splash ad shows in its container over this screen; the screen's own flow opens the
        // main screen when the config and the user are ready.
        new SplashAdManager(this).show(null, findViewById(R.id.splash_ad_container), new SplashListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onCountdown(long time) {
            }

            @Override
            public void onAdDismissed(boolean err) {
            }

            @Override
            public void onAdTimeOver() {
            }
        });
    }

    /**
     * Returns the key of the first language whose code equals or starts with currentLanguage, for
     * example "pt" matching a code "pt-BR". Returns null for a null or empty list or when nothing
     * matches.
     */
    public String findLanguageName(List<Language> languages, String currentLanguage) {
        String name = null;

        if (languages == null || languages.size() == 0)

            return name;

        for (Language language : languages) {
            if (language.getCode().equals(currentLanguage) || language.getCode().startsWith(currentLanguage)) {
                name = language.getKey();
                break;
            }
        }
        return name;
    }

    public void initLanguageSettings() {

        // Each preference is seeded only when its stored value is null or empty, so values already
        // saved are never overwritten here.
        String translateLanguage = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);

        if (TextUtils.isEmpty(translateLanguage)) {
            // The device locale's language, in lower case, is prefix-matched against the
            // translation manager's codes; with no match the target falls back to English.
            String currentLanguage = getResources().getConfiguration().locale.getLanguage().toLowerCase();

            //根据当前语言。

            List<Language> languageList = TranslationManager.getInstance(getApplicationContext()).getTranslateLanguages();
            translateLanguage = findLanguageName(languageList, currentLanguage);
            if (TextUtils.isEmpty(translateLanguage)) {
                translateLanguage = "English";
            }
            MmkvCache.getInstance(getApplicationContext()).putString("translate_country_language", translateLanguage);
        }

        String sourceLanguage = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
        if (TextUtils.isEmpty(sourceLanguage)) {
            // The source defaults to the other language of the pair so that source and target
            // differ: an English target gives a Japanese source, and any other target gives
            // English.
            if (translateLanguage.equals("English")) {
                sourceLanguage = "Japanese";
            } else {
                sourceLanguage = "English";
            }

            MmkvCache.getInstance(getApplicationContext()).putString("source_country_language", sourceLanguage);
        }

        String textTranslateCountryLanguage = MmkvCache.getInstance(getApplicationContext()).getString("text_translate_country_language", null);
        // The text pair is written as a whole only when its target key is empty; an existing
        // target leaves the text source key as it is.
        if (TextUtils.isEmpty(textTranslateCountryLanguage)) {
            MmkvCache.getInstance(getApplicationContext()).putString("text_translate_country_language", translateLanguage);
            MmkvCache.getInstance(getApplicationContext()).putString("text_source_country_language", sourceLanguage);
        }

        String pictureTranslateCountryLanguage = MmkvCache.getInstance(getApplicationContext()).getString("picture_translate_country_language", null);
        if (TextUtils.isEmpty(pictureTranslateCountryLanguage)) {
            MmkvCache.getInstance(getApplicationContext()).putString("picture_translate_country_language", translateLanguage);
            MmkvCache.getInstance(getApplicationContext()).putString("picture_source_country_language", sourceLanguage);
        }

    }


    public void tryNavigateToMain() {
        // Calls that arrive before both flags are set do nothing.
        if (userReady && configReady) {
            long spaceTime = System.currentTimeMillis() - startTime;

            // Keep the splash screen visible for at least 2 seconds
            if (spaceTime >= 2000) {
                spaceTime = 2000;
            } else if (spaceTime <= 0) {
                spaceTime = 0;
            }
            // For example, 500 ms elapsed gives a 1500 ms delay; 3500 ms is clamped to 2000 and
            // navigates with no delay; a negative value after a clock change is clamped to 0 and
            // waits the full 2000 ms.
            long delayTime = 2000 - spaceTime;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // Finishing removes the splash from the back stack, so Back from MainActivity
                    // does not return to it.
                    finish();
                }
            }, delayTime);
        }

    }


    /**
     * With no BasicApp instance or no stored phone user there is nothing to refresh, so the user
     * side is marked ready at once. Otherwise readiness waits for the observed user info, and a
     * non-null result is saved to UserStore.
     */
    public void loadUserInfo() {

        Logger.log("===获取loadUserInfo :" + startTime);

        PhoneUser user = null;
        if (BasicApp.getInstance2() != null) {
            user = BasicApp.getInstance2().getPhoneUser();
        }

        if (user == null) {
            userReady = true;
            tryNavigateToMain();

        } else {

            viewModel.getUserInfo(user.getUserId()).observe(this, new Observer<PhoneUser>() {
                @Override
                public void onChanged(PhoneUser user) {
                    userReady = true;
                    // A null result still marks the user ready, so a failed lookup does not hold
                    // the splash.
                    if (user != null) {
                        UserStore.getInstance(getApplicationContext()).savePhoneUser(user);
                    }

                    tryNavigateToMain();


                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(CloudUserViewModel.class);

        // Recorded before any loading, so the minimum display time and the slow-fetch report both
        // measure from activity creation.
        startTime = System.currentTimeMillis();

        initLanguageSettings();

        long loadConfigTime = MmkvCache.getInstance(getApplicationContext()).getLong(ConfigKeys.loadConfigTimeKey, 0);

        String loadConfigVersion = MmkvCache.getInstance(getApplicationContext()).getString(ConfigKeys.loadConfigVersionKey, null);

        String versionName = OcrAppUtils.getVersionName(getApplicationContext());

        // First load or a new app version: the user refresh is skipped by setting userReady up
        // front, no timeout is posted, and navigation waits only for this fetch.
        if (loadConfigTime == 0 || !versionName.equals(loadConfigVersion)) {
            userReady = true;

            viewModel.fetchApiKeys(getApplicationContext()).observe(this, new Observer<ApiKeyVO>() {
                @Override
                public void onChanged(ApiKeyVO apiKeyVO) {
                    if (apiKeyVO != null) {
                        BasicApp.getInstance2().setApiKey(apiKeyVO);
                        SecretStore.getInstance(getApplicationContext()).saveApiKeys(apiKeyVO);

                    }
                    // Stored whether or not keys arrived, which clears the version-mismatch half
                    // of the check above on the next launch.
                    MmkvCache.getInstance(getApplicationContext()).putString(ConfigKeys.loadConfigVersionKey, versionName);
                    long spaceTime = System.currentTimeMillis() - startTime;
                    if (spaceTime > splashDelay) {
                        // Reports the elapsed milliseconds under code 9001 when the fetch took
                        // longer than splashDelay.
                        ErrorReporter.getInstance().uploadError(getApplicationContext(), 9001, spaceTime + "");

                    }
                    Logger.log("spaceTime:" + spaceTime);

                    configReady = true;

                    tryNavigateToMain();
                }
            });
            return;
        }


        String key = SecretStore.getInstance(getApplicationContext()).getSecretString("youdaoIdAppKey");

        // Cached configuration is reused for one day
        if ((startTime - loadConfigTime) < 86400 * 1000 && !TextUtils.isEmpty(key)) {
            // Cached keys are fresh: config is ready at once and the app-open ad starts with the
            // stored splashAdKey, so only loadUserInfo remains before navigation.
            configReady = true;
            BasicApp.getInstance2().startAppOpenAd(SecretStore.getInstance(getApplicationContext()).getSecretString("splashAdKey"));
        } else {
            Logger.log("===获取配置 :" + startTime);


            // Stale or missing keys: this fetch races the splashDelay timeout below, and whichever
            // finishes first sets configReady and navigates.
            viewModel.fetchApiKeys(getApplicationContext()).observe(this, new Observer<ApiKeyVO>() {
                @Override
                public void onChanged(ApiKeyVO apiKeyVO) {
                    if (apiKeyVO != null) {
                        BasicApp.getInstance2().setApiKey(apiKeyVO);
                        SecretStore.getInstance(getApplicationContext()).saveApiKeys(apiKeyVO);
                    }
                    MmkvCache.getInstance(getApplicationContext()).putString(ConfigKeys.loadConfigVersionKey, versionName);
                    long spaceTime = System.currentTimeMillis() - startTime;
                    //如果超过。
                    if (spaceTime > splashDelay) {
                        ErrorReporter.getInstance().uploadError(getApplicationContext(), 9001, spaceTime + "");

                    }
                    Logger.log("spaceTime:" + spaceTime);

                    // If the timeout already fired, navigation is skipped, though the keys above
                    // are still saved.
                    if (!configReady) {
                        configReady = true;
                        tryNavigateToMain();
                    }
                }
            });

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (configReady) {
                        return;
                    }
                    configReady = true;
                    Logger.log("===请求超时");

                    tryNavigateToMain();
                }
            }, splashDelay);
        }


        // Runs in both the cached and the refetch cases, alongside any config fetch that is still
        // pending.
        loadUserInfo();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending navigation and timeout runnables, so neither runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
