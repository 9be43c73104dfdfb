/*
 * Holds at most one MediaPlayer in a static field for the whole process and tears it down on
 * request. It also hands out ids taken from the clock.
 */
package media;

import android.media.MediaPlayer;

/** Plays the audio and video attachments of the open thread, one at a time; hands out ids for new threads. */
public final class VideoAttachmentLoader {
    public static MediaPlayer player;

    // Settings changed: what plays stops, to start again under the new settings.
    public static void reset() {
        stopPlayback();
    }

    public static void stopPlayback() {
        MediaPlayer current = player;
        // The field is cleared before stopping, so nothing can reach a player that is being
        // released, and a second call finds null and does nothing.
        player = null;
        if (current != null) {
            current.stop();
            // release frees the player's native resources; the instance cannot be used after this.
            current.release();
        }
    }

    // An id for a thread that only the app knows (its scheduled messages): past any id the
    // provider gives.
    public static long newThreadId() {
        return System.currentTimeMillis();
    }
}
