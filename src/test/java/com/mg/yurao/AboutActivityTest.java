/*
 * Starts AboutActivity and ExplainActivity with Robolectric and checks their titles and the
 * version text. It also checks that the agreement row opens WebActivity with the agreement
 * address, and that WebActivity then loads a URL starting with ServerSetting's base. Only the
 * first test calls AppStandIn.setUp.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mg.base.ServerSetting;
import com.mg.translation.StandIn;
import com.mg.yurao.module.setting.about.AboutActivity;
import com.mg.yurao.module.setting.help.ExplainActivity;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.web.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementPage() {
        AppStandIn.setUp(context);
        // setup runs create, start and resume and makes the activity visible, so its views and
        // click listeners are in place.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(context.getString(R.string.app_mine_about), ((TextView) about.findViewById(R.id.title)).getText().toString());
        assertEquals(AppUtils.getVersionName(context), ((TextView) about.findViewById(R.id.version_text_view)).getText().toString());

        about.findViewById(R.id.user_agreement_layout).performClick();
        // The click starts WebActivity by explicit component and passes the address in the
        // start_web_url extra.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConstants.userAgreementUrl, page.getStringExtra("start_web_url"));

        // Building WebActivity from the captured intent gives it the same extras the click set.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        // Only the start of the loaded URL is checked, against the server base.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(ServerSetting.get()));
    }

    @Test
    public void theHelpScreenShowsItsPage() {
        ExplainActivity help = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        assertEquals(context.getString(R.string.app_explain_title), ((TextView) help.findViewById(R.id.title)).getText().toString());
    }
}
