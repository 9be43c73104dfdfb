package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.activities.VCardViewerActivity;

import java.io.File;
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
    private static final String CARDS = "BEGIN:VCARD\r\nVERSION:2.1\r\n"
            + "FN;ENCODING=QUOTED-PRINTABLE;CHARSET=UTF-8:Ren=C3=A9e Dupont\r\n"
            + "TEL;CELL:555-0101\r\nEND:VCARD\r\n"
            + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob Stone\r\nTEL;TYPE=HOME:(555) 020-2020\r\n"
            + "EMAIL:bob@example.com\r\nEND:VCARD\r\n";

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
        assertTrue(viewer.getBinding().vcardToolbar.getMenu().performIdentifierAction(R.id.add_contacts, 0));
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/x-vcard", view.getType());
    }
}
