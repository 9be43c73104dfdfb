/*
 * Carries a numeric error code and builds its message from it; for example, code -2 gives "SMS
 * error -2".
 */
package exceptions;

/** A failed SMS step; errorCode -2 means the message could not be stored. */
public final class SmsException extends Exception {
    public final int errorCode;

    public SmsException(int errorCode) {
        super("SMS error " + errorCode);
        this.errorCode = errorCode;
    }
}
