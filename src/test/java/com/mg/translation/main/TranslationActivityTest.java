/*
 * Starts TranslationActivity under Robolectric and follows its two permission paths. With overlay
 * drawing allowed, it asks for screen capture straight away and passes the grant on to
 * CaptureService. Without it, a PermissionDialog sends the user to the overlay setting first.
 * FloatTestKit.setUp installs a component that records calls as strings, which the first test
 * checks for the permission-requesting flag. An activity started with the STOP_PLAY_SERVICE action
 * stops the service and finishes.
 */
package com.mg.translation.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import com.mg.translation.service.CaptureService;
import com.mg.translation.service.FloatTestKit;
import com.mg.translation.utils.PermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FloatTestKit.Component component;

    @Before
    public void setUp() {
        component = FloatTestKit.setUp(app);
    }

    @Test
    public void withTheOverlayAllowedTheCaptureGrantStartsTheServiceInTheForeground() {
        // Set before setup, because the overlay check takes effect while setup brings the activity
        // up.
        ShadowSettings.setCanDrawOverlays(true);
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        assertTrue(component.calls.contains("requesting true"));

        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent grant = new Intent("projection-grant");
        // The capture request is answered with RESULT_OK and an intent whose action the test can
        // recognise again inside the service intent.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, grant);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CaptureService.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, service.getIntExtra("code", 0));
        // The grant reaches CaptureService as the code and data extras.
        assertEquals("projection-grant", ((Intent) service.getParcelableExtra("data")).getAction());
        // Once the service has started, the activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheOverlayItAsksForItFirstAndTheStopActionStopsTheService() {
        ShadowSettings.setCanDrawOverlays(false);
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking the dialog's button opens the overlay permission setting and waits for its
        // result.
        FloatTestKit.find(dialog.getWindow().getDecorView(), Button.class).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The activity stays open while the user is in the setting, unlike on the granted path.
        assertFalse(activity.isFinishing());
        // Back from the setting with the overlay allowed: the screen capture is asked for next.
        ShadowSettings.setCanDrawOverlays(true);
        // RESULT_CANCELED with null data still leads to the capture request, so the activity goes
        // by canDrawOverlays rather than by the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        ActivityController<TranslationActivity> stop = Robolectric.buildActivity(TranslationActivity.class,
                new Intent(app, TranslationActivity.class).setAction("STOP_PLAY_SERVICE")).setup();
        assertEquals(CaptureService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(stop.get().isFinishing());
    }
}
