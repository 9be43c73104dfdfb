/*
 * Typed getters over one private preferences file named Prefs; each returns its own default when
 * its key was never written. Colour defaults are resolved from resources through the context. Only
 * the blocked keywords are written here, while other classes such as LockState read and write keys
 * through prefs directly.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in one SharedPreferences file. */
public class UserConfig {
    public final Context context;
    /**
     * Shared with classes such as LockState, which use keys that have no getter here.
     */
    public final SharedPreferences prefs;

    public UserConfig(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public int getTextColor() {
        // A stored value always takes precedence over the resource colour.
        return prefs.getInt("text_color", context.getColor(com.lordatec.messages.R.color.default_text_color));
    }

    public int getBackgroundColor() {
        return prefs.getInt("background_color", context.getColor(com.lordatec.messages.R.color.default_background_color));
    }

    public int getPrimaryColor() {
        return prefs.getInt("primary_color", context.getColor(com.lordatec.messages.R.color.default_primary_color));
    }

    // The font size setting, 0 (small) to 3 (extra large).
    public int getFontSize() {
        // Defaults to 1, the second of the four sizes.
        return prefs.getInt("font_size", 1);
    }

    // Thread ids of the pinned conversations.
    public java.util.Set<String> getPinnedConversations() {
        // The set returned by SharedPreferences must not be modified, so copy it before changing
        // it, as getBlockedKeywords does.
        return prefs.getStringSet("pinned_conversations", new java.util.HashSet<>());
    }

    public int getLockScreenVisibility() {
        return prefs.getInt("lock_screen_visibility", 1);
    }

    public long getMmsFileSizeLimit() {
        // Returns -1 when no limit has been stored.
        return prefs.getLong("mms_file_size_limit", -1L);
    }

    public boolean isAppPasswordProtectionOn() {
        return prefs.getBoolean("app_password_protection", false);
    }

    public String getAppPasswordHash() {
        return prefs.getString("app_password_hash", "");
    }

    public int getProtectionType() {
        // The default 0 equals SecurityTab.PIN.
        return prefs.getInt("app_protection_type", 0);
    }

    // The date pattern (Joda) of dates shown in full.
    public String getDateFormat() {
        // Falls back to day.month.year when unset.
        return prefs.getString("date_format", "dd.MM.yyyy");
    }

    // How long messages are kept: 0 forever, 1 thirty days, 2 a year.
    public int getRetentionMode() {
        return prefs.getInt("retention_mode", 0);
    }

    public boolean isRecycleBinEnabled() {
        return prefs.getBoolean("use_recycle_bin", false);
    }

    // The "blocked_keywords" setting, as a set that may be changed and stored back.
    public java.util.LinkedHashSet<String> getBlockedKeywords() {
        // The copy can be edited freely. Its order is whatever order the stored set gives, because
        // sets are written as a plain HashSet.
        return new java.util.LinkedHashSet<>(prefs.getStringSet("blocked_keywords", new java.util.HashSet<>()));
    }

    public void setBlockedKeywords(java.util.Set<String> keywords) {
        // Copied before storing, so later changes to the caller's set do not reach the
        // preferences; apply writes to disk in the background.
        prefs.edit().putStringSet("blocked_keywords", new java.util.HashSet<>(keywords)).apply();
    }
}
