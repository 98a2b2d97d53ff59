package com.mg.yurao;

import android.content.Context;

import com.mg.base.BaseApplication;
import com.mg.translation.StandIn;
import com.mg.yurao.utils.SecretStore;

import store.UserStore;

/**
 * Test helper: the stand-in server and LeanCloud as StandIn sets them up, with the app's own
 * component (AppConfigProvider) back in place, no free translations and no signed-in user.
 */
final class AppStandIn {

    static void setUp(Context context) {
        StandIn.setUp(context);
        BaseApplication.getInstance().setAppComponent(new AppConfigProvider());
        SecretStore.getInstance(context).setOcrCount(0);
        UserStore.getInstance(context).setLoggedIn(false);
    }
}
