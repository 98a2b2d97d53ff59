/*
 * Tests the picture translator screen: it asks for the camera on start, and a photo picked from
 * the gallery goes to recognition. setUp stores the picture languages and engine flags and loads
 * keys through HomeFragmentTest.loadConfig. It also clears the calls recorded by
 * ShadowTranslationManager and then starts ImageActivity. Without that shadow, recognition takes
 * the real path and ends in the sign error dialog. With the shadow, the test plays back the
 * recognizer's reply and runs the translator by hand, then checks the overlay and the comparison
 * intent.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.mg.base.MmkvCache;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.StandIn;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.service.FloatTestKit;
import com.mg.translation.service.FloatTestKit.ShadowTranslationManager;
import com.mg.translation.view.Overlay;
import com.mg.yurao.module.image.ContrastActivity;
import com.mg.yurao.module.image.ImageActivity;
import com.mg.yurao.utils.SecretStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import translate.TranslateCallback;
import translate.TranslatorFactory;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in setUp for every test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
        SecretStore.getInstance(context).saveApiKeys(new ApiKeyVO());
        HomeFragmentTest.loadConfig();
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putString("picture_source_country_language", "English");
        cache.putString("picture_translate_country_language", "French");
        cache.putInt("ocr_type", 2);
        cache.putInt("translate_type", 2);
        TranslationManager.getInstance(context).reload();
        // The shadow's lists are static, so they are cleared; otherwise calls from an earlier test
        // would be read as this one's.
        ShadowTranslationManager.recognized.clear();
        ShadowTranslationManager.translated.clear();
        activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a white picture from the gallery, as the picker hands it back. */
    private void pickFromGallery() throws Exception {
        // Written to the cache dir so that the picker's reply can hand it back as a file Uri.
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300 by 200 frame from FloatTestKit, saved as PNG at quality 100.
            FloatTestKit.frame(300, 200).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.gallery_button).performClick();
        ShadowActivity host = shadowOf(activity);
        // The gallery button starts the picker for a result, and that intent must carry
        // ACTION_PICK.
        Intent pick = host.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The screen takes it at once. Its scan line then runs until a result comes (the looper is
        // not run here: it would run the line without end).
        host.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void theCameraIsAskedForAndGrantedButThisHostHasNone() {
        // The camera request is made while the screen is set up, so it is already the last one
        // recorded.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // CameraX starts (camera2) but this host has no camera: binding the use cases throws, as on
        // a device without one; the screen stays in preview mode.
        IllegalArgumentException noCamera = assertThrows(IllegalArgumentException.class, () -> StandIn.await(() -> false));
        // Only the start of the message is matched.
        assertTrue(noCamera.getMessage().startsWith("No available camera"));
        // After the failed bind the shutter stays visible and the overlay stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shutter_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.overlay).getVisibility());
    }

    @Test
    public void recognitionOfAPickedPhotoRefusesHereWithItsSignError() throws Exception {
        // This runs under the real TranslationManager, with the config loaded in setUp.
        pickFromGallery();
        // Waiting lets the recognition run until its error dialog opens.
        StandIn.await(() -> Screens.dialog() != null);
        String shown = Screens.text(Screens.dialog().getWindow().getDecorView());
        // The dialog text must hold both the sign error string and the code -600.
        assertTrue(shown, shown.contains(context.getString(com.mg.translation.R.string.service_sign_error_str)) && shown.contains("-600"));
    }

    @Test
    @Config(shadows = ShadowTranslationManager.class)
    @SuppressWarnings("unchecked")
    public void behindTheCheckAPickedPhotoIsTranslatedOverItAndOpensTheComparison() throws Exception {
        pickFromGallery();
        // Each recorded call is an argument array: index 0 is the bitmap, 1 and 2 are the source
        // and target languages, and 5 is the OcrCallback, as the casts below read them.
        Object[] call = ShadowTranslationManager.recognized.remove(0);
        assertEquals(Arrays.asList("English", "French"), Arrays.asList(call[1], call[2]));
        List<OcrResultVO> blocks = new ArrayList<>(Arrays.asList(
                FloatTestKit.block("Good morning", 10, 20, 200, 60), FloatTestKit.block("my friend", 10, 80, 200, 120)));
        ((OcrCallback) call[5]).onResult(blocks, "Good morning\nmy friend", (Bitmap) call[0], true, 0, 0, false);
        Object[] translate = ShadowTranslationManager.translated.remove(0);
        // The recorded translate call holds the bitmap, the two languages, two ints, the block
        // list and the callback at indexes 0 to 6; passing them to translator flag 2 runs the
        // translation that fills the overlay.
        TranslatorFactory.createTranslator(context, 2).translateImage((Bitmap) translate[0], (String) translate[1], (String) translate[2],
                (List<OcrResultVO>) translate[5], (int) translate[3], (int) translate[4], (TranslateCallback) translate[6]);
        Overlay overlay = activity.findViewById(R.id.overlay);
        // The overlay becomes visible only once the translation reply has arrived.
        StandIn.await(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("Bon matin\nmon ami", overlay.getResultStr());

        activity.findViewById(R.id.more_button).performClick();
        Intent comparison = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContrastActivity.class.getName(), comparison.getComponent().getClassName());
        // The comparison receives the blocks with their translations, so the second block carries
        // "mon ami".
        assertEquals("mon ami", comparison.<OcrResultVO>getParcelableArrayListExtra("result").get(1).getDestStr());
    }
}
