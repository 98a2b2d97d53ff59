/*
 * Searches a view's direct children, in child order, for a view with the given id, without
 * checking the view itself.
 */
package viewutils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * ViewFinder 视图选择器
 */
public class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T findChildView(View targetView, @IdRes int id) {
        if (!(targetView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup container = (ViewGroup) targetView;
        final int count = container.getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = container.getChildAt(i);
            // findViewById also matches the child itself, so the first child whose subtree holds
            // the id wins.
            final T view = child.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
