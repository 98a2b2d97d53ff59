/*
 * Configures an activity's status bar through a builder. of creates a helper, and the setters
 * record a color, a drawable, drawer mode with the main layout id, and action bar padding. apply
 * then makes the window draw under the status bar and fills that area. In drawer mode the main
 * content view is moved into a new vertical container with a status-bar-sized view on top;
 * otherwise the content view gets top padding. setFullscreenTransparent and the height getters are
 * static and work without a helper.
 */
package com.mg.yurao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarHelper {

    private final Activity activity;
    private boolean includeActionBar;
    // 是否是侧滑模式
    private boolean drawerMode;
    /**
     * Id of the main content view inside the DrawerLayout, read only in drawer mode.
     */
    private int layoutId;
    private Drawable backgroundDrawable;
    /**
     * -1 means no color was chosen, and apply then skips the color step.
     */
    private int statusBarColor = -1;

    /**
     * Drawer mode assumes the content view's first child is a DrawerLayout and that the layoutId
     * view is its direct child. That view is moved below a colored, status-bar-height view in a
     * vertical container, which is inserted at index 0, the drawer's main-content position.
     * Otherwise the content view is padded by the status bar height and the window color shows
     * above it.
     */
    private void applyStatusBarColor(Activity activity, int choicedColor) {
        if (isDrawerMode()) {
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            View drawerMainView = viewGroup.getChildAt(0);
            LinearLayout mainContainer = new LinearLayout(activity);
            mainContainer.setOrientation(LinearLayout.VERTICAL);
            View statusBar = new View(activity);
            ViewGroup.LayoutParams statusBarParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            statusBar.setBackgroundColor(choicedColor);
            mainContainer.addView(statusBar, statusBarParams);
            DrawerLayout drawerLayout = (DrawerLayout) drawerMainView;
            View realMainView = activity.findViewById(layoutId);
            drawerLayout.removeView(realMainView);
            mainContainer.addView(realMainView, realMainView.getLayoutParams());
            drawerLayout.addView(mainContainer, 0);
        } else {
            ViewGroup viewGroup = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            activity.getWindow().setStatusBarColor(choicedColor);
        }
    }

    private void applyStatusBarDrawable(Activity activity, Drawable drawable) {
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams statusBarParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));

        statusBarView.setBackground(drawable);
        if (isDrawerMode()) {

        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View drawerMainView = viewGroup.getChildAt(0);

        LinearLayout mainContainer = new LinearLayout(activity);
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        mainContainer.addView(statusBarView, statusBarParams);

        DrawerLayout drawerLayout = (DrawerLayout) drawerMainView;
        View realMainView = activity.findViewById(layoutId);
        // Unlike the color path, this path allows the main view to sit in a wrapper. The view is
        // taken out of its parent, and when that parent is not the drawer, the emptied wrapper is
        // removed from the drawer too.
        ViewGroup currentParent = (ViewGroup) realMainView.getParent();
        currentParent.removeView(realMainView);
        if (currentParent != drawerLayout) {
            drawerLayout.removeView(currentParent);
        }
        mainContainer.addView(realMainView, realMainView.getLayoutParams());

        drawerLayout.addView(mainContainer, 0);
        } else {
            ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
            // Outside drawer mode, the drawable view is added to the decor view, and the content
            // is pushed down by the same height so the two do not overlap.
            decorView.addView(statusBarView, statusBarParams);
            ViewGroup viewGroup = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
        }
    }

    /**
     * Lets the drawer's first child fit system windows and, for a DrawerLayout, draw into its
     * padding so the drawer reaches under the status bar.
     */
    private void fitDrawerLayout(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View drawerMainView = viewGroup.getChildAt(0);
        if (drawerMainView != null) {
            drawerMainView.setFitsSystemWindows(true);
            if (drawerMainView instanceof DrawerLayout) {
                ((DrawerLayout) drawerMainView).setClipToPadding(false);
            }
        }
    }

    /**
     * The translucent flag is cleared because setStatusBarColor has no effect while it is set. The
     * layout flags let content draw beneath the status bar, and the transparent color leaves that
     * area to the views placed there later.
     */
    private void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decoView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decoView.setSystemUiVisibility(
                View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View. SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        //根据资源ID获取响应的尺寸值
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        // Converts the theme's actionBarSize dimension into pixels for the current display.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform dimen by name. A missing resource gives id 0, and the height is
        // then 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Independent of the builder: makes the status and navigation bars transparent and lets the
     * layout extend under both, so callers must inset their own content.
     */
    public static void setFullscreenTransparent(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager.LayoutParams params = layoutParams;
        params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        window.setAttributes(params);
        window.getDecorView().setSystemUiVisibility(
                View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View. SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View. SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper of(Activity activity) {
        return new StatusBarHelper(activity);
    }

    // 去掉Activity的ActionBar阴影
    public StatusBarHelper transparentToolbar() {
        // The cast throws ClassCastException unless the activity is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) this.activity;
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setElevation(0.0F);
        }

        return this;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public void apply() {
        // Runs first, so the window draws under the status bar before the color or drawable view
        // fills that space.
        setTranslucentStatusBar(activity);
        if (statusBarColor != -1) {
            applyStatusBarColor(activity, statusBarColor);
        }
        // If both a color and a drawable are set, both steps run, color first.
        if (backgroundDrawable != null) {
            applyStatusBarDrawable(activity, backgroundDrawable);
        }

        if (isDrawerMode()) {
            fitDrawerLayout(activity);
        }
        // Runs last, so its padding of status bar plus action bar height replaces any top padding
        // set above. For example, 24 px plus 56 px gives 80 px.
        if (isIncludeActionBar()) {
            ViewGroup viewGroup = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.setPadding(0, getStatusBarHeight(this.activity) + getActionBarHeight(activity), 0, 0);
        }
    }

    public boolean isIncludeActionBar() {
        return includeActionBar;
    }

    public boolean isDrawerMode() {
        return drawerMode;
    }

    public StatusBarHelper setStatusBarColor(@ColorInt int color) {
        this.statusBarColor = color;
        return this;
    }

    public StatusBarHelper setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        return this;
    }


    /**
     * layoutId is looked up with findViewById during apply, so that view must already be inflated
     * by then.
     */
    public StatusBarHelper configureDrawer(boolean drawerMode, int layoutId) {
        this.drawerMode = drawerMode;
        this.layoutId = layoutId;
        return this;
    }

    public StatusBarHelper setIncludeActionBar(boolean includeActionBar) {
        this.includeActionBar = includeActionBar;
        return this;
    }
}
