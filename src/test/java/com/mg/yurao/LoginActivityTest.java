/*
 * Tests the sign-in screen. Without the terms box ticked, a sign-in only warns and leaves no user.
 * With it ticked, a Google sign-in loads an existing PhoneUser, and a Huawei sign-in adds a
 * PhoneUser row whose objectId becomes the app's user. Each test starts a fresh LoginActivity
 * after AppStandIn.setUp.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.mg.translation.StandIn;
import com.mg.yurao.module.userinfo.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void start() {
        AppStandIn.setUp(context);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void signingInNeedsTheTermsAccepted() {
        activity.findViewById(R.id.tvGoogle).performClick();
        // The condition never holds, so the call only lets queued work run before the toast is
        // read.
        StandIn.await(() -> false);
        assertEquals(context.getString(R.string.app_login_agree_first), ShadowToast.getTextOfLatestToast());
        assertNull(BasicApp.getInstance2().getPhoneUser());
    }

    @Test
    public void googleSignInLoadsTheUsersRecord() {
        // Ticking privacy_check must come before either sign-in button is clicked.
        activity.findViewById(R.id.privacy_check).performClick();
        activity.findViewById(R.id.tvGoogle).performClick();
        // Waiting for the screen to finish orders the checks after the sign-in completes.
        StandIn.await(() -> activity.isFinishing());
        // The Google account matches a record already held, so its objectId and nickname are
        // loaded rather than created.
        assertEquals("phoneuser00000000000001", BasicApp.getInstance2().getPhoneUser().getObjectId());
        assertEquals("Google Reader", BasicApp.getInstance2().getPhoneUser().getNickName());
    }

    @Test
    public void aFirstSignInCreatesTheRecord() {
        activity.findViewById(R.id.privacy_check).performClick();
        activity.findViewById(R.id.tvHuawei).performClick();
        StandIn.await(() -> activity.isFinishing());
        List<JsonObject> rows = StandIn.server().leanCloud().rows("PhoneUser");
        // The last PhoneUser row is the one this sign-in added.
        JsonObject created = rows.get(rows.size() - 1);
        assertEquals("huawei-reader-0001", created.get("userId").getAsString());
        assertEquals("huawei-union-0001", created.get("unionid").getAsString());
        assertEquals(created.get("objectId").getAsString(), BasicApp.getInstance2().getPhoneUser().getObjectId());
        assertTrue(activity.isFinishing());
    }
}
