/*
 * Checks that ErrorReporter.uploadError ends up as a new row in LeanCloud's ErrorVO table on
 * StandIn's server, holding the code, the message, an OCR count and the app's package name.
 */
package com.mg.translation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.error.ErrorVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reportsAreSavedAsErrorVoRows() {
        StandIn.setUp(context);
        // The row count is read first because the server object lives for the whole sandbox and
        // keeps earlier rows. The wait ends once a new row appears, and the last row is the one
        // checked.
        int before = StandIn.server().leanCloud().rows(ErrorVO.TABLE_NAME).size();
        ErrorReporter.getInstance().uploadError(context, 8003, "baiDuOcrResult.getErrorCode():110");
        StandIn.await(() -> StandIn.server().leanCloud().rows(ErrorVO.TABLE_NAME).size() > before);

        List<JsonObject> rows = StandIn.server().leanCloud().rows(ErrorVO.TABLE_NAME);
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals(8003, row.get(ErrorVO.CODE).getAsInt());
        assertEquals("baiDuOcrResult.getErrorCode():110", row.get(ErrorVO.MESSAGE).getAsString());
        // 7 matches the fixed value of TestComponent.getOcrCount().
        assertEquals(7, row.get(ErrorVO.COUNT).getAsInt());
        assertEquals(context.getPackageName(), row.get(ErrorVO.PACKAGE_NAME).getAsString());
    }
}
