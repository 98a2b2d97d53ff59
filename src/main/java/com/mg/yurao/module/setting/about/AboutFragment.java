/*
 * Builds the about screen. onViewCreated gets a view model, then initViews wires the click
 * handlers and fills in the version text, and markLoaded runs last. The help row picks a contact
 * channel from the SIM region. Each agreement row opens a web page whose title comes from a string
 * resource.
 */
package com.mg.yurao.module.setting.about;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.base.OcrAppUtils;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.AboutFragmentBinding;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.web.activity.WebActivity;

public class AboutFragment extends BaseFragment<AboutFragmentBinding> {

    private CloudUserViewModel viewModel;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    public void initViews() {
        binding.helpLayout.setOnClickListener(view -> {

            // A non-China SIM sends help by feedback email. Otherwise a QQ contact is opened with
            // the fixed key string passed as the second argument.
            if (!OcrAppUtils.isChinaSim(requireContext())) {
                AppUtils.sendFeedbackEmail(requireContext());
            } else {
                AppUtils.openQqContact(requireContext(), "o59G5LorUUNhA0zVo19hQ5OJhAGH1XYA");
            }

        });

        // WebActivity.start gets the localized title and the URL kept in AppConstants; the privacy
        // row below works the same way with its own pair.
        binding.userAgreementLayout.setOnClickListener(view -> WebActivity.start(getContext(), getString(R.string.welcome_service_str), AppConstants.userAgreementUrl));

        binding.privacyAgreementLayout.setOnClickListener(view -> WebActivity.start(getContext(), getString(R.string.welcome_privacy_str), AppConstants.privacyPolicyUrl));

        binding.versionTextView.setText(AppUtils.getVersionName(requireContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and is obtained before the listeners are set.
        viewModel = new ViewModelProvider(this).get(CloudUserViewModel.class);

        initViews();
        markLoaded();
    }
}
