package extensions;

/** The Context helpers under the name the blocked-numbers screen calls them by; they live in ContextExtensions. */
public final class ContextHelper extends common.ContextExtensions {
}
