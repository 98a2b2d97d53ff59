/*
 * Downloads an offline translation model for a language pair through GoogleTranslator6, inside a
 * dialog sized to the screen. The constructor inflates the layout, wires the close button to the
 * listener's onDestroy and sets the content width. It then starts the download. On success or
 * failure the translator is closed and a localized message is passed to onResult.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationDownloadViewBinding;
import com.mg.translation.translate.GoogleTranslator6;
import com.mg.base.ScreenUtils;

public class DownloadDialogView extends LinearLayout {
    private final TranslationDownloadViewBinding binding;
    private final Context context;
    private final DownloadListener listener;

    public interface DownloadListener {
        void onDestroy();

        void onResult(String msg);
    }

    public DownloadDialogView(Context context, String originalLang, String localeLang, DownloadListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_download_view, this, true);
        binding.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDestroy();
                }
            }
        });
        //获取当前屏幕方向
        setViewWidthAndHeight(context);

        // This translator instance serves only the model download. Both callbacks close it once
        // the download ends.
        GoogleTranslator6 googleTranslator6 = new GoogleTranslator6(context);
        googleTranslator6.updateLanguagePair(originalLang, localeLang);
        googleTranslator6.downloadModel(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(@NonNull Void unused) {
                googleTranslator6.close();
                if (listener != null) {
                    listener.onResult(context.getString(R.string.google_offline_language_download_success_str));
                }
            }
        }, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                googleTranslator6.close();
                if (listener != null) {
                    listener.onResult(context.getString(R.string.google_offline_language_download_error_str));
                }
            }
        });
    }

    /**
     * The content width is 60% of the screen width in portrait and 40% otherwise, truncated to
     * whole pixels. For example, a 1080 px wide portrait screen gives 648 px. The height wraps the
     * content.
     */
    public void setViewWidthAndHeight(Context context) {
        int screenWidth = 0;
        int screenOrientation = context.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including an undefined one, takes the 40% branch.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        } else {
            screenWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.4);
        }

        ViewGroup.LayoutParams linearParams = binding.contentLayout.getLayoutParams();
        linearParams.width = screenWidth;
        // The height follows the content.
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.contentLayout.setLayoutParams(linearParams);
    }

}
