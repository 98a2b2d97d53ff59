/*
 * Shows a bottom-sheet list of translation scenes read from a string-array resource. onCreate
 * binds the views, initList fills the adapter and sets the click handler, and setupWindow pins a
 * full-width window to the bottom. Tapping a scene saves its string under "SCENES_TYPE_VALUE",
 * posts it on the "SCENES_TYPE_CHANGE" event and closes the dialog.
 */
package com.mg.yurao.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.yurao.R;
import com.mg.yurao.datapter.ScenesAdapter;

import java.util.Arrays;
import java.util.List;

public class SceneDialog extends Dialog {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private ScenesAdapter adapter;
    private String subtitle;
    private Context context;
    private TextView titleView;
    private ImageView closeButton;


    public SceneDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SceneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The list comes straight from R.array.translate_scenes_entries_values through Arrays.asList,
     * so it is a fixed-size view of the array and each item is the raw value string. This method
     * must run after onCreate has found recyclerView.
     */
    public void initList() {
        String[] values = context.getResources().getStringArray(R.array.translate_scenes_entries_values);
        List<String> list = Arrays.asList(values);
        adapter = new ScenesAdapter(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Logger.log("==========onItemClick========" + position);
                String topic = (String) adapter.getItem(position);
                // Unlike the type dialogs, there is no same-value check: tapping the scene that is
                // already selected still saves it, posts the event and closes the dialog.
                if (topic == null) return;
                MmkvCache.getInstance(context).putString("SCENES_TYPE_VALUE", topic);
                //发送消息通知切换结束
                LiveEventBus.get("SCENES_TYPE_CHANGE", String.class).post(topic);
                dismiss();
            }
        });
    }

    /**
     * Same window setup as the other bottom dialogs: full display width, bottom gravity,
     * take_photo_anim animations, cancelable by back or outside touch, and a transparent window
     * background. It needs the window, so onCreate calls it last.
     */
    public void setupWindow() {
        WindowManager management = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        management.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = management.getDefaultDisplay().getWidth();
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.take_photo_anim);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Has no effect before the dialog is shown, since titleView is only found in onCreate.
     */
    public void setTitleText(String val) {
        if (titleView != null) titleView.setText(val);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bottom_ocr_layout supplies the search box, list, title and close button looked up below.
        setContentView(R.layout.bottom_ocr_layout);
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.title_textview);
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initList();
        setupWindow();
    }
}
