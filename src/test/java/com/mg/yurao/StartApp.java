package com.mg.yurao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.base.ServerSetting;
import com.mg.translation.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: boots the app as its users start it, in its host (Robolectric), with the stand-in
 * server. It opens the launcher activity the package manager names, lets the app run its own flow
 * (splash, then the screen it opens), and for each screen prints the texts it shows (the activity
 * and any dialog over it) and writes a picture of it under target/. Not part of the test suite
 * (its name matches none of the suite's patterns); run it alone:
 * {@code mvn -q -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    /** Before the app is created, so that it sets LeanCloud up for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        System.setProperty(ServerSetting.PROPERTY, StandIn.server().url());
        System.out.println("Stand-in server: " + StandIn.server().url());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DebugKey.sign(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 1;
        while (intent != null && screen <= 3) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            run(Duration.ofMillis(500));
            show(activity, screen++);
            intent = nextScreen(app, Duration.ofSeconds(10));
        }
        System.out.println("Config row: " + (BasicApp.getInstance2().getConfig() == null ? "none" : BasicApp.getInstance2().getConfig().getContent()));
    }

    /** Runs the main looper, its clock kept with the real one, until the app opens a screen. */
    private static Intent nextScreen(Application app, Duration limit) {
        long end = System.currentTimeMillis() + limit.toMillis();
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            run(Duration.ofMillis(50));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static void run(Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(Activity activity, int screen) throws IOException {
        System.out.println("=== Screen " + screen + ": " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity) {
                continue;
            }
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("--- Dialog: " + dialog.getClass().getName());
            printTexts(dialogView);
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "start-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // What is on the screen: shown, and not scrolled or paged out of sight.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
