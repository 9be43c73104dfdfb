/*
 * Holds resource ids only: the name and both colours must be resolved through a context before
 * they can be used.
 */
package models;

/** A colour theme offered by the customization screen: its name and its text and background colours. */
public final class ThemeOption {
    public final int stringResId;
    public final int textColorId;
    public final int backgroundColorId;

    public ThemeOption(int stringResId, int textColorId, int backgroundColorId) {
        this.stringResId = stringResId;
        this.textColorId = textColorId;
        this.backgroundColorId = backgroundColorId;
    }
}
