/*
 * Unchecked exception carrying a message and, optionally, the cause it wraps.
 */
package app.error;

public final class CodecException extends RuntimeException {

    public CodecException(String s, Throwable e) {
        super(s, e);
    }

    public CodecException(String s) {
        super(s);
    }
}
