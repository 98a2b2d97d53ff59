/*
 * Exercises OcrAppUtils helpers against the Robolectric application: formatting, settings, the
 * stored user, bitmap encoding and click debounce. Several tests write through one store
 * (FlagStore, MmkvCache, SpCache) and read back through OcrAppUtils, which pins down the store and
 * key each getter uses. Native graphics mode lets the JPEG round trip decode real pixels.
 */
package com.mg.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import androidx.lifecycle.LiveData;


import com.mg.base.http.leancloud.phone.PhoneUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrAppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void datesAreDaysInTheLocalCalendar() {
        // Both helpers must give the local calendar day in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, OcrAppUtils.getCurrentDate());
        assertEquals(today, OcrAppUtils.formatDate(System.currentTimeMillis()));
    }

    @Test
    public void countsAndSizesAreShortened() {
        assertEquals("0", OcrAppUtils.formatWordCount(0));
        // 25000 words give 2.5, a count in units of ten thousand; file sizes step by 1024 with two
        // decimals, so 1536 bytes read 1.50KB and 3145728 read 3.00MB.
        assertEquals("2.5", OcrAppUtils.formatWordCount(25000));
        assertEquals("0B", OcrAppUtils.formatFileSize(0));
        assertEquals("1.50KB", OcrAppUtils.formatFileSize(1536));
        assertEquals("3.00MB", OcrAppUtils.formatFileSize(3145728));
    }

    @Test
    public void seekBarSettingsAreReadFromTheSettingsStore() {
        // With nothing stored, size defaults to 10 and alpha to 0; an int written to FlagStore
        // under these keys replaces them.
        assertEquals(10, OcrAppUtils.getFloatSize(context));
        assertEquals(0, OcrAppUtils.getFloatAlpha(context));
        // The settings screen's seek bar stores an int under the key.
        FlagStore.getInstance(context).putInt("key_float_size", 8);
        FlagStore.getInstance(context).putInt("key_float_alpha", 3);
        assertEquals(8, OcrAppUtils.getFloatSize(context));
        assertEquals(3, OcrAppUtils.getFloatAlpha(context));
    }

    @Test
    public void settingsAreReadBackFromTheStoreTheyWereWrittenTo() {
        OcrAppUtils.setOcrResultShowMode(context, "2");
        OcrAppUtils.setResultAlpha(context, 90);
        assertEquals("2", OcrAppUtils.getOcrResultShowMode(context));
        assertEquals(90, OcrAppUtils.getResultAlpha(context));
        // The show mode is kept as a string in FlagStore; MmkvCache returns its -1 default, so
        // nothing was written there.
        assertEquals("2", FlagStore.getInstance(context).getString("key_ocr_result_show_mode", null));
        assertEquals(-1, MmkvCache.getInstance(context).getInt("key_ocr_result_show_mode", -1));
    }

    @Test
    public void generatedIdsAndTheChannelAreKept() {
        String id = OcrAppUtils.getPhoneId(context);
        assertNotNull(id);
        // A second call returns the same id, so the first id was kept rather than generated again.
        assertEquals(id, OcrAppUtils.getPhoneId(context));
        assertEquals("guanfang", OcrAppUtils.getChannel(context));
        // After getChannel, SpCache holds the same value under UMENG_CHANNEL_PRE.
        assertEquals("guanfang", SpCache.getInstance(context).getString("UMENG_CHANNEL_PRE", null));
    }

    @Test
    public void theStoredUserIsParsedFromJson() {
        // Nothing is stored yet, so the getter returns null rather than an empty user.
        assertNull(OcrAppUtils.getPhoneUserInfo(context));
        PhoneUser user = new PhoneUser();
        user.setCount(7);
        user.setVip(true);
        MmkvCache.getInstance(context).putString("USER_DATE_INFO", JsonUtil.toJson(user));
        PhoneUser read = OcrAppUtils.getPhoneUserInfo(context);
        assertEquals(7, read.getCount());
        assertTrue(read.isVip());
    }

    @Test
    public void mmkvCacheReadsBackEachType() {
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putString("s", "v");
        cache.putInt("i", 4);
        cache.putLong("l", 5L);
        cache.putBoolean("b", true);
        assertEquals("v", cache.getString("s", null));
        assertEquals(4, cache.getInt("i", 0));
        assertEquals(5L, cache.getLong("l", 0L));
        assertTrue(cache.getBoolean("b", false));
        assertEquals(9, cache.getInt("missing", 9));
    }

    @Test
    public void bitmapsBecomeJpegAndItsBase64() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        byte[] jpeg = OcrAppUtils.bitmapToJpegBytes(bitmap);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
        // Small images are not recompressed.
        assertSame(bitmap, OcrAppUtils.compressBitmapUnder500Kb(bitmap));

        LiveData<String> text = OcrAppUtils.recognizeBitmapText(bitmap);
        // The text arrives asynchronously; this polls up to 100 times, 20 ms apart, idling the
        // main looper each time, for about two seconds in all.
        for (int i = 0; i < 100 && text.getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The result must be the Base64 of exactly the bytes bitmapToJpegBytes gave.
        assertArrayEquals(jpeg, Base64.decode(text.getValue(), Base64.DEFAULT));
    }

    @Test
    public void clicksCloserThanTheIntervalAreRefused() {
        // Resetting the last click time lets the first call pass; the immediate second call falls
        // inside the interval and is refused.
        OcrAppUtils.lastClickTime = 0L;
        assertTrue(OcrAppUtils.isDebounceElapsed());
        assertFalse(OcrAppUtils.isDebounceElapsed());
    }

    @Test
    public void unknownResultStylesFallBackToBlackAndWhite() {
        // Unknown style 42 with false falls back to the black background, and style 6 with true
        // gives the white one; 42 also takes the white text color.
        assertEquals(R.drawable.result_black_item_bg, OcrAppUtils.getResultItemBackground(42, false));
        assertEquals(R.drawable.result_white_item_bg, OcrAppUtils.getResultItemBackground(6, true));
        assertEquals(context.getColor(R.color.result_white_item), OcrAppUtils.getResultTextColorByStyle(context, 42));
    }
}
