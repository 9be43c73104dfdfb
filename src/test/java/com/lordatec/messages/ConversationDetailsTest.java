/*
 * Builds a two-person thread in the SMS provider, where one sender is a known contact and the
 * other is not. It opens ConversationDetailsActivity on that thread and checks the participant
 * rows, the title, and that blocking stores both numbers and closes the screen. The second message
 * reuses the thread id returned by AppHost.insertSms, so both addresses belong to one
 * conversation.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.activities.ConversationDetailsActivity;

import common.ContextExtensions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConversationDetailsTest {
    @Test
    public void listsEveryParticipantAndBlocksThem() throws Exception {
        AppHost.registerStandIns();
        // Only 5550101 has a contact. Its row shows the name, and the other row falls back to the
        // number in both fields.
        AppHost.insertContact("Alice", "5550101");
        long threadId = AppHost.insertSms("5550101", "hi all", 1_000_000L, 2);
        ContentValues second = new ContentValues();
        second.put("address", "5550202");
        second.put("body", "hello");
        second.put("date", 1_060_000L);
        second.put("type", 1);
        second.put("thread_id", threadId);
        AppHost.app().getContentResolver().insert(Telephony.Sms.CONTENT_URI, second);

        Intent intent = new Intent(AppHost.app(), ConversationDetailsActivity.class).putExtra("thread_id", threadId);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.getBinding().participantsList;
        // Rows appear after setup has returned, so the test waits until there are two child views.
        assertTrue(AppHost.waitUntil(() -> list.getChildCount() == 2));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.contact_name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.contact_number)).getText());
        }
        assertEquals(List.of("Alice 5550101", "5550202 5550202"), rows);
        // The title joins each participant's display name with a comma and a space.
        assertEquals("Alice, 5550202", details.getBinding().titleText.getText().toString());

        // The block text asks for confirmation. Pressing the positive button blocks every
        // participant, so the stored list grows to two, and then the screen finishes.
        details.getBinding().blockText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitUntil(() -> ContextExtensions.getBlockedNumbers(AppHost.app()).size() == 2));
        assertTrue(AppHost.waitUntil(details::isFinishing));
    }
}
