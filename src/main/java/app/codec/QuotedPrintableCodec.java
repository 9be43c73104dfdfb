/*
 * Converts text to and from quoted-printable form, using the charset given at construction for
 * both directions. encode turns the string into bytes in that charset. It copies bytes found in
 * printableChars and writes every other byte as '=' plus two uppercase hex digits, then returns
 * the result as US-ASCII text. decode reads the string as US-ASCII bytes and turns each '=' and
 * the two hex digits after it back into one byte. It copies the rest and builds the result in the
 * charset.
 */
package app.codec;

import com.google.android.gms.internal.measurement.a2_2;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public final class QuotedPrintableCodec {
    public final String charset;

    // Printable ASCII except '=', plus tab and space, is written through unencoded
    static {
        BitSet bitSet = new BitSet(256);
        printableChars = bitSet;
        // The ranges 33..60 and 62..126 leave out only 61, which is '='. A literal '=' is
        // therefore always escaped as "=3D", and bytes left unset, such as CR and LF, are escaped
        // too.
        int i = 33;
        while (i <= 60) {
            bitSet.set(i);
            ++i;
        }
        i = 62;
        while (i <= 126) {
            QuotedPrintableCodec.printableChars.set(i);
            ++i;
        }
        QuotedPrintableCodec.printableChars.set(9);
        QuotedPrintableCodec.printableChars.set(32);
    }
    public static final BitSet printableChars;

    public QuotedPrintableCodec(String s) {
        this.charset = s;
    }

    public static int decodeHexDigit(final byte b) throws DecoderException {
        // Character.digit accepts 0-9 and a-f in either case, so 'B' gives 11; anything else gives
        // -1 and is reported with the failing byte.
        final int digit = Character.digit((char)b, 16);
        if (digit != -1) {
            return digit;
        }
        throw new DecoderException(a2_2.h(b, "Invalid URL encoding: not a valid digit (radix 16): "));
    }

    public final String decode(final String s) throws DecoderException {
        try {
            final byte[] bytes = s.getBytes("US-ASCII");
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 0;
            while (i < bytes.length) {
                final byte b = bytes[i];
                if (b == 61) {
                    int n = i + 1;
                    try {
                        // The high digit comes first: "=3D" gives (3 << 4) + 13 = 61. The i += 2
                        // below plus the loop's ++i then moves past all three bytes.
                        n = (decodeHexDigit(bytes[n]) << 4) + decodeHexDigit(bytes[n + 1]);
                        i += 2;
                        byteArrayOutputStream.write((char)n);
                    }
                    catch (ArrayIndexOutOfBoundsException ex) {
                        throw new DecoderException("Invalid quoted-printable encoding", ex);
                    }
                }
                else {
                    byteArrayOutputStream.write(b);
                }
                ++i;
            }
            try {
                return new String(byteArrayOutputStream.toByteArray(), this.charset);
            }
            catch (UnsupportedEncodingException ex2) {
                throw new DecoderException(ex2);
            }
        }
        catch (UnsupportedEncodingException ex3) {
            throw new DecoderException(ex3);
        }
    }

    public final String encode(final String s) throws EncodingException {
        try {
            final byte[] bytes = s.getBytes(this.charset);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (int length = bytes.length, i = 0; i < length; ++i) {
                int n;
                // Bytes are signed, so adding 256 gives the 0..255 index into printableChars; for
                // example, 0xC3 read as -61 becomes 195.
                if ((n = bytes[i]) < 0) {
                    n += 256;
                }
                if (QuotedPrintableCodec.printableChars.get(n)) {
                    byteArrayOutputStream.write(n);
                }
                else {
                    byteArrayOutputStream.write(61);
                    // Worked example: 195 splits into 12 and 3, forDigit gives 'c' and '3', and
                    // the upper-casing below writes "=C3".
                    final char char1 = Character.forDigit(n >> 4 & 0xF, 16);
                    final char char2 = Character.forDigit(n & 0xF, 16);
                    byteArrayOutputStream.write(Character.toUpperCase(char1));
                    byteArrayOutputStream.write(Character.toUpperCase(char2));
                }
            }
            try {
                // The output holds only ASCII bytes, so this conversion loses nothing.
                return new String(byteArrayOutputStream.toByteArray(), "US-ASCII");
            }
            catch (UnsupportedEncodingException ex) {
                throw new EncodingException(ex);
            }
        }
        catch (UnsupportedEncodingException ex2) {
            throw new EncodingException(ex2);
        }
    }
}
