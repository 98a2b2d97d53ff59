/*
 * Receiver for page calls forwarded by the bridge: closing, and a user-info string.
 */
package com.mg.yurao.web.webjs;

public interface PayJavaScriptListen {

    void finish();

    void newuserinfo(String str);
}
