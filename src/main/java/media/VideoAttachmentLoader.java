package media;

import android.media.MediaPlayer;

/** Plays the audio and video attachments of the open thread, one at a time. */
public final class VideoAttachmentLoader {
    public static MediaPlayer player;

    public static void stopPlayback() {
        MediaPlayer current = player;
        player = null;
        if (current != null) {
            current.stop();
            current.release();
        }
    }
}
