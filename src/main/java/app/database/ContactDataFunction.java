/*
 * Implements a one-argument function whose body is picked by variant, from 0 up to the default
 * branch. The bodies fall into groups: reading or deleting rows through prepared statements,
 * testing single characters, filtering list items, setting boolean a on a builder, turning
 * contacts or streams into text, and building URL strings from an integer key. Statements opened
 * here are closed in finally blocks, and every Throwable is passed to rethrow so it leaves
 * unchanged.
 */
package app.database;

import E3.u0_2;

import android.util.Base64;

import app.models.BlockedNumber;
import app.models.PhoneNumber;
import app.threads.ListItem;
import app.threads.MessageListItem;
import app.threads.ProgressListItem;
import app.util.AppUtils;

import com.lordatec.commons.models.SimpleContact;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ContactDataFunction implements w5.l_2 {
    // Selects which of the bundled function bodies runs.
    public final int variant;

    public ContactDataFunction(int variant) {
        this.variant = variant;
    }

    /**
     * The second argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public ContactDataFunction(int variant, Object ignored) {
        this.variant = variant;
    }

    @Override
    public final Object k(Object input) {
        try {
            switch (this.variant) {
                case 0: {
                    A0.a_2 config = (A0.a_2) input;
                    x5.h_2.e(config, "config");
                    throw new i5.g_2();
                }
                case 1: {
                    I0.c_2 it = (I0.c_2) input;
                    x5.h_2.e(it, "it");
                    return it.P();
                }
                case 2: {
                    I0.c_2 statement = (I0.c_2) input;
                    x5.h_2.e(statement, "statement");
                    k5.i result = new k5.i();

                    // Loops while P() returns true, adding column 0 narrowed to int on each pass;
                    // with no rows the collection stays empty when passed to u0_2.a.
                    while (statement.P()) {
                        result.add((int) statement.getLong(0));
                    }

                    return u0_2.a(result);
                }
                case 3: {
                    String text = (String) input;
                    x5.h_2.e(text, "it");
                    throw null;
                }
                case 4: {
                    BlockedNumber it = (BlockedNumber) input;
                    x5.h_2.e(it, "it");
                    return it.number;
                }
                case 5: {
                    I0.a_2 connection = (I0.a_2) input;
                    x5.h_2.e(connection, "_connection");
                    I0.c_2 statement = connection.U("DELETE FROM contacts WHERE id = ?");
                    // The finally block closes the statement even when the call to e or P()
                    // throws.
                    try {
                        statement.e(1, 1000000L);
                        statement.P();
                    } finally {
                        statement.close();
                    }

                    return i5.w_2.a;
                }
                case 6: {
                    I0.a_2 connection = (I0.a_2) input;
                    x5.h_2.e(connection, "_connection");
                    I0.c_2 statement = connection.U("SELECT * FROM groups");
                    ArrayList groups;
                    try {
                        // Column indices are looked up once, before the loop, and reused for every
                        // row.
                        int idColumn = AppUtils.requireColumnIndex(statement, "id");
                        int titleColumn = AppUtils.requireColumnIndex(statement, "title");
                        int contactsCountColumn = AppUtils.requireColumnIndex(statement, "contacts_count");
                        groups = new ArrayList();

                        while (statement.P()) {
                            // A NULL id is kept as a null Long rather than read through getLong.
                            Long groupValue = statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn));
                            String title = statement.k(titleColumn);
                            // The (int) cast narrows the long, so a count above Integer.MAX_VALUE
                            // would wrap to a negative value.
                            int contactsCount = (int) statement.getLong(contactsCountColumn);
                            groups.add(new I4.p_2(groupValue, title, contactsCount));
                        }
                    } finally {
                        // Closing in finally releases the statement even if a column lookup or row
                        // read throws; groups is returned only after a normal close.
                        statement.close();
                    }

                    return groups;
                }
                case 7: {
                    I0.a_2 connection = (I0.a_2) input;
                    x5.h_2.e(connection, "_connection");
                    I0.c_2 statement = connection.U("DELETE FROM groups WHERE id = ?");
                    // Same call, step and close pattern as variant 5, but on the groups table.
                    try {
                        statement.e(1, 10000L);
                        statement.P();
                    } finally {
                        statement.close();
                    }

                    return i5.w_2.a;
                }
                case 8:
                    // Variants 8 to 13 compare the char code with int literals; variants 8 and 9
                    // are identical.
                    return ((Character) input).charValue() == 45;
                case 9:
                    return ((Character) input).charValue() == 45;
                case 10:
                    // The non-short-circuit | still yields true when either of the two codes
                    // matches.
                    return ((Character) input).charValue() == 84 | ((Character) input).charValue() == 116;
                case 11:
                    return ((Character) input).charValue() == 58;
                case 12:
                    return ((Character) input).charValue() == 58;
                case 13:
                    // Half-open range test: true for the ten codes 48 through 57, false for 58 and
                    // above.
                    return 48 <= (Character) input & (Character) input < 58;
                case 14: {
                    ListItem it = (ListItem) input;
                    // Returns true only for ProgressListItem instances; a null item gives false
                    // rather than throwing.
                    return it instanceof ProgressListItem;
                }
                case 15: {
                    MessageListItem it = (MessageListItem) input;
                    x5.h_2.e(it, "it");
                    // True only for scheduled items whose millis() is strictly earlier than the
                    // current wall-clock time; for unscheduled items millis() is never called.
                    return it.scheduled && it.millis() < System.currentTimeMillis();
                }
                case 16: {
                    a6.h_2 builder = (a6.h_2) input;
                    x5.h_2.e(builder, "$this$Json");
                    builder.a = true;
                    return i5.w_2.a;
                }
                case 17: {
                    a6.h_2 builder = (a6.h_2) input;
                    x5.h_2.e(builder, "$this$Json");
                    builder.a = true;
                    return i5.w_2.a;
                }
                case 18: {
                    SimpleContact it = (SimpleContact) input;
                    x5.h_2.e(it, "it");
                    return H3.c_2.c(it.getName(), ((PhoneNumber) j5.i.d0(it.getPhoneNumbers())).value);
                }
                case 19: {
                    String it = (String) input;
                    x5.h_2.e(it, "it");
                    return it;
                }
                case 20: {
                    InputStream stream = (InputStream) input;
                    x5.h_2.e(stream, "stream");
                    return new String(A0.E_2.g0(stream), F5.a_2.a);
                }
                case 21: {
                    InputStream stream = (InputStream) input;
                    x5.h_2.e(stream, "stream");
                    // Flag 0 is Base64.DEFAULT, so the output is padded and long input is wrapped
                    // with line breaks.
                    String encoded = Base64.encodeToString(A0.E_2.g0(stream), 0);
                    x5.h_2.d(encoded, "encodeToString(...)");
                    return encoded;
                }
                case 22:
                    // Even variants from 22 to 28 pass the key to u0.a_2.k with a shared prefix
                    // and a suffix that differs per variant.
                    return u0.a_2.k((Integer) input, "https://robohash.org/", "?set=set1&size=200x200");
                case 23: {
                    int avatarKey = (Integer) input;
                    List keywords = AppUtils.asList(new String[]{"nature", "landscape", "mountain", "forest", "ocean", "beach", "sunset", "sunrise", "lake", "river"});
                    // Picks a keyword by avatarKey modulo the list size: with the ten words above,
                    // key 23 gives index 3, forest. The full key is still appended, so URLs stay
                    // distinct, and a negative key gives a negative index that makes get throw.
                    return "https://loremflickr.com/200/200/" + ((String) keywords.get(avatarKey % keywords.size())) + "?random=" + avatarKey;
                }
                case 24:
                    return u0.a_2.k((Integer) input, "https://robohash.org/", "?set=set2&size=200x200");
                case 25: {
                    int avatarKey = (Integer) input;
                    List keywords = AppUtils.asList(new String[]{"cat", "dog", "bird", "rabbit", "horse", "cow", "pig", "sheep", "duck", "chicken"});
                    return "https://loremflickr.com/200/200/" + ((String) keywords.get(avatarKey % keywords.size())) + "?random=" + avatarKey;
                }
                case 26:
                    return u0.a_2.k((Integer) input, "https://robohash.org/", "?set=set3&size=200x200");
                case 27: {
                    int avatarKey = (Integer) input;
                    List keywords = AppUtils.asList(new String[]{"city", "building", "architecture", "street", "park", "garden", "flower", "tree", "sky", "cloud"});
                    return "https://loremflickr.com/200/200/" + ((String) keywords.get(avatarKey % keywords.size())) + "?random=" + avatarKey;
                }
                case 28:
                    return u0.a_2.k((Integer) input, "https://robohash.org/", "?set=set4&size=200x200");
                // Every variant above 28 lands here, built like 23, 25 and 27 but with a different
                // word list.
                default: {
                    int avatarKey = (Integer) input;
                    List keywords = AppUtils.asList(new String[]{"food", "fruit", "vegetable", "coffee", "cake", "bread", "pizza", "burger", "sushi", "salad"});
                    return "https://loremflickr.com/200/200/" + ((String) keywords.get(avatarKey % keywords.size())) + "?random=" + avatarKey;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the cases, checked ones included, leave unwrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
