/*
 * String helpers with no state: accent stripping, an extension lookup through the platform
 * MimeTypeMap, and prefix checks on a MIME type string.
 */
package mime;

import android.webkit.MimeTypeMap;

import java.text.Normalizer;
import java.util.Locale;

/** Text and type helpers: the MIME type for a file name, from its extension (empty when unknown). */
public final class MimeTypes {
    // The text without its diacritics ("é" becomes "e").
    public static String normalizeString(String text) {
        // NFD splits an accented letter into its base letter plus combining marks, and the regex
        // then deletes the marks. Letters with no decomposition, such as ø, are left unchanged.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    public static String getMimeType(String filename) {
        // lastIndexOf takes only the final extension: archive.tar.gz looks up gz. A trailing dot
        // looks up an empty extension.
        int dot = filename.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        // Lower-cased with the ROOT locale, so JPG matches jpg whatever the device language.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }

    public static boolean isImage(String mimetype) {
        // The prefix tests are case-sensitive, so "Image/png" is not an image; an empty string
        // matches none of them.
        return mimetype.startsWith("image/");
    }

    public static boolean isVideo(String mimetype) {
        return mimetype.startsWith("video/");
    }

    public static boolean isAudio(String mimetype) {
        return mimetype.startsWith("audio/");
    }
}
