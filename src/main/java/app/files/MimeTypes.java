package app.files;

/** File name checks for the files the app writes. */
public final class MimeTypes {
    public static boolean isValid(String fileName) {
        for (char c : fileName.toCharArray()) {
            if ("/\\\n\r\t\u0000\f`?*<>|\":".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }
}
