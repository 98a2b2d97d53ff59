/*
 * Displays a URL in an X5WebView, tracks loading progress to switch between web view, progress bar
 * and a tap-to-retry error container, and decides per link whether to stay, hand off, or open a
 * new WebActivity. Arguments read in onCreate supply title, URL and the open-in-new-page flag.
 * onActivityCreated then caches the view from the binding via markLoaded, configures it and loads
 * the URL, in that order, since initWebView and loadUrl do nothing while webView is null. A
 * JavaScript bridge exposes PayJavaScriptInterface to the page.
 */
package com.mg.yurao.web.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.mg.base.Logger;
import com.mg.base.ServerSetting;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseFragment;
import com.mg.yurao.databinding.WebFragmentBinding;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.web.activity.WebActivity;
import com.mg.yurao.web.base.X5WebView;
import com.mg.yurao.web.webjs.PayJavaScriptInterface;
import com.mg.yurao.web.webjs.PayJavaScriptListen;

import com.mg.yurao.web.WebUtils;

public class WebFragment extends BaseFragment<WebFragmentBinding> {
    /**
     * Set only in markLoaded; null before then, which makes initWebView, loadUrl and
     * updateViewState return without effect.
     */
    X5WebView webView;
    /**
     * True once the current load has reached 100% progress; reset by any lower progress so
     * onPageFinished2 runs once per load.
     */
    private boolean pageLoaded;
    private String title;
    private String url;
    /**
     * Stays true for newEmptyInstance, which has no arguments; newInstance always overrides it
     * from the skip flag.
     */
    protected boolean openInNewPage = true;
    protected static final String JS_BRIDGE_NAME = "mghdweb";

    protected static int STATE_LOADED = 1;
    protected static int STATE_LOADING = 2;
    protected static int STATE_ERROR = 0;

    public static final int REQUEST_CODE = 10001;
    /**
     * When true, titles reported by the page replace the action bar title; a non-empty title
     * argument turns it off.
     */
    private boolean titleEnabled = true;
    private boolean pendingResume;

    public static WebFragment newEmptyInstance(){
        return new WebFragment();
    }

    @SuppressLint("HandlerLeak")
    public static WebFragment newInstance(String title, String url,boolean isSkip) {
        Bundle bundle = new Bundle();
        bundle.putString("start_web_title", title);
        bundle.putString("start_web_url", url);
        bundle.putBoolean("start_web_isskip",isSkip);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        markLoaded();
        // A non-empty title argument is shown as fixed; otherwise the page's own title is used as
        // it arrives.
        if(!TextUtils.isEmpty(title)){
            titleEnabled = false;
            setActionBarTitle(title);
        }
        initWebView();
        loadUrl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            title = bundle.getString("start_web_title");
            // The stored URL is the result of ServerSetting.url, not the raw argument, and is what
            // loadUrl and the retry click load.
            url = ServerSetting.url(bundle.getString("start_web_url"));
            // Bundle.getBoolean defaults to false here while WebActivity defaults the same key to
            // true; newInstance always writes the key.
            openInNewPage = bundle.getBoolean("start_web_isskip");
        }
    }

    public void initWebView() {
        if(webView == null){
            return;
        }
        // Enables DOM storage, autoplay without a tap, script-opened windows, images and
        // JavaScript, which the bridge registered below relies on.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can arrive after the fragment is detached or its binding is gone, so
                // such calls are ignored.
                if (getActivity() == null || binding == null){
                    return;
                }
                // For example progress 30, 80, 100, 100 shows loading twice, then fires
                // onPageFinished2 once and marks the view loaded twice.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (!pageLoaded){
                        pageLoaded = true;
                        onPageFinished2();
                    }
                    updateViewState(STATE_LOADED);
                } else {
                    pageLoaded = false;
                    updateViewState(STATE_LOADING);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skipped while a fixed title is in use, so the argument title is not overwritten.
                if (titleEnabled){
                    WebFragment.this.title = title;
                    setActionBarTitle(WebFragment.this.title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                updateViewState(STATE_ERROR);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult result = view.getHitTestResult();
                Logger.d("=======url======:"+url);
                if (!TextUtils.isEmpty(url) && url.contains("intent://")){
                    return true;
                }
                // When WebUtils.parseScheme reports it handled the URL, this view does not load
                // it.
                if(WebUtils.parseScheme(getContext(),url)){
                    return true;
                }
                // Navigation not started from a tapped element (e.g. a redirect) stays in this view
                if(result != null && result.getType() == WebView.HitTestResult.UNKNOWN_TYPE){
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Link taps open a new WebActivity through start, which again sets the skip flag
                // and passes a null title, so the new page uses the page title and also opens its
                // own links in new pages.
                if(openInNewPage){
                    openInNewPage(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        PayJavaScriptInterface interface2;
        interface2 = new PayJavaScriptInterface(requireContext(), new PayJavaScriptListen() {
            @Override
            public void finish() {

            }
            @Override
            public void newuserinfo(String str) {

            }

        });
        // Page script reaches the interface as the global object named by JS_BRIDGE_NAME.
        webView.addJavascriptInterface(interface2,JS_BRIDGE_NAME);
    }

    public void loadUrl() {
        if(webView == null){
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Only updates title state and does not navigate: a non-empty URL is shown as the title and
     * page titles are re-enabled, while an empty one disables them.
     */
    public void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            titleEnabled = true;
            setActionBarTitle(url);
        } else {
            titleEnabled = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears history, cache including disk files, form data and find matches of the view.
        if (webView != null) {
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
        }
        if (loadingDialog3 != null){
            loadingDialog3.dismiss();
        }
    }

    /**
     * Switches visibility of the web view, error container and progress bar; unknown state values
     * change nothing.
     */
    protected void updateViewState(int state) {
        if(webView == null){
            return;
        }
        if (state == STATE_LOADED) {
            if (View.GONE == webView.getVisibility()) {
                webView.setVisibility(View.VISIBLE);
            }
            if (binding.container.getVisibility() == View.VISIBLE) {
                binding.container.setVisibility(View.GONE);
            }
            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setVisibility(View.GONE);
            }
        } else if (state == STATE_ERROR) {
            webView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            // Tapping the error container reloads the stored URL, whose progress callbacks then
            // move the state back to loading.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.loadUrl(url);
                }
            });
        } else if (state == STATE_LOADING) {
            if (View.GONE == binding.progressBar.getVisibility()) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            if (View.GONE == webView.getVisibility()) {
                webView.setVisibility(View.VISIBLE);
            }
            if (binding.container.getVisibility() == View.VISIBLE) {
                binding.container.setVisibility(View.GONE);
            }
        }
    }

    private ConfirmDialog loadingDialog3;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void openInNewPage(String url){
        WebActivity.start(getActivity(),null,url);
    }

    public void onPageFinished2() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume){
            pendingResume = false;
        }
    }

    /**
     * Caches the binding's web view after the base class marks the fragment loaded; the binding
     * must exist by now.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        webView = binding.webView;
    }
}
