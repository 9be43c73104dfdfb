package I;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** The MIME type for a file name, from its extension; empty when unknown. */
public final class MimeTypes {
    public static String getMimeType(String filename) {
        int dot = filename.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }
}
