/*
 * Tests the personal page. It shows the remaining count and a sign-in label, and each of its rows
 * opens its screen. A saved user is shown by nickname until signing out clears it. The open helper
 * clicks a row and reads the next started activity, so each call consumes the intent it checks.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.yurao.module.setting.SettingsNewActivity;
import com.mg.yurao.module.setting.about.AboutActivity;
import com.mg.yurao.module.setting.feedback.FeedbackActivity;
import com.mg.yurao.module.userinfo.login.LoginActivity;
import com.mg.yurao.module.userinfo.mine.MineFragment;
import com.mg.yurao.module.userinfo.task.TaskActivity;
import com.mg.yurao.module.userinfo.vip.VipActivity;
import com.mg.yurao.utils.SecretStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.UserStore;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
    }

    /**
     * Reads a label from the fragment's view; requireView throws if the view does not exist.
     */
    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.requireView().findViewById(id)).getText().toString();
    }

    /** Clicks a row and returns the class of the screen it opened. */
    private static String open(MineFragment mine, int id) {
        // Each call takes the next started intent, so rows are checked one click at a time and in
        // order.
        mine.requireView().findViewById(id).performClick();
        return shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineShowsTheCountAndItsRowsOpenTheirScreens() {
        SecretStore.getInstance(context).setOcrCount(5);
        MineFragment mine = Screens.show(MineFragment.newInstance());
        // setOcrCount(5) shows as "5", and with no user saved the label asks the reader to sign
        // in.
        assertEquals("5", text(mine, R.id.count_textview));
        assertEquals(context.getString(R.string.personal_common_login), text(mine, R.id.tv_login));

        // With nobody signed in, the login row opens LoginActivity; the second test shows the same
        // row opening a sign-out dialog once a user is saved.
        assertEquals(LoginActivity.class.getName(), open(mine, R.id.login_info_view));
        assertEquals(VipActivity.class.getName(), open(mine, R.id.mine_vip_view));
        assertEquals(TaskActivity.class.getName(), open(mine, R.id.mine_count_view));
        assertEquals(SettingsNewActivity.class.getName(), open(mine, R.id.setting_view));
        assertEquals(FeedbackActivity.class.getName(), open(mine, R.id.feedback_view));
        assertEquals(AboutActivity.class.getName(), open(mine, R.id.about_view));
    }

    @Test
    public void theSignedInUserIsShownAndSigningOutDropsIt() {
        PhoneUser user = new PhoneUser();
        user.setUserId("google-reader-0001");
        user.setNickName("Google Reader");
        // The user is saved through UserStore before the fragment is shown, and the fragment then
        // shows its nickname.
        UserStore.getInstance(context).savePhoneUser(user);
        MineFragment mine = Screens.show(MineFragment.newInstance());
        assertEquals("Google Reader", text(mine, R.id.tv_login));

        mine.requireView().findViewById(R.id.login_info_view).performClick();
        // Confirming the dialog signs out, after which BasicApp holds no user and the label
        // returns to the sign-in text.
        Screens.dialog().findViewById(R.id.comfirm_textview).performClick();
        assertNull(BasicApp.getInstance2().getPhoneUser());
        assertEquals(context.getString(R.string.personal_common_login), text(mine, R.id.tv_login));
    }
}
