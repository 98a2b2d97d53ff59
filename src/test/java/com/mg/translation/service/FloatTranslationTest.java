/*
 * Runs the path from capture to display with ShadowTranslationManager in place. A test hands a
 * frame to the capture callback; recognise answers the recorded recognition request with chosen
 * text blocks; translateBlocks runs translator type 2 on the recorded translation request. Both
 * helpers wait with StandIn.await and take the oldest request, because the service may send it
 * after the frame call returns. Results are then read from the windows the service adds (the
 * overlay, the result dialog or the crop result box), and the component's calls list shows how
 * many free translations were spent.
 */
package com.mg.translation.service;

import static com.mg.translation.service.FloatTestKit.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.StandIn;
import com.mg.translation.floatview.CropResultView;
import com.mg.translation.floatview.ResultDialogView;
import com.mg.translation.floatview.SelectLocationView;
import com.mg.translation.floatview.TranslationView;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.view.GameView;
import com.mg.translation.view.Overlay;
import com.mg.translation.view.SelectBtnView;

import capture.CaptureSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import translate.TranslateCallback;
import translate.TranslatorFactory;

/**
 * Behind the genuine-copy checks of recognition and block translation (both refuse on this host:
 * see CaptureServiceTest): a captured frame goes to recognition, the test hands the recognised
 * blocks back (OcrEnginesTest runs the OCR engines through the server) and runs the block
 * translation with the engine those checks guard; the views then show the server's translation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTranslationManager.class)
public class FloatTranslationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Component component;
    /**
     * Started afresh in setUp, so each test begins with the ball window and a granted projection.
     */
    private CaptureService service;

    @Before
    public void setUp() {
        component = FloatTestKit.setUp(context);
        service = start(context);
    }

    /**
     * Two blocks 40 pixels tall, one above the other, so the service receives two lines in reading
     * order.
     */
    private final List<OcrResultVO> twoLines = Arrays.asList(
            block("Good morning", 10, 20, 200, 60), block("my friend", 10, 80, 200, 120));

    /** Hands the recognised blocks to the last recognition call; returns its call. */
    private Object[] recognise(List<OcrResultVO> blocks) {
        // Waits for a request, then removes index 0 so that a later call sees only newer requests.
        StandIn.await(() -> !ShadowTranslationManager.recognized.isEmpty());
        Object[] call = ShadowTranslationManager.recognized.remove(0);
        // Each block's source text is followed by "\n", for example "Good morning\nmy friend\n".
        StringBuilder merged = new StringBuilder();
        for (OcrResultVO block : blocks) {
            merged.append(block.getSourceStr()).append("\n");
        }
        ((OcrCallback) call[5]).onResult(blocks, merged.toString(), (Bitmap) call[0], true, (int) call[3], (int) call[4], false);
        // Runs the main-looper work the result triggered before the caller looks at windows.
        idle();
        return call;
    }

    /** Runs the block translation the service asked for with the engine its check guards. */
    @SuppressWarnings("unchecked")
    private void translateBlocks() {
        StandIn.await(() -> !ShadowTranslationManager.translated.isEmpty());
        Object[] call = ShadowTranslationManager.translated.remove(0);
        // Recorded as bitmap, from, to, x, y, results, callback, but this translateImage takes the
        // results before x and y, hence the reordered indices.
        TranslatorFactory.createTranslator(context, 2).translateImage((Bitmap) call[0], (String) call[1], (String) call[2],
                (List<OcrResultVO>) call[5], (int) call[3], (int) call[4], (TranslateCallback) call[6]);
    }

    @Test
    public void oneShotFrameEndsInTheOverlayWithTheServersTranslationCopyAndClose() throws Exception {
        service.startCapture(new CaptureSettings(0));
        // Settings value 0 with a 320 by 470 frame, so recognition is expected with offsets 0,0.
        captureCallback(service).onFrame(frame(320, 470), new CaptureSettings(0));

        Object[] call = recognise(twoLines);
        // The languages come from the cache setUp wrote; offsets 0,0 show the frame went to
        // recognition uncropped.
        assertEquals(Arrays.asList("English", "French", 0, 0), Arrays.asList(call[1], call[2], call[3], call[4]));
        translateBlocks();
        StandIn.await(() -> window(context, TranslationView.class) != null);

        TranslationView view = window(context, TranslationView.class);
        assertEquals("Bon matin\nmon ami", ((Overlay) find(view, Overlay.class)).getResultStr());
        view.findViewById(R.id.copy_translate_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bon matin\nmon ami", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(text(window(context, com.mg.translation.floatview.ToastView.class)).contains(context.getString(R.string.translate_copy_translate_str)));

        // A click on the overlay must close it.
        view.performClick();
        assertNull(window(context, TranslationView.class));
        // Exactly one count change, from 7 to 6, and no other component call.
        assertEquals("one free translation used", Arrays.asList("count 6"), component.calls);
    }

    @Test
    public void dialogModeShowsTheTextAndItsTranslationInTheResultDialog() throws Exception {
        // Mode "1" sends the result to ResultDialogView; the check below expects no translateImage
        // request to have been recorded on this path.
        OcrAppUtils.setOcrResultShowMode(context, "1");
        service.startCapture(new CaptureSettings(0));
        captureCallback(service).onFrame(frame(320, 470), new CaptureSettings(0));

        recognise(twoLines);
        // The dialog may exist before its translation arrives, so the wait is on its text, not on
        // the window.
        StandIn.await(() -> text(window(context, ResultDialogView.class)).contains("Bon matin"));

        ResultDialogView dialog = window(context, ResultDialogView.class);
        assertEquals("Bon matin\nmon ami", ((TextView) dialog.findViewById(R.id.translation_result_translate_textview)).getText().toString().trim());
        assertTrue(ShadowTranslationManager.translated.isEmpty());
    }

    @Test
    public void longPressSelectsAnAreaWhoseCropIsRecognisedAndShownInPlace() throws Exception {
        View ball = ball(context);
        touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        // Holding DOWN across 1000 ms of looper time is the long press that brings up the GameView
        // to draw on.
        idleFor(1000);
        touch(ball, MotionEvent.ACTION_UP, 10, 10);
        View canvas = window(context, GameView.class);
        touch(canvas, MotionEvent.ACTION_DOWN, 20, 30);
        touch(canvas, MotionEvent.ACTION_MOVE, 220, 130);
        touch(canvas, MotionEvent.ACTION_UP, 220, 130);
        idle();

        // Settings type 1 with x 20, y 30, width 200 and height 100, the rectangle dragged from
        // (20,30) to (220,130).
        CaptureSettings area = new CaptureSettings(1, 20, 30, 200, 100);
        captureCallback(service).onFrame(frame(320, 470), area);
        Object[] call = recognise(Arrays.asList(block("Good morning", 0, 0, 200, 40)));

        // The 200 by 100 crop comes with offsets 20 and 30, so blocks found at 0,0 inside the crop
        // can be related to their place on the screen.
        assertEquals(Arrays.asList(200, 100, 20, 30), Arrays.asList(((Bitmap) call[0]).getWidth(), ((Bitmap) call[0]).getHeight(), call[3], call[4]));
        translateBlocks();
        StandIn.await(() -> window(context, TranslationView.class) != null);
        assertEquals("Bon matin", ((Overlay) find(window(context, TranslationView.class), Overlay.class)).getResultStr());
    }

    @Test
    public void anAreaReachingTheFramesBottomEdgeIsStillCropped() throws Exception {
        // y 370 plus height 100 equals the frame's height of 470, so the area ends exactly at the
        // bottom edge.
        CaptureSettings area = new CaptureSettings(1, 20, 370, 200, 100);
        service.startCapture(area);
        captureCallback(service).onFrame(frame(320, 470), area);
        Object[] call = recognise(Arrays.asList(block("Good morning", 0, 0, 200, 40)));
        assertEquals(Arrays.asList(200, 100), Arrays.asList(((Bitmap) call[0]).getWidth(), ((Bitmap) call[0]).getHeight()));
    }

    @Test
    public void aRecognitionErrorInAutoModeStopsTheAutoCapture() throws Exception {
        // Settings type 3 with a 200 by 40 area; once startCapture is given it, the ball must show
        // its iv_auto badge.
        CaptureSettings area = new CaptureSettings(3, 0, 0, 200, 40);
        service.startCapture(area);
        View badge = ball(context).findViewById(R.id.iv_auto);
        assertEquals(View.VISIBLE, badge.getVisibility());

        captureCallback(service).onFrame(frame(200, 40), area);
        StandIn.await(() -> !ShadowTranslationManager.recognized.isEmpty());
        ((OcrCallback) ShadowTranslationManager.recognized.remove(0)[5]).onError(3001, "no model");
        idle();
        assertEquals("the loop ends instead of failing on every frame", View.GONE, badge.getVisibility());
    }

    @Test
    public void autoModeTranslatesTheChosenAreaOnceItsTextChangesAndRestylesOnTheSpeedSettings() throws Exception {
        // Behind onAutoOpenClick's readiness check: the area choice it opens.
        service.selectLocation();
        SelectLocationView select = window(context, SelectLocationView.class);
        // Gives the selection view a 320 by 470 size before its parts are drawn.
        layout(select, 320, 470);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // The area draws first and anchors the buttons, then the buttons draw.
        find(select, com.mg.translation.view.DragScaleView.class).draw(canvas);
        SelectBtnView buttons = (SelectBtnView) find(select, SelectBtnView.class);
        buttons.draw(canvas);
        // The centre of the OK button, from the private bounds the draw set; for example okLeft
        // 100 and okWidth 60 give x 130.
        int okX = (int) field(buttons, "okLeft") + (int) field(buttons, "okWidth") / 2;
        int okY = (int) field(buttons, "okTop") + (int) field(buttons, "okHeight") / 2;
        touch(buttons, MotionEvent.ACTION_DOWN, okX, okY);
        // Runs looper work up to 1100 ms ahead, after which the chosen area must be in the crop
        // keys read below.
        idleFor(1100);

        MmkvCache cache = MmkvCache.getInstance(context);
        // The -1 defaults make a missing key fail the width and height check.
        CaptureSettings area = new CaptureSettings(3, cache.getInt(AppConstants.CROP_X_POSITION_KEY, -1),
                cache.getInt(AppConstants.CROP_Y_POSITION_KEY, -1), cache.getInt(AppConstants.CROP_WIDTH_KEY, -1),
                cache.getInt(AppConstants.CROP_HEIGHT_KEY, -1));
        assertTrue(OcrAppUtils.isAutoMode(context));
        assertTrue(area.getWidth() > 0 && area.getHeight() > 0);

        List<OcrResultVO> line = Arrays.asList(block("Good morning", 0, 0, 200, 40));
        // The frame has the area's size, as a capture of just that area would.
        captureCallback(service).onFrame(frame(area.getWidth(), area.getHeight()), area);
        recognise(line);
        StandIn.await(() -> window(context, CropResultView.class) != null);
        TextView result = window(context, CropResultView.class).findViewById(R.id.translation_result_translate_textview);
        assertEquals("Bon matin", result.getText().toString());
        // Advances the main looper 50 ms between the first result and the next frame.
        idleFor(50);

        // The same text again (punctuation aside) is not translated again.
        captureCallback(service).onFrame(frame(area.getWidth(), area.getHeight()), area);
        recognise(Arrays.asList(block("Good morning!", 0, 0, 200, 40)));
        idleFor(50);
        // Still a single count change: the second frame, which differs only by "!", spent no free
        // translation.
        assertEquals(Arrays.asList("count 6"), component.calls);

        // The auto badge opens the speed settings; a text colour restyles the result box.
        ball(context).findViewById(R.id.iv_auto).performClick();
        View speed = window(context, com.mg.translation.floatview.SpeedSettingView.class);
        layout(speed, 320, 470);
        androidx.recyclerview.widget.RecyclerView colours = speed.findViewById(R.id.textcolorrecyclerview);
        // Clicks the fifth colour row; getResultTextColorByStyle with 4 gives the colour the
        // result box must then use.
        colours.getChildAt(4).findViewById(R.id.item_view).performClick();
        idle();
        assertEquals(OcrAppUtils.getResultTextColorByStyle(context, 4), result.getCurrentTextColor());
    }
}
