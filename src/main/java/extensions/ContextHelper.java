package extensions;

/** The Context helpers under the name the blocked-numbers screen calls them by; they live in KeywordStore. */
public final class ContextHelper extends common.KeywordStore {
}
