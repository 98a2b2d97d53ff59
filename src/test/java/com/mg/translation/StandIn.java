package com.mg.translation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.mg.base.BaseApplication;
import com.mg.base.MmkvCache;
import com.mg.base.ServerSetting;
import com.mg.base.SpCache;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.leancloud.AVOSCloud;
import stubs.server.StandInServer;
import translate.TranslateCallback;

/**
 * Test helper: the stand-in server, started once per Robolectric sandbox, with app.server pointing
 * at it; the test app component; LeanCloud initialized with the server's address; and waiting for
 * replies on the main looper.
 */
public final class StandIn {

    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Sets up a test: server, component, LeanCloud, and no engine marked as failing. */
    public static TestComponent setUp(Context context) {
        // Each sandbox (test classes with another @GraphicsMode or shadows) loads this class anew
        // and starts its own server, but app.server is one for the JVM: point it at this one.
        System.setProperty(ServerSetting.PROPERTY, server().url());
        TestComponent component = new TestComponent();
        BaseApplication.getInstance().setAppComponent(component);
        dropLeanCloudClient();
        AVOSCloud.initialize(context, "stand-in-app", "stand-in-key", ServerSetting.url("https://leancloud.example/"));
        MmkvCache mmkv = MmkvCache.getInstance(context);
        for (String key : new String[]{"GOOGLE_TRANSLATE_LAST_USER_TIME_NEW", "BD_TRANSLATE_STATE", "YOUDAO_TRANSLATE_STATE"}) {
            mmkv.putLong(key, 0L);
        }
        SpCache sp = SpCache.getInstance(context);
        for (String key : new String[]{"GOOGLE_FREE_TRANSLATE_STATE_NEW", "GOOGLE_FREE_TRANSLATE_TIMEOUT"}) {
            sp.putLong(key, 0L);
        }
        return component;
    }

    /**
     * The app set LeanCloud up when it started, maybe before app.server pointed here, and the SDK
     * keeps the first client it built: dropped, it is built again for the address given next.
     */
    private static void dropLeanCloudClient() {
        try {
            Class<?> paas = Class.forName("cn.leancloud.core.PaasClient");
            for (String name : new String[]{"apiService", "storageClient"}) {
                java.lang.reflect.Field field = paas.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done, for at most 10 seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A TranslateCallback that keeps what it gets. */
    public static class Reply implements TranslateCallback {
        public boolean done;
        public String text;
        public List<OcrResultVO> blocks;
        public Integer errorCode;
        public String errorMessage;

        @Override
        public void onSuccess(List<OcrResultVO> ocrRetList, String result, int version, Bitmap ocrBitmap, int width, int height) {
            blocks = ocrRetList;
            text = result;
            done = true;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMessage = msg;
            done = true;
        }

        public Reply await() {
            StandIn.await(() -> done);
            return this;
        }
    }
}
