/*
 * Exercises the task list screen. The first task opens the ad screen with no user signed in, while
 * other tasks send an unsigned user to sign in with a toast. When a signed-in user installs an app
 * from the list, the package-added broadcast credits 50 and sets chatState both locally and in the
 * first PhoneUser row of the LeanCloud server that StandIn serves.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.StandIn;
import com.mg.yurao.module.ad.AdActivity;
import com.mg.yurao.module.userinfo.login.LoginActivity;
import com.mg.yurao.module.userinfo.task.TaskActivity;
import com.mg.yurao.utils.SecretStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import store.UserStore;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so only rows on screen
     * can be clicked; the click goes to the row's day_btn, not the row itself.
     */
    private static void clickTask(TaskActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.task_list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.day_btn).performClick();
    }

    @Test
    public void theWatchAdTaskOpensTheAdWithoutSigningIn() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The condition never holds, so nothing ends the wait early; it gives the list's loading
        // time to finish before the rows are counted.
        StandIn.await(() -> false);
        // The list holds five tasks, and position 0 is the one that works without signing in.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.task_list)).getAdapter().getItemCount());
        clickTask(activity, 0);
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherTasksAskForSignIn() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        StandIn.await(() -> false);
        // With no stored user, position 1 is expected to start LoginActivity and show the sign-in
        // toast.
        clickTask(activity, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(context.getString(R.string.task_login_tips_str), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installingAnAppOfTheListEarnsItsReward() {
        PhoneUser user = new PhoneUser();
        // Storing the user with both ids makes the screen treat it as signed in, so the install
        // reward can be granted.
        user.setObjectId("phoneuser00000000000001");
        user.setUserId("google-reader-0001");
        UserStore.getInstance(context).savePhoneUser(user);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        StandIn.await(() -> false);

        // The package is named in a package: URI on ACTION_PACKAGE_ADDED, as the system sends it
        // when an app is installed.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.mg.chat"));
        context.sendBroadcast(added);
        // The reward is granted in the background; the wait ends once the stored count reaches 50.
        StandIn.await(() -> SecretStore.getInstance(context).getOcrCount() == 50);

        assertEquals(50, SecretStore.getInstance(context).getOcrCount());
        // date_text shows the same count as a number.
        assertEquals("50", ((TextView) activity.findViewById(R.id.date_text)).getText().toString());
        assertTrue(BasicApp.getInstance2().getPhoneUser().isChatState());
        // get(0) counts on the PhoneUser table holding this one user's row.
        JsonObject row = StandIn.server().leanCloud().rows("PhoneUser").get(0);
        assertTrue(row.get("chatState").getAsBoolean());
    }
}
