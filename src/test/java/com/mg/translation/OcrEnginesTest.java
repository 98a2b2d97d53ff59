/*
 * Runs OCR engines built by OcrFactory.create on bitmaps whose text positions are known. It checks
 * the text read, the number of blocks and each block's box against where the text was drawn.
 * picture records each text's bounds in drawn, so any box check must run before the next picture
 * call clears that list. Result keeps whichever callback arrives, and recognize polls the main
 * looper until one does. The fallback tests alter state first: a stale Baidu token, a changed
 * account id, the comic-mode flag, and engines that cannot load on the JVM.
 */
package com.mg.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.mg.base.FlagStore;
import com.mg.base.MmkvCache;
import com.mg.base.ServerSetting;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.OcrFactory;
import com.mg.translation.ocr.vo.OcrResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The OCR engines as TranslationManager.recognizeImage builds and calls them once its
 * genuine-copy check has passed (OcrFactory.create, the same arguments), reading drawn pictures
 * through the stand-in server's OCR.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrEnginesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TestComponent component;
    /** Where each text of the last picture was drawn. */
    private final List<Rect> drawn = new ArrayList<>();

    @Before
    public void setUp() {
        component = StandIn.setUp(context);
        // With the stored token emptied, Baidu must fetch a token before its first request.
        MmkvCache.getInstance(context).putString("accessToken", "");
    }

    /** Black text on white, each text at its x and baseline y. */
    private Bitmap picture(Object... textsAndPlaces) {
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(44);
        drawn.clear();
        // Arguments come in triples of text, x and baseline y. A count that is not a multiple of
        // three throws. With no arguments the result is a plain white picture and drawn is empty.
        for (int i = 0; i < textsAndPlaces.length; i += 3) {
            String text = (String) textsAndPlaces[i];
            int x = (int) textsAndPlaces[i + 1], y = (int) textsAndPlaces[i + 2];
            canvas.drawText(text, x, y, paint);
            Rect bounds = new Rect();
            // getTextBounds measures from the baseline origin, so its top is negative. Offsetting
            // by x and y moves the box onto the bitmap: for example, a top of -32 drawn at y 100
            // becomes 68.
            paint.getTextBounds(text, 0, text.length(), bounds);
            bounds.offset(x, y);
            drawn.add(bounds);
        }
        return bitmap;
    }

    /** Two lines of English, far enough apart to be two paragraphs. */
    private Bitmap twoLines() {
        // The baselines are 150 pixels apart at text size 44, which keeps the two lines far enough
        // apart for the engines to return two blocks.
        return picture("Hello world", 40, 100, "Good morning", 40, 250);
    }

    /** An OcrCallback that keeps what it gets. */
    static class Result implements OcrCallback {
        /**
         * Set by every callback, so recognize can stop waiting on success or failure alike.
         */
        boolean done;
        List<OcrResultVO> blocks;
        String text;
        boolean needTranslate;
        Integer errorCode;
        String message;

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            // Routes both failure callbacks into the same fields, so the tests check errorCode
            // whichever one the engine uses.
            onError(errorCode, errorMessage);
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
            this.message = message;
            done = true;
        }

        @Override
        public void onResult(List<OcrResultVO> results, String sumResult, Bitmap bitmap, boolean isDebug, int index, int pages, boolean isLasted) {
            blocks = new ArrayList<>(results);
            text = sumResult;
            // isDebug is kept as needTranslate. The tests expect it to be true for Youdao's plain
            // recognition and false when Baidu's picture translation answered with blocks already
            // translated.
            needTranslate = isDebug;
            done = true;
        }
    }

    private Result recognize(int type, Bitmap bitmap, String source) {
        Result result = new Result();
        OcrFactory.create(context, type).recognize(bitmap, source, "French", 0, 0, result);
        StandIn.await(() -> result.done);
        // await returns after 10 seconds even without an answer, so this assertion turns a silent
        // engine into a failure that names its type.
        assertTrue("type " + type + " answered", result.done);
        return result;
    }

    private void assertReadsTheTwoLines(String engine, Result result) {
        assertNull(engine + ": " + result.message, result.errorCode);
        // trim drops whitespace around the joined text, but the two lines themselves must be
        // joined by exactly one newline.
        assertEquals(engine, "Hello world\nGood morning", result.text.trim());
        assertEquals(engine, 2, result.blocks.size());
        for (int i = 0; i < 2; i++) {
            Rect box = result.blocks.get(i).getRect(), at = drawn.get(i);
            // Each block, in drawing order, must lie within 3 pixels of the drawn text's bounds on
            // every side.
            assertTrue(engine + " box " + box + " at " + at, Math.abs(box.left - at.left) <= 3 && Math.abs(box.top - at.top) <= 3
                    && Math.abs(box.right - at.right) <= 3 && Math.abs(box.bottom - at.bottom) <= 3);
        }
    }

    @Test
    public void youdaoAndBaiduReadTheWordsWithTheirBoxes() {
        Bitmap bitmap = twoLines();
        Result youdao = recognize(9, bitmap, "English");
        assertReadsTheTwoLines("Youdao", youdao);
        assertTrue(youdao.needTranslate);
        // Baidu has no token yet: it fetches one first and keeps it.
        assertReadsTheTwoLines("Baidu", recognize(1, bitmap, "English"));
        assertTrue(MmkvCache.getInstance(context).getString("accessToken", "").startsWith("24."));
    }

    @Test
    public void aBlankPictureGivesNoBlocks() {
        Bitmap blank = picture();
        // Both engines must report success with zero blocks rather than an error.
        for (int type : new int[]{9, 1}) {
            Result result = recognize(type, blank, "English");
            assertNull(result.message, result.errorCode);
            assertEquals("type " + type, 0, result.blocks.size());
        }
    }

    @Test
    public void aStaleBaiduTokenIsFetchedAgainOnceThenThePictureTranslationTakesOver() {
        MmkvCache mmkv = MmkvCache.getInstance(context);
        mmkv.putString("accessToken", "24.stale");
        Bitmap bitmap = twoLines();
        assertReadsTheTwoLines("Baidu", recognize(1, bitmap, "English"));
        // The stale token was replaced by a new one, and recognition still succeeded.
        assertNotEquals("24.stale", mmkv.getString("accessToken", null));

        // The fetch fails too: no further fetch, Baidu's picture translation (engine 8) answers,
        // its blocks already translated.
        mmkv.putString("accessToken", "24.stale");
        // An unknown client id with the same secret makes the token fetch fail. getAiAccountList
        // returns this very field, so the engine sees the swapped list at once.
        component.aiAccounts = TestComponent.accounts("unknown-client", component.aiAccounts.get(0).getSecretKey());
        Result result = recognize(1, bitmap, "English");
        assertReadsTheTwoLines("Baidu picture translation", result);
        assertFalse(result.needTranslate);
        // getDestStr is already filled on each block, which matches needTranslate being false.
        assertEquals("Bonjour monde", result.blocks.get(0).getDestStr());
        assertEquals("Bon matin", result.blocks.get(1).getDestStr());
    }

    @Test
    public void youdaoComicModeJoinsNeighbouringBubblesAndTheirLines() {
        // StandIn.setUp does not touch FlagStore, so the flag set here is not reset by it.
        FlagStore.getInstance(context).putBoolean("key_ocr_comic_mode", true);
        // Two bubbles of two lines side by side, the right one a little lower.
        Bitmap bitmap = picture("Hello", 40, 100, "world", 40, 150, "Good", 220, 125, "night", 220, 175);
        Result result = recognize(9, bitmap, "English");
        assertNull(result.message, result.errorCode);
        assertEquals(1, result.blocks.size());
        // The merged text puts the right bubble's words before the left's, all joined by spaces.
        // getLines counts all four drawn lines.
        assertEquals("Good night Hello world", result.blocks.get(0).getSourceStr());
        assertEquals(4, result.blocks.get(0).getLines());
    }

    @Test
    public void mlKitAndTesseractEndOnTheirOwnFailurePaths() throws Exception {
        // ML Kit does not start on this JVM: the engine hands the picture to the next engine.
        Bitmap bitmap = twoLines();
        // The engine that takes over must still return both lines with boxes matching the drawing.
        assertReadsTheTwoLines("ML Kit's fallback", recognize(2, bitmap, "English"));

        // Tesseract's model downloaded as the language dialog does, but tess-two does not load here.
        File model = new File(context.getExternalFilesDir("best"), "tessdata/kaz.traineddata");
        model.getParentFile().mkdirs();
        // The download address goes through ServerSetting.url, as the LeanCloud address in
        // StandIn.setUp does.
        try (InputStream in = new URL(ServerSetting.url("https://ocr-models.example/kaz.traineddata")).openStream()) {
            Files.copy(in, model.toPath());
        }
        // Checks that the download produced a file over 1,000,000 bytes before recognition is
        // tried.
        assertTrue(model.length() > 1_000_000);
        Result result = recognize(5, bitmap, "Kazakh");
        // Although the model file is present, the failure to load the library is reported as 3001
        // with model_not_exist_str.
        assertEquals(Integer.valueOf(3001), result.errorCode);
        assertEquals(context.getString(R.string.model_not_exist_str), result.message);
    }
}
