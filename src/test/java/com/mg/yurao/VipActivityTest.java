/*
 * Checks the VIP screen with no store to buy from: loading products fails with a toast, the time
 * tip keeps its default text, and clicking buy leaves the user without VIP. It also checks that
 * the actions AppActivityNames gives resolve, through the package manager, to VipActivity and
 * TaskActivity.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.TextView;

import android.content.Intent;

import com.mg.translation.StandIn;
import com.mg.translation.utils.AppActivityNames;
import com.mg.yurao.module.userinfo.task.TaskActivity;
import com.mg.yurao.module.userinfo.vip.VipActivity;
import com.mg.yurao.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutAStoreNoProductLoadsAndNothingIsBought() {
        AppStandIn.setUp(context);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The condition never holds, so the wait lets the product load finish and fail before the
        // toast is read.
        StandIn.await(() -> false);
        assertEquals(context.getString(R.string.load_buy_error), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.mine_vip_tips_str), ((TextView) activity.findViewById(R.id.time_tips_textview)).getText().toString());

        activity.findViewById(R.id.buy_btn).performClick();
        // The same wait lets the purchase attempt finish before the VIP state is checked.
        StandIn.await(() -> false);
        assertFalse(AppUtils.isVip(context));
    }

    @Test
    public void theFloatOpensTheVipAndTaskScreensByTheirActions() {
        // With flags 0, resolveActivity maps each action to the activity declared for it, so a
        // changed action or intent filter fails here.
        assertEquals(VipActivity.class.getName(), context.getPackageManager()
                .resolveActivity(new Intent(AppActivityNames.getVipActivity(context)), 0).activityInfo.name);
        assertEquals(TaskActivity.class.getName(), context.getPackageManager()
                .resolveActivity(new Intent(AppActivityNames.getTaskActivity(context)), 0).activityInfo.name);
    }
}
