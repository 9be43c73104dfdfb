/*
 * Robolectric tests that the vCard viewer shows each card's name, phone numbers and emails as
 * separate rows, whether the file comes as a file uri in the "vcard" extra or as an MMS part
 * tapped in a thread. Each test writes the cards first and builds the activity with setup(). It
 * then polls with AppHost.waitUntil, because the rows are not there as soon as setup returns. Taps
 * and menu actions are checked through the next started intent that Robolectric records.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.messages.activities.VCardViewerActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VCardViewerTest {
    /**
     * Five rows in all: each card gives one name row plus one row per TEL or EMAIL line. The first
     * name is quoted-printable UTF-8 in a 2.1 card, so it shows as Renée only if that encoding is
     * decoded.
     */
    private static final String CARDS = "BEGIN:VCARD\r\nVERSION:2.1\r\n"
            + "FN;ENCODING=QUOTED-PRINTABLE;CHARSET=UTF-8:Ren=C3=A9e Dupont\r\n"
            + "TEL;CELL:555-0101\r\nEND:VCARD\r\n"
            + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob Stone\r\nTEL;TYPE=HOME:(555) 020-2020\r\n"
            + "EMAIL:bob@example.com\r\nEND:VCARD\r\n";

    /**
     * Casts every attached child to TextView, so each row view must be one. It reads only attached
     * children, which is why callers wait for the count first.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsBothContactsAndDialsATappedNumber() throws Exception {
        File file = new File(AppHost.app().getCacheDir(), "contacts.vcf");
        Files.write(file.toPath(), CARDS.getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(AppHost.app(), VCardViewerActivity.class).putExtra("vcard", Uri.fromFile(file));
        VCardViewerActivity viewer = Robolectric.buildActivity(VCardViewerActivity.class, intent).setup().get();
        RecyclerView list = viewer.getBinding().vcardList;
        assertTrue(AppHost.waitUntil(() -> list.getChildCount() == 5));
        assertEquals(List.of("Renée Dupont", "555-0101", "Bob Stone", "(555) 020-2020", "bob@example.com"), rows(list));

        // Child 3 is Bob's home number (555) 020-2020; the dial uri must carry only its digits,
        // tel:5550202020.
        list.getChildAt(3).performClick();
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550202020", dial.getData().toString());
    }

    @Test
    public void addToContactsHandsTheFileToTheContactsApp() throws Exception {
        File file = new File(AppHost.app().getCacheDir(), "one.vcf");
        Files.write(file.toPath(), "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(AppHost.app(), VCardViewerActivity.class).putExtra("vcard", Uri.fromFile(file));
        VCardViewerActivity viewer = Robolectric.buildActivity(VCardViewerActivity.class, intent).setup().get();
        // Returns false, and the test fails, if the toolbar menu has no add_contacts item or the
        // action is not handled.
        assertTrue(viewer.getBinding().vcardToolbar.getMenu().performIdentifierAction(R.id.add_contacts, 0));
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/x-vcard", view.getType());
    }

    @Test
    public void aVCardInAThreadOpensInTheViewer() throws Exception {
        // Must come before the Telephony calls below, which resolve the mms-sms and mms
        // authorities.
        AppHost.registerStandIns();
        ContentResolver resolver = AppHost.app().getContentResolver();
        long threadId = Telephony.Threads.getOrCreateThreadId(AppHost.app(), "5550001");
        ContentValues pdu = new ContentValues();
        pdu.put("thread_id", threadId);
        pdu.put("msg_box", Telephony.Mms.MESSAGE_BOX_INBOX);
        Uri mms = resolver.insert(Telephony.Mms.CONTENT_URI, pdu);
        ContentValues part = new ContentValues();
        part.put("ct", "text/x-vcard");
        part.put("cl", "contacts.vcf");
        // Inserting on mms/ID/part returns the new part's uri, and writing through it stores the
        // cards as that part's data. The stream is closed before the thread loads, so all the
        // bytes are written by then.
        try (OutputStream out = resolver.openOutputStream(resolver.insert(Uri.withAppendedPath(mms, "part"), part))) {
            out.write(CARDS.getBytes(StandardCharsets.UTF_8));
        }
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId);
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        RecyclerView messages = thread.getBinding().messagesList;
        // For the one message the list must hold two children, with the message at index 1; its
        // first attachment view is what gets tapped.
        assertTrue(AppHost.waitUntil(() -> thread.messages.size() == 1 && messages.getChildCount() == 2));
        ((ViewGroup) messages.getChildAt(1).findViewById(R.id.thread_message_attachments)).getChildAt(0).performClick();

        // The viewer is built from the very intent the tap started, so matching rows show that the
        // part's data was passed through.
        Intent opened = shadowOf(thread).getNextStartedActivity();
        VCardViewerActivity viewer = Robolectric.buildActivity(VCardViewerActivity.class, opened).setup().get();
        RecyclerView list = viewer.getBinding().vcardList;
        assertTrue(AppHost.waitUntil(() -> list.getChildCount() == 5));
        assertEquals(List.of("Renée Dupont", "555-0101", "Bob Stone", "(555) 020-2020", "bob@example.com"), rows(list));
    }
}
