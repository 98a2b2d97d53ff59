/*
 * RecyclerView of colour swatches for the result display style. Each row's background is the
 * resource that OcrAppUtils gives for that style's colour, and a tap passes the style and its
 * position to the listener.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.OcrAppUtils;
import com.mg.base.vo.ResultStyleVO;
import com.mg.translation.R;

import java.util.List;

public class ResultStyleAdapter extends RecyclerView.Adapter<ResultStyleAdapter.ResultStyleViewHolder> {

    private List<ResultStyleVO> styles;
    private final Context context;
    private OnResultStyleClickListener listener;
    private int selected=0;
    public ResultStyleAdapter(Context context, List<ResultStyleVO> list) {

        this.styles = list;

        this.context = context;
    }


    @NonNull
    @Override
    public ResultStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int id = R.layout.speed_style_item_view;

        View convertView = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);

        return new ResultStyleViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultStyleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ResultStyleVO style = styles.get(position);
        // The same false argument is passed for every row, so all swatches use the same background
        // variant.
        holder.itemLayout.setBackgroundResource(OcrAppUtils.getResultItemBackground(style.getColor(),false));
        // The click is attached to the inner item layout rather than itemView, and it reports the
        // position captured at bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){
                    listener.onStyleClick(style,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return styles == null ? 0 : styles.size();
    }

    public void setListener(OnResultStyleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {

        // Ids are plain positions.
        return position;
    }

    public class ResultStyleViewHolder extends RecyclerView.ViewHolder {


        LinearLayout itemLayout;
        public ResultStyleViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_view);
        }
    }

    public interface OnResultStyleClickListener {

        void onStyleClick(ResultStyleVO style, int position);
    }
}
