/*
 * Serializable holder for a purchase token, plus key-name constants for purchase id, country,
 * version, token and order detail; only the token has a field, getter and setter.
 */
package com.mg.yurao.module.userinfo.phone;

import java.io.Serializable;

public class PermanentVO implements Serializable {
    public static final String TAG = "PermanentVO";

    public static final String KEY_PURCHASE_ID = "purchaseId";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_VERSION = "version";
    public static final String KEY_PURCHASE_TOKEN = "purchaseToken";
    public static final String KEY_ORDER_DETAIL = "order_detail";
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
