/*
 * Tests sending pictures and long texts as MMS, with the SMS role on subscription 1 and read and
 * send permissions granted. Each test opens a thread with one received SMS, or starts a new
 * conversation from the home screen. It feeds a generated PNG through the attachment picker and
 * sends it. It then checks the message's box in the MMS provider, the stored part, what reached
 * ShadowSmsManager, and the picture drawn in the thread. Native graphics mode lets real bitmaps be
 * encoded, decoded and scaled. Completing the recorded sent intent with a result code plays the
 * platform's report of the send.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.HomeFragment;

import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.NewConversationActivity;
import com.lordatec.messages.activities.ThreadActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentMmsTest {
    /**
     * The thread under test, which mmsBox queries by.
     */
    private long threadId;
    private ThreadActivity thread;

    private static int mmsBox(long threadId) {
        try (Cursor cursor = AppHost.app().getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[]{"msg_box"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, null)) {
            // Returns 0 when the thread has no MMS yet. With several MMS, the first row's box is
            // returned.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    // A message row of the thread whose attachment area shows a loaded picture.
    private static boolean showsImage(ThreadActivity thread) {
        ViewGroup list = thread.getBinding().messagesList;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts only when its attachment container holds exactly one child whose
            // drawable is a decoded bitmap, meaning the picture has loaded.
            ViewGroup attachments = list.getChildAt(i).findViewById(R.id.thread_message_attachments);
            if (attachments != null && attachments.getChildCount() == 1
                    && ((ImageView) attachments.getChildAt(0)).getDrawable() instanceof BitmapDrawable) {
                return true;
            }
        }
        return false;
    }

    // The app holds the SMS role on subscription 1.
    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        // Permissions granted on the application shadow apply to checks made anywhere in the app.
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS", "android.permission.SEND_SMS");
    }

    // Opens a thread with one received SMS.
    private void openThread() {
        // A received message at time 1 000 000 ms. The returned thread id is the one the activity
        // opens.
        threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId).putExtra("thread_title", "5550001");
        thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
    }

    private ShadowSmsManager.SendMultimediaMessageParams sendPickedImage(int side) throws Exception {
        openThread();
        return sendImage(side);
    }

    // Picks an image for the open thread as the attachment panel does, sends it with a text and
    // returns what the MMS transaction handed to the platform.
    private ShadowSmsManager.SendMultimediaMessageParams sendImage(int side) throws Exception {
        File image = new File(AppHost.app().getCacheDir(), "photo.png");
        // The height is three quarters of the width: 40 gives 40×30, and 400 gives 400×300.
        Bitmap bitmap = Bitmap.createBitmap(side, side * 3 / 4, Bitmap.Config.ARGB_8888);
        // Seeded noise makes every run identical while keeping the PNG close to its raw pixel
        // size, because noise barely compresses.
        java.util.Random noise = new java.util.Random(1);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.setPixel(x, y, Color.rgb(noise.nextInt(256), noise.nextInt(256), noise.nextInt(256)));
            }
        }
        try (FileOutputStream output = new FileOutputStream(image)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        // prepareAttachment is expected to start a GET_CONTENT picker for a result. The test
        // answers it with the file's URI, as if the user had chosen that file.
        thread.prepareAttachment();
        ShadowActivity.IntentForResult picker = shadowOf(thread).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(thread).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The attachment is set asynchronously, so the test polls until the activity holds it.
        assertTrue(AppHost.waitUntil(() -> thread.attachment != null));
        thread.getBinding().detailsLayout.inputField.setText("look");
        thread.getBinding().detailsLayout.icon3.performClick();
        // This is the shadow for the subscription that holdSmsRole made the default for SMS.
        ShadowSmsManager smsManager = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1));
        assertTrue(AppHost.waitUntil(() -> smsManager.getLastSentMultimediaMessageParams() != null));
        // Until the platform reports back, the message is expected to wait in the outbox.
        assertEquals(Telephony.Mms.MESSAGE_BOX_OUTBOX, mmsBox(threadId));
        return smsManager.getLastSentMultimediaMessageParams();
    }

    @Test
    public void pickedImageGoesAsAnMmsToTheSentBoxAndShowsInTheThread() throws Exception {
        ShadowSmsManager.SendMultimediaMessageParams sent = sendPickedImage(40);
        // The picture's part keeps the file name in its content-location column cl.
        try (Cursor part = AppHost.app().getContentResolver().query(Uri.parse("content://mms/part"), new String[]{"cl"}, "ct = ?", new String[]{"image/png"}, null)) {
            assertTrue(part.moveToFirst());
            assertEquals("photo.png", part.getString(0));
        }
        // Reporting RESULT_OK through the sent intent is what moves the message from the outbox to
        // the sent box.
        sent.getSentIntent().send(Activity.RESULT_OK);
        assertTrue(AppHost.waitUntil(() -> mmsBox(threadId) == Telephony.Mms.MESSAGE_BOX_SENT));
        assertTrue(AppHost.waitUntil(() -> showsImage(thread)));
    }

    @Test
    public void pictureSentToANewNumberListsItsThreadOnHomeWithTheNumber() throws Exception {
        // Page 1 of MainActivity2's pager is cast to HomeFragment, the conversation list.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        HomeFragment home = (HomeFragment) AppHost.page(main, 1);
        // The footer button leads to NewConversationActivity, which follow builds from the intent
        // it started.
        home.binding.footer.first.performClick();
        NewConversationActivity screen = (NewConversationActivity) AppHost.follow();
        screen.getBinding().numberInput.setText("+15550777");
        screen.getBinding().topBarButton.performClick();
        thread = (ThreadActivity) AppHost.follow();
        // The thread id comes from the opened activity, since no SMS was inserted for this number.
        threadId = thread.threadId;
        sendImage(40).getSentIntent().send(Activity.RESULT_OK);
        // Exactly one conversation row is expected. Its title is the raw number, because no
        // contact was inserted, and its snippet is the MMS text.
        assertTrue(AppHost.waitUntil(() -> home.binding.recyclerView.getChildCount() == 1));
        View row = home.binding.recyclerView.getChildAt(0);
        assertEquals("+15550777", ((TextView) row.findViewById(R.id.conversation_title)).getText().toString());
        assertEquals("look", ((TextView) row.findViewById(R.id.conversation_snippet)).getText().toString());
        row.performClick();
        // Opening the row builds a fresh ThreadActivity, which has to load the picture again.
        ThreadActivity opened = (ThreadActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> showsImage(opened)));
    }

    @Test
    public void longTextWithLongMessagesAsMmsOnGoesAsOneMms() throws Exception {
        // commit writes synchronously, so the setting is saved before the thread opens.
        AppHost.prefs().edit().putBoolean("send_long_message_mms", true).commit();
        openThread();
        // 12 repeats of 21 characters plus 12 more make 264 characters, beyond a single SMS. With
        // the setting on, this is expected to go as one MMS.
        thread.getBinding().detailsLayout.inputField.setText("This is a long text. ".repeat(12) + "That is all.");
        thread.getBinding().detailsLayout.icon3.performClick();
        ShadowSmsManager smsManager = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1));
        assertTrue(AppHost.waitUntil(() -> smsManager.getLastSentMultimediaMessageParams() != null));
        assertEquals(Telephony.Mms.MESSAGE_BOX_OUTBOX, mmsBox(threadId));
        // No multipart SMS may have been sent alongside the MMS.
        assertEquals(null, smsManager.getLastSentMultipartTextMessageParams());
    }

    @Test
    public void mmsThatFailsEndsInTheFailedBox() throws Exception {
        // An error code in place of RESULT_OK is expected to move the message to the failed box.
        sendPickedImage(40).getSentIntent().send(SmsManager.MMS_ERROR_UNSPECIFIED);
        assertTrue(AppHost.waitUntil(() -> mmsBox(threadId) == Telephony.Mms.MESSAGE_BOX_FAILED));
    }

    @Test
    public void imageOverTheMmsSizeLimitIsSentScaledDownWithinIt() throws Exception {
        // The limit is 102400 bytes, while the 400×300 noise image holds 360000 bytes of raw
        // pixels.
        AppHost.prefs().edit().putLong("mms_file_size_limit", 102400L).commit();
        sendPickedImage(400);
        // The stored part is looked up as JPEG, the content type the test expects the scaled image
        // to have.
        try (Cursor part = AppHost.app().getContentResolver().query(Uri.parse("content://mms/part"), new String[]{"_id"}, "ct = ?", new String[]{"image/jpeg"}, null);
             java.io.InputStream data = AppHost.app().getContentResolver().openInputStream(Uri.parse("content://mms/part/" + (part.moveToFirst() ? part.getLong(0) : 0)))) {
            int size = data.readAllBytes().length;
            // The stored part must be non-empty and no larger than the limit.
            assertTrue(size > 0 && size <= 102400);
        }
    }
}
