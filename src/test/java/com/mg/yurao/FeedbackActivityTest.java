/*
 * Drives the feedback screen: an empty submit only warns, and a filled one saves a Feedback row
 * with the description, the contact and this device's phone id, then closes with a success toast.
 * The row count is read before the save, so the check holds however many rows are already stored.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mg.base.OcrAppUtils;
import com.mg.translation.StandIn;
import com.mg.yurao.module.setting.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void feedbackIsSavedWithTheDevice() {
        AppStandIn.setUp(context);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.commit_button).performClick();
        // Neither field has text yet, so the click stops at the empty warning.
        assertEquals(context.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        // Counted before the save, since the Feedback table may already hold rows.
        int before = StandIn.server().leanCloud().rows("Feedback").size();
        ((EditText) activity.findViewById(R.id.desc_edit_text)).setText("The float hides my keyboard");
        ((EditText) activity.findViewById(R.id.contact_edit_text)).setText("reader@mail.example");
        activity.findViewById(R.id.commit_button).performClick();
        // The row is stored before the save's reply reaches the main looper: wait for the reply,
        // which closes the screen on success.
        StandIn.await(() -> activity.isFinishing());

        List<JsonObject> rows = StandIn.server().leanCloud().rows("Feedback");
        assertEquals(before + 1, rows.size());
        // The last row is the one this save added.
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals("The float hides my keyboard", row.get("content").getAsString());
        assertEquals("reader@mail.example", row.get("contact").getAsString());
        // The phone field must equal the id OcrAppUtils derives for this context.
        assertEquals(OcrAppUtils.getPhoneId(context), row.get("phone").getAsString());
        assertEquals(context.getString(R.string.feedback_upload_sucessfull), ShadowToast.getTextOfLatestToast());
    }
}
