/*
 * Holds a Baidu OAuth token reply; success is judged from the token alone, never from the error
 * fields.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Baidu OAuth token reply: the access token, or an error and its description.
 */
public class GetAccessTokenResult implements Serializable {

    @SerializedName("access_token")
    private String accessToken;
    private String error;
    @SerializedName("error_description")
    private String errorDescription;

    /**
     * A missing or empty access_token fails; for example "" gives false even when no error is
     * present.
     */
    public boolean isSuccess() {
        return accessToken != null && !accessToken.isEmpty();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
