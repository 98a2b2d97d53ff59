package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Baidu OAuth token request: the account's client id and secret.
 */
public class GetAccessTokenReq extends BaseReq {

    private String clientId;
    private String clientSecret;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
