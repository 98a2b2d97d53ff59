/*
 * RecyclerView list for a language picker. Each row shows the localized name, optionally the
 * language code, and a display name looked up by key, and a tap reports the language and its
 * position to the listener. Both the list and the highlighted key come from setters that leave
 * refreshing the list to the caller.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import language.Language;
import language.LanguageNames;

import com.mg.translation.R;
import com.mg.translation.utils.TranslateUtils;

import java.util.List;

/**
 * Language picker list. The row whose key equals the value given to setCounty is highlighted.
 */
public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder> {

    private List<Language> languages;
    private final Context context;
    private OnLanguageClickListener listener;
    private String country;
    /**
     * Chooses between two highlight text colours; it does not turn highlighting off.
     */
    private boolean highlightSelected;
    /**
     * When true the code text is never set, so the english title keeps whatever text the layout
     * gives it.
     */
    private boolean hideEnglishTitle;

    public LanguageListAdapter(Context context, List<Language> list, boolean highlightSelected, boolean hideEnglishTitle) {

        this.languages = list;
        this.context = context;
        this.highlightSelected = highlightSelected;
        this.hideEnglishTitle = hideEnglishTitle;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return languages == null ? 0 : languages.size();
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int id = R.layout.translate_bottom_language_item_view;

        View convertView = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);

        return new LanguageViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both branches below set the background and both text colours, so a recycled holder never
        // keeps an earlier highlight; getKey() must be non-null because equals is called on it.
        Language vo = languages.get(position);
        // The match is on the key, which the stored settings hold; a null country highlights no
        // row.
        if (vo.getKey().equals(country)) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(highlightSelected ? R.color.color_5268FF : R.color.color_1aaafb));
            holder.englishView.setTextColor(context.getResources().getColor(highlightSelected ? R.color.color_5268FF : R.color.color_1aaafb));
        } else {
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.recycler_bg));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_262626));
            holder.englishView.setTextColor(context.getResources().getColor(R.color.color_262626));
        }
        String name = context.getString(vo.getNameResId());
        if (!hideEnglishTitle) {
            holder.englishView.setText(vo.getCode());
        }
        // Languages for which TranslateUtils.isAutoLatin holds get the auto-Latin label appended
        // in parentheses after the name.
        if(TranslateUtils.isAutoLatin(vo)){
            name=name+" ("+context.getString(R.string.auto_latin_str)+")";
        }
        holder.nameView.setText(name);
        holder.sourceView.setText(LanguageNames.getDisplayName(vo.getKey()));
        // The listener is read at click time, so one set after binding still gets clicks; the
        // position reported is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLanguageClick(vo, position);
                }
            }
        });
    }

    /**
     * Neither setter calls notifyDataSetChanged; the caller must refresh the list after changing
     * languages or the highlighted key.
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    public void setListener(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    public void setCounty(String country) {
        this.country = country;
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list does.
        return position;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        TextView nameView;
        TextView englishView;
        TextView sourceView;
        ImageView downloadIcon;

        public LanguageViewHolder(View view) {
            super(view);

            layout = (RelativeLayout) view.findViewById(R.id.layout);
            nameView = (TextView) view.findViewById(R.id.textview);
            sourceView = (TextView) view.findViewById(R.id.source_textview);
            englishView = (TextView) view.findViewById(R.id.english_title);
            downloadIcon=(ImageView) view.findViewById(R.id.download_view);

        }
    }

    public interface OnLanguageClickListener {

        void onLanguageClick(Language vo, int position);
    }
}
