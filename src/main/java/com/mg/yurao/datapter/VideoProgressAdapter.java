/*
 * RecyclerView adapter that draws one checkbox per list entry and checks the first mIndex of them,
 * so the rows read as a progress bar. setList and setIndex change this state but don't notify, so
 * the caller must refresh the view after calling them.
 */
package com.mg.yurao.datapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.yurao.R;

import java.util.List;

public class VideoProgressAdapter extends RecyclerView.Adapter<VideoProgressAdapter.BossPositionViewHolder> {
    private List<Integer> mList;
    private int mIndex;
    private final Context mContext;

    public VideoProgressAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public BossPositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_look_progress_view, parent, false);
        return new BossPositionViewHolder(view);
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BossPositionViewHolder holder, int position) {
        // Rows count from 1 against mIndex: with mIndex 3, positions 0 to 2 are checked and
        // positions 3 onward are unchecked; an mIndex of 0 or less checks none.
        holder.checkBox.setChecked((position + 1) <= mIndex);
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setList(List<Integer> list) {
        mList = list;
    }

    static class BossPositionViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        BossPositionViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
