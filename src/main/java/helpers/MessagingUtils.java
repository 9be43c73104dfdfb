/*
 * Two separate helpers: one maps a single phone number to the provider's conversation thread id,
 * the other reads an input stream into a byte array.
 */
package helpers;

import android.content.Context;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/** Message helpers: thread ids and stream reading. */
public final class MessagingUtils {
    // The conversation thread of one number; 0 when the provider cannot give one.
    public static long getThreadId(Context context, String address) {
        try {
            // Creates the thread if this one recipient has none yet. Any exception is caught and
            // turned into 0, so callers must treat 0 as no thread.
            return Telephony.Threads.getOrCreateThreadId(context, Collections.singleton(address));
        } catch (Exception e) {
            return 0L;
        }
    }

    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Reads in 8 KB chunks until the stream ends; an empty stream gives an empty array. The
        // stream is not closed here, so the caller must close it.
        while ((read = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }
}
