/*
 * Builds the shared fixtures for the floating-window tests. setUp installs a recording Component
 * and resets the cached languages, modes and crop area; start builds CaptureService with a
 * projection grant; the other helpers find, lay out and touch the views the service adds to the
 * window manager. Reflection reads private fields such as mScreenCapture and its callback, so
 * tests can hand frames straight to the capture callback. When a test installs
 * ShadowTranslationManager through Config, it records recognition and translation requests in
 * static lists that setUp clears, and the test answers those requests itself.
 */
package com.mg.translation.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.base.BaseApplication;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.R;
import com.mg.translation.StandIn;
import com.mg.translation.TestComponent;
import com.mg.translation.TranslationManager;
import com.mg.translation.capture.ScreenCapture;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import translate.TranslateCallback;

/**
 * Test helper for the floating translator: starts CaptureService with a granted projection, finds
 * the windows it adds, touches views, hands frames to the capture callback, and records the
 * calls that reach TranslationManager's checked methods (ShadowTranslationManager) so a test can
 * go on behind the check with the engines.
 */
public final class FloatTestKit {

    /** The app component of a genuine package whose signature value is not this host's. */
    public static class Component extends TestComponent {
        /**
         * Each state-changing override appends an entry here in call order, such as "count 6" or
         * "store"; tests compare the whole list.
         */
        public final List<String> calls = new ArrayList<>();
        /**
         * Starts at 7 free translations; setOcrCountAndLoadAd writes the new value back, so one
         * translation used leaves "count 6".
         */
        public int count = 7;
        private final Context context;

        public Component(Context context) {
            this.context = context;
        }

        @Override public String getPackageName() { return context.getPackageName(); }
        /**
         * A fixed text returned as the signature hash.
         */
        @Override public String getAppSignHash() { return "stand-in-sign"; }
        @Override public int getOcrCount() { return count; }
        @Override public void setOcrCountAndLoadAd(int ocrCount) { calls.add("count " + ocrCount); count = ocrCount; }
        @Override public void setRequestingPermission(boolean requesting) { calls.add("requesting " + requesting); }
        /**
         * Records only; no activity is started.
         */
        @Override public void openGooglePlayStore(Context context) { calls.add("store"); }
    }

    /** The stand-in server, this component, and the languages English to French. */
    public static Component setUp(Context context) {
        StandIn.setUp(context);
        Component component = new Component(context);
        BaseApplication.getInstance().setAppComponent(component);
        // English and French are what FloatTranslationTest expects as the from and to arguments of
        // a recognition request.
        MmkvCache.getInstance(context).putString("source_country_language", "English");
        MmkvCache.getInstance(context).putString("translate_country_language", "French");
        // Both types are set to 2 before reload below, so TranslationManager starts from these
        // values rather than from whatever an earlier test stored; FloatPanelsTest changes
        // translate_type to 1.
        MmkvCache.getInstance(context).putInt("ocr_type", 2);
        MmkvCache.getInstance(context).putInt("translate_type", 2);
        // The stores are kept across tests: the modes and the auto area start unset.
        OcrAppUtils.setOcrResultShowMode(context, "0");
        OcrAppUtils.setAutoMode(context, false);
        // The four crop keys are set to 0 so an auto area chosen in an earlier test is not picked
        // up.
        for (String key : new String[]{AppConstants.CROP_X_POSITION_KEY, AppConstants.CROP_Y_POSITION_KEY,
                AppConstants.CROP_WIDTH_KEY, AppConstants.CROP_HEIGHT_KEY}) {
            MmkvCache.getInstance(context).putInt(key, 0);
        }
        TranslationManager.getInstance(context).reload();
        // The shadow's lists are static and outlive a test, so they are emptied here.
        ShadowTranslationManager.recognized.clear();
        ShadowTranslationManager.translated.clear();
        return component;
    }

    public static CaptureService start(Context context) {
        Intent intent = new Intent(context, CaptureService.class)
                .putExtra("code", Activity.RESULT_OK)
                .putExtra("data", new Intent("projection-grant"));
        // create then startCommand(0, 1) runs onCreate and then onStartCommand with flags 0 and
        // startId 1.
        CaptureService service = Robolectric.buildService(CaptureService.class, intent).create().startCommand(0, 1).get();
        // Runs what the service posted to the main looper while starting, so its windows are
        // present when start returns.
        idle();
        return service;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static List<View> windows(Context context) {
        // Robolectric's window manager shadow keeps each root view added through it, which is how
        // tests reach floating windows that have no activity behind them.
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The floating ball's window. */
    public static View ball(Context context) {
        // Returns the first root that contains iv_capture, or null when the ball is not shown.
        for (View root : windows(context)) {
            if (root.findViewById(R.id.iv_capture) != null) {
                return root;
            }
        }
        return null;
    }

    /** The first window holding a view of this class (the view itself). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T window(Context context, Class<T> type) {
        // Searches the roots in the order the window manager keeps them, and returns the matching
        // view, not its root; null if no window holds one.
        for (View root : windows(context)) {
            View found = find(root, type);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /**
     * Depth-first: the view is checked before its children, so when matches are nested the
     * outermost one is returned.
     */
    public static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All the text a view tree shows. */
    public static String text(View view) {
        // Each TextView's text is followed by "\n" and children are appended in order, so a layout
        // of "A" above "B" gives "A\nB\n".
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public static void layout(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view's layout params say; layout then
        // places the view at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    public static void touch(View view, int action, float x, float y) {
        // Event and down time are both now, so a gesture's timing comes only from the looper
        // idling the caller does between touches.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // obtain takes the event from a shared pool, so it is handed back once dispatch returns.
        event.recycle();
    }

    /** The callback CaptureService set on its capture: where a captured frame arrives. */
    public static ScreenCapture.CaptureCallback captureCallback(CaptureService service) throws Exception {
        ScreenCapture capture = (ScreenCapture) field(service, "mScreenCapture");
        return (ScreenCapture.CaptureCallback) field(capture, "callback");
    }

    public static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Bitmap frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Tests need only a bitmap of a given size, since the recognised text is handed back by
        // the test itself.
        bitmap.eraseColor(0xFFFFFFFF);
        return bitmap;
    }

    public static OcrResultVO block(String text, int left, int top, int right, int bottom) {
        OcrResultVO block = new OcrResultVO(text);
        // The rectangle is in the coordinates of the image given to recognition, for example 10,20
        // to 200,60 for the first line.
        block.setRect(new android.graphics.Rect(left, top, right, bottom));
        return block;
    }

    /**
     * Records what reaches TranslationManager's two genuine-copy-checked methods instead of
     * running them; a test then runs what they run after their check (an engine) itself.
     */
    @Implements(TranslationManager.class)
    public static class ShadowTranslationManager {
        public static final List<Object[]> recognized = new ArrayList<>();
        public static final List<Object[]> translated = new ArrayList<>();

        /**
         * Replaces the real method, so neither the check nor an engine runs; the arguments are
         * stored in order with the callback last, for a test to index.
         */
        @Implementation
        public void recognizeImage(Bitmap bitmap, String from, String to, int x, int y, OcrCallback callback) {
            recognized.add(new Object[]{bitmap, from, to, x, y, callback});
        }

        @Implementation
        public void translateImage(Bitmap bitmap, String from, String to, int x, int y,
                                   List<OcrResultVO> results, TranslateCallback callback) {
            // Stored as bitmap, from, to, x, y, results, callback, the order in which
            // FloatTranslationTest reads them back.
            translated.add(new Object[]{bitmap, from, to, x, y, results, callback});
        }
    }
}
