/*
 * Drives CaptureService through Robolectric with the recording component from FloatTestKit, and
 * checks where each way into translation ends: starting the service, tapping the ball, handing
 * over a captured frame, drawing an area, and a capture that fails. Each test builds the service
 * with start, which idles the main looper. It then reads the windows the service has added to the
 * window manager, and reads the private mScreenCapture field by reflection. The component collects
 * the calls the service makes into it, so tests assert on its calls list and set its count to
 * steer the free-count gate.
 */
package com.mg.translation.service;

import static com.mg.translation.service.FloatTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.mg.translation.R;
import com.mg.translation.StandIn;
import com.mg.translation.floatview.AlertDialogView;
import com.mg.translation.floatview.ChineseExipreView;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.utils.AppActivityNames;
import com.mg.translation.view.GameView;

import capture.CaptureSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test by setUp; tests read its calls list and change its count.
     */
    private Component component;

    @Before
    public void setUp() {
        // Also resets the cached languages, modes and crop area, so each test starts from English
        // to French with no stored area.
        component = FloatTestKit.setUp(context);
    }

    @Test
    public void startShowsTheBallInTheForegroundAndTheReadinessCheckRefusesWithItsAlert() {
        // start delivers a RESULT_OK grant and idles the looper, so the ball and any alert posted
        // during start-up are already in the window list.
        CaptureService service = start(context);

        assertNotNull(ball(context));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // text joins every TextView under the alert, so contains finds the message wherever it
        // sits in the layout.
        assertTrue(text(window(context, AlertDialogView.class)).contains(context.getString(R.string.service_sign_error_str)));

        // setPackage makes the broadcast explicit to this app; the idle after it lets the
        // broadcast be handled before the test checks that the service stopped itself.
        context.sendBroadcast(new Intent("STOP_PLAY_SERVICE").setPackage(context.getPackageName()));
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aTapOnTheBallReachesTheGenuineCopyCheckWhichRefusesWithItsAlert() throws Exception {
        CaptureService service = start(context);
        View ball = ball(context);

        // DOWN and UP at one point with no looper time between them, unlike the long press in
        // FloatTranslationTest, which idles 1000 ms; idleFor(500) then runs main-looper work
        // posted up to half a second ahead.
        touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ball, MotionEvent.ACTION_UP, 10, 10);
        idleFor(500);

        AlertDialogView alert = window(context, AlertDialogView.class);
        assertTrue(text(alert).contains(context.getString(R.string.daoban_tips)));
        // The refusal must come before any ScreenCapture is made, so the field is still null.
        assertNull("no capture started", field(service, "mScreenCapture"));
        // Its action opens the store page of the genuine app.
        alert.findViewById(R.id.btnAction).performClick();
        // The component's store override only records "store", so no activity is launched here.
        assertTrue(component.calls.contains("store"));
    }

    @Test
    public void aFrameHandedToTheCaptureCallbackStopsAtTheReadinessCheckOfRecognition() throws Exception {
        CaptureService service = start(context);
        // Behind startTranslation's checks: the capture it starts.
        service.startCapture(new CaptureSettings(0));
        // Runs anything startCapture posted to the main looper before captureCallback reads the
        // capture and its callback.
        idle();

        // frame gives a white 320 by 470 bitmap; the settings value 0 matches what startCapture
        // was given.
        captureCallback(service).onFrame(frame(320, 470), new CaptureSettings(0));
        // The alert appears asynchronously, so StandIn.await polls the window text until it holds
        // "-600" before the message itself is checked.
        StandIn.await(() -> text(window(context, AlertDialogView.class)).contains("-600"));

        String alert = text(window(context, AlertDialogView.class));
        assertTrue(alert, alert.contains(context.getString(R.string.service_sign_error_str)));
    }

    @Test
    public void theFreeCountGateShowsTheExpiryPanelWhoseButtonsOpenVipOrTasks() throws Exception {
        CaptureService service = start(context);
        // With count 0 the component reports no free translations left, which is what this test
        // expects to lead to the expiry panel.
        component.count = 0;

        service.showCanvasView();
        View canvas = window(context, GameView.class);
        // DOWN, MOVE, UP drags from (20,30) to (200,130) on the canvas view, the area a
        // translation would be made from.
        touch(canvas, MotionEvent.ACTION_DOWN, 20, 30);
        touch(canvas, MotionEvent.ACTION_MOVE, 200, 130);
        touch(canvas, MotionEvent.ACTION_UP, 200, 130);
        idle();

        ChineseExipreView expire = window(context, ChineseExipreView.class);
        assertNotNull(expire);
        assertNull("no capture without a free translation", field(service, "mScreenCapture"));
        expire.findViewById(R.id.comfirm_textview).performClick();
        // getNextStartedActivity removes and returns the oldest start not yet read, so any earlier
        // start in this test would come back first.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivityNames.getTaskActivity(context), started.getAction());
        // setRequestingPermission records "requesting false", so this shows the service reported
        // the change to the component.
        assertTrue(component.calls.contains("requesting false"));
        assertNull(window(context, ChineseExipreView.class));
    }

    @Test
    public void aFailedCaptureAsksForANewGrantWhichGetsAFreshCapture() throws Exception {
        CaptureService service = start(context);
        // No projection here, as after a revoked grant: the capture fails at once.
        service.startCapture(new CaptureSettings(0));
        // Kept so the test can prove that a second startCapture makes a new object rather than
        // reusing this one.
        Object failed = field(service, "mScreenCapture");
        // After the failure the service starts TranslationActivity, where a new grant would be
        // asked for.
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), launcher.getComponent().getClassName());

        // -1 equals Activity.RESULT_OK, so this counts as a granted result; the startId 2 follows
        // the 1 used by start.
        service.onStartCommand(new Intent(context, CaptureService.class).putExtra("code", -1)
                .putExtra("data", new Intent("new-grant")), 0, 2);
        service.startCapture(new CaptureSettings(0));

        // A different ScreenCapture and a callback set on it show that the failed capture did not
        // block building and wiring the next one.
        assertNotSame(failed, field(service, "mScreenCapture"));
        assertNotNull("not left busy", captureCallback(service));
    }
}
