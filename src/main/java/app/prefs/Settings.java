/*
 * Adds no behaviour and only constructs UserConfig with the given context.
 */
package app.prefs;

import android.content.Context;

/** The settings under the name the keywords list reads them by; they live in UserConfig. */
public final class Settings extends helpers.UserConfig {
    public Settings(Context context) {
        super(context);
    }
}
