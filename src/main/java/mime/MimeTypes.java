package mime;

import java.text.Normalizer;

/** Text and type helpers. */
public final class MimeTypes {
    // The text without its diacritics ("é" becomes "e").
    public static String normalizeString(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
