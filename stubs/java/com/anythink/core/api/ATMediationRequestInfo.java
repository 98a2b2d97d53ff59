package com.anythink.core.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the ad network a splash
 * request falls back on, with the one member the app calls.
 */
public abstract class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
