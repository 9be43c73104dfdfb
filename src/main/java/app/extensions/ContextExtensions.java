package app.extensions;

/** The Context helpers under the name the keywords list calls them by; they live in KeywordStore. */
public final class ContextExtensions extends common.KeywordStore {
}
