package com.mg.base;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The one setting that points every server the app talks to at another address: the system
 * property "app.server" (for example http://127.0.0.1:8123). When it is set, a real address
 * https://host/path becomes &lt;app.server&gt;/host/path; when it is empty, the real addresses stay.
 */
public class ServerSetting {

    public static final String PROPERTY = "app.server";

    public static String get() {
        return System.getProperty(PROPERTY, "");
    }

    public static String url(String realUrl) {
        String server = get();
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(realUrl)) {
            return realUrl;
        }
        Uri uri = Uri.parse(realUrl);
        String rest = realUrl.substring(realUrl.indexOf(uri.getHost()));
        return server.replaceAll("/+$", "") + "/" + rest;
    }
}
