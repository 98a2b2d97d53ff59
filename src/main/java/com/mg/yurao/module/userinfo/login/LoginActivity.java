/*
 * Signs the user in through Google or HUAWEI once the privacy box is checked. SignIn reports the
 * account, and CloudUserViewModel loads or creates the matching user and returns it as observable
 * data. onUserLoaded then stores a non-null user in UserStore and closes the screen. signIn uses
 * viewModel, which initData creates.
 */
package com.mg.yurao.module.userinfo.login;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.ActivityLoginBinding;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.web.activity.WebActivity;

import store.UserStore;
import stubs.SignIn;

/**
 * The sign-in screen: with the terms accepted, signing in with Google or HUAWEI loads the user's
 * record (or creates it on the first sign-in) and keeps it as the signed-in user.
 */
public class LoginActivity extends BaseNewActivity<ActivityLoginBinding> {

    private CloudUserViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Scoped to this activity, so the same view model survives a configuration change.
        viewModel = new ViewModelProvider(this).get(CloudUserViewModel.class);
        setupToolbar(binding.toolbar, getString(R.string.personal_common_login), true);
    }

    @Override
    protected void initListeners() {
        binding.tvGoogle.setOnClickListener(v -> signIn(SignIn.GOOGLE));
        binding.tvHuawei.setOnClickListener(v -> signIn(SignIn.HUAWEI));
        binding.tvTerms.setOnClickListener(v -> WebActivity.start(this, getString(R.string.welcome_service_str), AppConstants.userAgreementUrl));
        binding.tvPrivacy.setOnClickListener(v -> WebActivity.start(this, getString(R.string.welcome_privacy_str), AppConstants.privacyPolicyUrl));
    }

    private void signIn(String provider) {
        // If the box is not checked, no provider is contacted and the user only sees a hint.
        if (!binding.privacyCheck.isChecked()) {
            showToastById(R.string.app_login_agree_first);
            return;
        }
        // The observer is tied to this activity, so a result that arrives after the activity is
        // destroyed is not delivered.
        SignIn.signIn(this, provider, account -> viewModel
                .loadOrCreateUser(account.userId, account.email, account.unionId, account.nickname, account.iconUrl)
                .observe(this, this::onUserLoaded));
    }

    private void onUserLoaded(PhoneUser user) {
        // A null user means loading or creating the record failed, and the screen stays open for
        // another try.
        if (user == null) {
            showToastById(R.string.app_login_failed);
            return;
        }
        // The user is saved before finishing, so it is stored by the time this screen closes.
        UserStore.getInstance(this).savePhoneUser(user);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button arrives as android.R.id.home and just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
