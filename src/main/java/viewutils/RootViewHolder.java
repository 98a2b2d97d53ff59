package viewutils;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Requires implementers to return a root View declared non-null.
 */
public interface RootViewHolder {

    @NonNull
    View getRoot();
}
