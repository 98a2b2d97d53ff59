/*
 * Provides a connectivity check and parseScheme, which matches a URL against parseSchemeZFB, then
 * parseSchemeWX, then parseSchemeQQ, and hands the first match to another app through an intent. A
 * true result only means a matcher accepted the URL, not that an activity started.
 */
package com.mg.yurao.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

public class WebUtils {
    public static boolean isNetWorkAvaiable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection; otherwise both isConnected and isAvailable
        // must hold.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * 判断网络地址跳转到其它APP
     */
    public static boolean parseScheme(Context context, String url) {
        // A null context returns false before any matching, so no intent is built.
        if (context == null) {
            return false;
        }
        boolean isZFB = parseSchemeZFB(url);
        if (isZFB) {
            try {
                // URI_INTENT_SCHEME also accepts "intent:" URIs; any parse or launch exception is
                // printed and swallowed.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                // Clearing component and selector stops the URL from naming an explicit target, so
                // resolution relies on its action, data and the BROWSABLE category.
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isZFB;
        }
        boolean isWC = parseSchemeWX(url);
        if (isWC) {
            try {
                // Only ActivityNotFoundException is caught here; other launch exceptions propagate
                // to the caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "请检查是否安装客户端", Toast.LENGTH_SHORT).show();
            }
            return isWC;
        }

        boolean isQQ = parseSchemeQQ(url);
        if (isQQ) {
            // No action is set, so matching depends on the data URI alone.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
            }
            return isQQ;
        }
        return false;
    }

    public static boolean parseSchemeQQ(String url) {
        boolean pay = false;
        if (TextUtils.isEmpty(url)) {
            return pay;
        }
        // Substring match, so the scheme may appear anywhere in the URL, not only at the start.
        if (url.contains("mqqopensdkapi://")) {
            pay = true;
        }

        return pay;
    }

    public static boolean parseSchemeWX(String url) {
        boolean pay = false;
        if (TextUtils.isEmpty(url)) {
            return pay;
        }
        if (url.contains("weixin:")) {
            pay = true;
        }
        return pay;
    }

    public static boolean parseSchemeZFB(String url) {
        boolean pay = false;
        if (TextUtils.isEmpty(url)) {
            return pay;
        }
        if (url.contains("alipays://platformapi/startApp")) {
            pay = true;
            return pay;
        }
        // contains is case-sensitive, so this lowercase "startapp" check catches URLs the
        // "startApp" check above misses.
        if (url.contains("platformapi/startapp")) {
            pay = true;
            return pay;
        }

        // 判定是否是支付宝APP跳转
        if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
            pay = true;
            return pay;
        }
        return pay;
    }
}
