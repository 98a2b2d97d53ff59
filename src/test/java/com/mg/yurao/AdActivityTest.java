/*
 * Checks that AdActivity, started after AppStandIn has set the count to 0, finishes by itself and
 * leaves the OCR count at SecretStore.AD_REWARD_COUNT.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mg.translation.StandIn;
import com.mg.yurao.module.ad.AdActivity;
import com.mg.yurao.utils.SecretStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aWatchedVideoGrantsItsCountAndCloses() {
        AppStandIn.setUp(context);
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The finish comes asynchronously, so StandIn.await polls isFinishing before the count is
        // read.
        StandIn.await(activity::isFinishing);
        assertEquals(SecretStore.AD_REWARD_COUNT, SecretStore.getInstance(context).getOcrCount());
    }
}
