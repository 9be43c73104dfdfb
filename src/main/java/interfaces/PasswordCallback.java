/*
 * The callback through which a security tab reports an accepted entry to its host.
 */
package interfaces;

/** Receives the hash of a PIN or pattern that a security tab has accepted, with the tab's type. */
public interface PasswordCallback {
    void onPasswordVerified(int type, String hash);
}
