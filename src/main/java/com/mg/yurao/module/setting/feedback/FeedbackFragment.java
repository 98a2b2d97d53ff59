/*
 * Collects a feedback description and a contact and submits them through FeedbackViewModel.
 * onViewCreated gets the view model, setupListeners wires the buttons, and markLoaded sets a
 * three-column grid on the recycler view and calls loadData. The commit button validates both
 * fields, shows a loading dialog and calls submitFeedback. The LiveData result of submitFeedback
 * closes the dialog and either finishes the host activity or shows a failure toast. The type
 * buttons form a single-choice group tracked in selectedButton, whose text becomes the feedback
 * type.
 */
package com.mg.yurao.module.setting.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.FragmentFeedbackBinding;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> {
    /**
     * Holds the currently highlighted type button. It stays null until a type is clicked, and then
     * an empty type string is sent.
     */
    public Button selectedButton;
    private FeedbackViewModel viewModel;

    /**
     * Each of these handlers maps one type button onto selectButton; the clicked View itself is
     * not read.
     */
    private void onFirstTypeClick(View view) {
        selectButton(binding.personalButton6, true);
    }

    private void onSecondTypeClick(View view) {
        selectButton(binding.personalButton7, true);
    }

    private void onThirdTypeClick(View view) {
        selectButton(binding.personalButton8, true);
    }

    private void onFourthTypeClick(View view) {
        selectButton(binding.personalButton9, true);
    }

    private void onFifthTypeClick(View view) {
        selectButton(binding.personalButton10, true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     */
    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    public void setupListeners() {

        binding.personalButton6.setOnClickListener(view -> onFirstTypeClick(view));
        binding.personalButton7.setOnClickListener(view -> onSecondTypeClick(view));
        binding.personalButton8.setOnClickListener(view -> onThirdTypeClick(view));
        binding.personalButton9.setOnClickListener(view -> onFourthTypeClick(view));
        binding.personalButton10.setOnClickListener(view -> onFifthTypeClick(view));


        // Feedback type buttons are hidden
        binding.personalButton6.setVisibility(View.GONE);
        binding.personalButton7.setVisibility(View.GONE);
        binding.personalButton8.setVisibility(View.GONE);
        binding.personalButton9.setVisibility(View.GONE);
        binding.personalButton10.setVisibility(View.GONE);

        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The description is checked before the contact, and the first empty field shows
                // its toast and stops the submit. For example, "app crashes" with an empty contact
                // gives feedback_contact_empty and no upload. TextUtils.isEmpty only rejects zero
                // length, so text made of spaces passes.
                String desc = binding.descEditText.getText().toString();
                if (TextUtils.isEmpty(desc)) {

                    showToast(getString(R.string.feedback_empty));
                    return;
                } else if (TextUtils.isEmpty(binding.contactEditText.getText().toString())) {
                    showToast(getString(R.string.feedback_contact_empty));
                    return;
                }

                showLoadingDialog(true, getString(R.string.feedback_uploading));
                // No image is attached, so an empty string goes in as the file path.
                submitFeedback(desc, "");

            }
        });
    }

    /**
     * The contact is read again from its field here, and the type is read from selectedButton's
     * label at submit time.
     */
    public void submitFeedback(String desc, String filePath) {
        String type = "";
        if (selectedButton != null) {
            type = selectedButton.getText().toString();
        }

        // Each submit gets a new LiveData from saveFeedback and observes it with the fragment as
        // owner. true shows the success toast and finishes the host activity; false keeps the
        // screen open so the user can retry.
        viewModel.saveFeedback(requireContext(), desc, binding.contactEditText.getText().toString(), filePath, type).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissLoadingDialog();
                if (aBoolean) {
                    showToast(getString(R.string.feedback_upload_sucessfull));
                    requireActivity().finish();
                } else {
                    showToast(getString(R.string.feedback_upload_fail));
                }
            }
        });
    }

    /**
     * Highlights the new button first, then restores the unselected style on the previous one, and
     * then records the new choice. The boolean parameter is not read.
     */
    public void selectButton(Button button, boolean b) {
        button.setBackgroundResource(R.drawable.personal_bg_button_feed_back_select);
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        // 取消选择上一个按钮
        if (selectedButton != null) {
            selectedButton.setBackgroundResource(R.drawable.bg_button_feed_back_un_selected);
            selectedButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_light_text_color));
        }

        // 更新选择状态
        selectedButton = button;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_feedback;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and must be set before setupListeners and
        // markLoaded, since both read it.
        FeedbackViewModel mViewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);

        viewModel = mViewModel;

        setupListeners();
        markLoaded();
    }

    /**
     * The grid uses three columns before loadData is called. This runs from onViewCreated after
     * the listeners are set.
     */
    @Override
    public void markLoaded() {
        // 在触发网络请求或者其他操作 在此处调用
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);

        viewModel.loadData();

    }


}
