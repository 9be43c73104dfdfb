package preferences;

/** The preference writes under the name the blocked-numbers screen calls them by; they live in PreferenceEditing. */
public final class PreferenceHelper extends PreferenceEditing {
}
