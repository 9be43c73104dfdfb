/*
 * Defines the contract every page of the password pager implements, plus the shared hashing for
 * PIN and pattern entries. Both the stored password and a typed entry become the same hex string,
 * so a plain string compare can check an entry.
 */
package interfaces;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

/**
 * A page of the password pager: PIN (type 0), pattern (1) or biometric (2). With an empty
 * required hash the tab sets a new password; otherwise it checks the entry against that hash.
 */
public interface SecurityTab {
    int PIN = 0;
    int PATTERN = 1;
    int BIOMETRIC = 2;

    void initTab(String requiredHash, PasswordCallback callback, ViewPager2 pager, Function0<?> promptHost);

    void visibilityChanged(boolean visible);

    // The stored form of a PIN or pattern: its SHA-1, in hex.
    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes());
            // BigInteger(1, ...) reads the 20-byte digest as a positive number, and %040x pads it
            // with zeros to 40 hex characters. A digest that starts with byte 0x0f therefore still
            // begins with "0f".
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is not expected to run;
            // wrapping the error unchecked means hash needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
