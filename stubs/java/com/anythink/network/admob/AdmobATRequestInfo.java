package com.anythink.network.admob;

import com.anythink.core.api.ATMediationRequestInfo;

/**
 * Stand-in for the TopOn (AnyThink) AdMob adapter, which no registry serves: an AdMob app id, unit
 * id and orientation for a splash request.
 */
public class AdmobATRequestInfo extends ATMediationRequestInfo {
    public static final int ORIENTATION_PORTRAIT = 1;

    public AdmobATRequestInfo(String appId, String unitId, int orientation) {
    }
}
