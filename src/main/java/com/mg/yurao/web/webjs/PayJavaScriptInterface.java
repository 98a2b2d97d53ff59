/*
 * Bridge object whose @JavascriptInterface methods page script can call: two forward to the
 * listener, skipping a null one, and getBaseInfo returns device details as a JSON string. WebView
 * runs these calls on its own background thread, not the UI thread.
 */
package com.mg.yurao.web.webjs;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJavaScriptInterface {

    private final Context mContext;//上下文对象
    private final PayJavaScriptListen mJavaScriptListen;

    public PayJavaScriptInterface(Context context, PayJavaScriptListen javaScriptListen) {
        mContext = context;
        mJavaScriptListen = javaScriptListen;
    }

    @JavascriptInterface
    public void finish() {
        if (mJavaScriptListen!=null){
            mJavaScriptListen.finish();
        }
    }



    @JavascriptInterface
    public void returnNewUserinfo(String str) {
        if (mJavaScriptListen!=null){
            mJavaScriptListen.newuserinfo(str);
        }
    }


    @JavascriptInterface
    public String getBaseInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client_ver", OcrAppUtils.getVersionName(mContext));
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("channel", OcrAppUtils.getChannel(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        Logger.d("str:"+str);
        return str;
    }
}
