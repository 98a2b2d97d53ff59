/*
 * Hosts a single WebFragment that shows a page under a white status bar with dark icons and an up
 * arrow. Callers launch it through the static helpers, which pack title, URL and a skip flag into
 * the Intent extras; onCreate reads them back and hands them to the fragment as its arguments.
 */
package com.mg.yurao.web.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;
import com.mg.yurao.databinding.WebActivityBinding;
import com.mg.yurao.web.fragment.WebFragment;


public class WebActivity extends BaseActivity {

    private WebActivityBinding binding;

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Default entry point: always opens with the skip flag set, so links tapped in the page open
     * in further new pages.
     */
    public static void start(Context context, String title, String url) {
        startWithSkip(context,title,url,true);
    }

    public static void startWithSkip(Context context, String title, String url,boolean isSkip) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("start_web_title",title);
        intent.putExtra("start_web_url",url);
        intent.putExtra("start_web_isskip",isSkip);
        // With the skip flag the new-task flag is set, which lets a non-Activity context start it;
        // otherwise SINGLE_TOP reuses an instance already at the top of the stack.
        if (isSkip){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.web_activity);
        setupToolbar(binding.topHeadView.toolbar, null,true);

        String title;
        String url;
        boolean isSkip;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("start_web_title");
            url = bundle.getString("start_web_url");
            isSkip = bundle.getBoolean("start_web_isskip",true);
        } else {
            // Without extras the fragment gets an empty title and URL, and the skip flag stays
            // true, matching the default read above.
            url = "";
            title = "";
            isSkip = true;
        }
        // After a recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, WebFragment.newInstance(title, url,isSkip))
                    .commit();
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
