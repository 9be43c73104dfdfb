/*
 * Checked exception that wraps the cause of a failed encode, such as an unknown charset.
 */
package app.codec;

public final class EncodingException extends Exception {
    public EncodingException(Throwable th) {
        super(th);
    }
}
