/*
 * RecyclerView of recognition results, each row showing the translated text and, optionally, its
 * source text. Display settings are read again from MmkvCache and OcrAppUtils on every bind, so a
 * change shows up as rows are rebound. No click handling is attached to rows.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import language.Language;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.vo.SpeedResultVO;
import com.mg.translation.R;

import java.util.List;

public class SpeedResultAdapter extends RecyclerView.Adapter<SpeedResultAdapter.SpeedResultViewHolder> {

    private List<SpeedResultVO> results;
    private final Context context;
    private String sourceFilter;


    public SpeedResultAdapter(Context context, List<SpeedResultVO> list) {

        this.results = list;

        this.context = context;
    }


    @NonNull
    @Override
    public SpeedResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int id = R.layout.translate_speed_result_item_view;

        View convertView = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);

        return new SpeedResultViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedResultViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Guards a null list, though getItemCount already reports 0 in that case.
        if (results == null) {
            return;
        }

        SpeedResultVO resultVO = results.get(position);

        holder.sourceView.setText(resultVO.getSource());

        // Despite the key name, true hides the source text and false shows it.
        boolean showSource = MmkvCache.getInstance(context).getBoolean("SPEED_SOURCE_SHOW_KEY", false);
        boolean showType = MmkvCache.getInstance(context).getBoolean("SPEED_TYPE_SHOW_KEY", false);
        if (showSource) {
            holder.sourceView.setVisibility(View.GONE);
        } else {
            holder.sourceView.setVisibility(View.VISIBLE);
        }

        int resultTextSize = OcrAppUtils.getResultTextSize(context);
        holder.translateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, resultTextSize);
        // Source text is one sp smaller than the translation: a stored size of 16 gives 16 sp and
        // 15 sp.
        holder.sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, resultTextSize - 1);

        String translate = resultVO.getTranslate();
        int color = OcrAppUtils.getResultTextColor(context);
        // The base result colour is adjusted for the current style, and the final value colours
        // both texts.
        color = OcrAppUtils.getResultTextColorByStyle(context, color);
        // An empty or null translation hides its view; otherwise the text is set and the view
        // shown again, which matters for recycled rows.
        if (TextUtils.isEmpty(translate)) {
            holder.translateView.setVisibility(View.GONE);
        } else {
            holder.translateView.setVisibility(View.VISIBLE);
            holder.translateView.setText(translate);
        }
        holder.translateView.setTextColor(color);
        holder.sourceView.setTextColor(color);
        // Source text is drawn at 70% opacity below the full-strength translation.
        holder.sourceView.setAlpha(0.7f);


    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }


    @Override
    public long getItemId(int position) {

        return position;
    }

    public class SpeedResultViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        TextView translateView;
        TextView sourceView;

        public SpeedResultViewHolder(View view) {
            super(view);

            layout = (RelativeLayout) view.findViewById(R.id.layout);
            translateView = (TextView) view.findViewById(R.id.translation_result_translate_textview);
            sourceView = (TextView) view.findViewById(R.id.translation_result_source_textview);

        }
    }

    public interface OnSpeedResultClickListener {

        void onItemClick(Language language, int position);
    }
}
