/*
 * Checks the application object Robolectric creates: the component it registers, a billing client
 * that is not ready here, the genuine-copy check refusing the release signature value on this
 * host, and an API key fetch whose answer is null.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mg.base.BaseApplication;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.StandIn;
import com.mg.translation.utils.TranslateUtils;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasicAppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theAppRegistersItsComponentAndBillingAnswersUnpaid() {
        // Robolectric creates BasicApp as the application, so the test context and getInstance2
        // are the same object.
        assertSame(context, BasicApp.getInstance2());
        assertTrue(BaseApplication.getInstance().getAppComponent() instanceof AppConfigProvider);
        // Idling runs any billing work posted at start-up before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No store on this host: billing never gets ready, no purchase is known, nobody is VIP.
        assertFalse(BasicApp.getInstance2().getBillingClient().isReady());
        assertNull(BasicApp.getInstance2().getSubscriptionPurchases().getValue());
        assertFalse(AppUtils.isVip(context));
    }

    @Test
    public void theGenuineCopyCheckRefusesTheReleaseConfigHere() {
        ApiKeyVO config = new ApiKeyVO();
        config.setAppSign(AppConstants.appSignHash);
        BasicApp.getInstance2().setApiKey(config);
        // getAppSign returning the same value shows that setApiKey passed the sign on to the
        // component.
        assertEquals(AppConstants.appSignHash, BaseApplication.getInstance().getAppComponent().getAppSign());
        assertFalse(TranslateUtils.isTranslateReady(context));
    }

    @Test
    public void withoutASignatureHashTheConfigFetchEndsEmpty() {
        // This host's copy is unsigned: no hash, so no config table to ask for.
        AppStandIn.setUp(context);
        // One-element arrays let the lambda store results that the test reads afterwards; config
        // starts non-null, so the null check proves the observer ran and was given null.
        boolean[] answered = {false};
        ApiKeyVO[] config = {new ApiKeyVO()};
        new CloudUserViewModel().fetchApiKeys(context).observeForever(vo -> {
            config[0] = vo;
            answered[0] = true;
        });
        // fetchApiKeys answers asynchronously; the flag tells an answer of null apart from no
        // answer yet.
        StandIn.await(() -> answered[0]);
        assertTrue(answered[0]);
        assertNull(config[0]);
    }
}
