/*
 * Shows OCR results as a list in a RecyclerView and, from a toolbar menu item, opens TextActivity
 * with all source strings and all translated strings each joined into one text. The result list
 * arrives through the fragment arguments: newInstance stores it, onCreate reads it back into
 * results, and markLoaded and the menu handler both use that one field. onViewCreated calls
 * markLoaded and then initData, so the adapter is attached each time the view is created.
 */
package com.mg.yurao.module.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.ContrastFragmentBinding;
import com.mg.yurao.datapter.ContrastAdapter;

import java.util.ArrayList;
import java.util.List;


public class ContrastFragment extends BaseFragment<ContrastFragmentBinding> {


    /**
     * Null when the fragment was created without arguments; the menu handler checks for that, but
     * markLoaded passes it to the adapter as it is.
     */
    private ArrayList<OcrResultVO> results;


    /**
     * The "result" key must match the one read in onCreate; going through arguments lets the
     * system restore the list when it recreates the fragment.
     */
    public static ContrastFragment newInstance(ArrayList<OcrResultVO> resultVOS) {

        Bundle args = new Bundle();

        args.putParcelableArrayList("result", resultVOS);

        ContrastFragment fragment = new ContrastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.contrast_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreate rather than onViewCreated, so results is set before markLoaded
            // builds the adapter.
            results = bundle.getParcelableArrayList("result");
        }
        //首先告诉系统，我要使用 toolbar 的事件回调
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

    }

    /**
     * 在点击toolbar菜单之前，系统将会回调 onCreateOptionsMenu() 这个方法，
     * 我们需要将 toolbar 的布局文件通过 inflater.inflate(layout,menu)
     * 传递给当前 activity。
     * 这样 activity 就知道 toolbar 布局里面有哪些子控件。
     * 注意：当有多个 toolbar 布局文件时，我们为这些布局文件编写不同的 id
     * 以供区分。
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.contrast_setting, menu);
    }

    /**
     * 当用户点击toolbar控件之后，系统将会通过 onOptionsItemSelected() 回调方法。
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {


        switch (item.getItemId()) {

            case R.id.action_settings://处理 action_settings 这个子控件的点击事件。

                // Guards against a fragment built without arguments, where results stays null.
                if (results != null) {
                    // Source and destination texts are joined in the same list order, so line n of
                    // each text comes from the same result entry.
                    openTextActivity(joinSourceStr(results), joinDestStr(results));
                }

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here instead of from onCreate because markLoaded uses binding, which exists only
        // once the view has been created.
        markLoaded();
        initData();
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // A new adapter and layout manager are built on every call, so calling markLoaded again
        // replaces the list contents instead of adding to them.
        ContrastAdapter contrastAdapter = new ContrastAdapter(results);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(contrastAdapter);
    }

    /**
     * Appends a newline after every entry, including the last one; for two results with texts "a"
     * and "b" the output is "a\nb\n", and an empty list gives "".
     */
    private String joinDestStr(List<OcrResultVO> result) {

        StringBuilder str = new StringBuilder();

        for (OcrResultVO ocrResultVO : result) {
             str.append(ocrResultVO.getDestStr()).append("\n");
        }


        return str.toString();
    }

    /**
     * Same joining rule as joinDestStr, applied to the source strings.
     */
    private String joinSourceStr(List<OcrResultVO> result) {

        StringBuilder str = new StringBuilder(); 

        for (OcrResultVO ocrResultVO : result) {
             str.append(ocrResultVO.getSourceStr()).append("\n");
        }


        return str.toString();
    }

    /**
     * The extra keys "source" and "dest" are the names TextActivity has to read.
     */
    public void openTextActivity(String sourceText, String destText) {
        Intent intent = new Intent(requireContext(), TextActivity.class);
        intent.putExtra("source", sourceText);
        intent.putExtra("dest", destText);
        startActivity(intent);
    }

}
