package com.mg.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.mg.base.ChannelUtil;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TestComponent component;
    private TranslationManager manager;

    @Before
    public void setUp() {
        component = StandIn.setUp(context);
        MmkvCache.getInstance(context).putInt("translate_type", 2);
        manager = TranslationManager.getInstance(context);
        manager.reload();
    }

    @Test
    public void translatesTextWithTheStoredEngineAndReloadSwitchesIt() {
        MmkvCache.getInstance(context).putInt("translate_type", 1);
        manager.reload();
        assertEquals(1, manager.getTranslateFlag());
        StandIn.Reply reply = new StandIn.Reply();
        manager.translateText("Hello world.\nThank you.", "English", "French", reply);
        assertEquals("Bonjour monde.\nMerci vous.\n", reply.await().text);

        MmkvCache.getInstance(context).putInt("translate_type", 22);
        manager.reload();
        assertEquals(23, manager.getTranslateFlag());
        reply = new StandIn.Reply();
        manager.translateText("Hello world.", "English", "Spanish", reply);
        assertEquals("Hola mundo.\n", reply.await().text);
    }

    @Test
    public void translatesRecognisedBlocksInPlaceForTheGenuineCopy() {
        // The test signs the app and gives its config the sign that copy has.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature("30820122300d06092a864886f70d0101")};
        String hash = OcrAppUtils.getAppSignatureHash(context);
        component.appSign = ChannelUtil.buildSignature(hash, hash);
        List<OcrResultVO> blocks = new ArrayList<>(Arrays.asList(new OcrResultVO("Good morning"), new OcrResultVO("my friend")));
        StandIn.Reply reply = new StandIn.Reply();
        manager.translateImage(null, "English", "French", 3, 4, blocks, reply);
        reply.await();
        assertNull(reply.errorMessage, reply.errorCode);
        assertSame(blocks, reply.blocks);
        assertEquals("Bon matin", blocks.get(0).getDestStr());
        assertEquals("mon ami", blocks.get(1).getDestStr());
    }

    @Test
    public void listsAndLookupsAnswerFromTheEngineTables() {
        assertEquals("fr", manager.getTranslateLanguages().get(manager.translateLanguageIndex("French", false)).getCode());
        assertEquals(-1, manager.translateLanguageIndex("Elvish", false));
        assertEquals(0, manager.translateLanguageIndex("Elvish", true));
        // The engine's table writes "Basque " with a trailing space; the stored key has none.
        assertEquals("eu", manager.getTranslateLanguage("Basque").getCode());

        List<Integer> flags = new ArrayList<>();
        for (TranslateTypeVO type : manager.getTranslateTypes()) {
            flags.add(type.getFlag());
        }
        assertEquals(Arrays.asList(2, 3, 1, 22), flags);
        assertEquals(3, manager.indexOfTranslateType(22));
        assertEquals(0, manager.indexOfTranslateType(99));
        assertEquals(2, manager.getTranslateTypeByFlag(99).getFlag());

        List<Integer> ocrFlags = new ArrayList<>();
        for (OcrTypeVO type : manager.getOcrTypes()) {
            ocrFlags.add(type.getFlag());
        }
        assertEquals(Arrays.asList(2, 9, 1), ocrFlags);
        assertEquals(1, manager.indexOfOcrType(9));
    }
}
