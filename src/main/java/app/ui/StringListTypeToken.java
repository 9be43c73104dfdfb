/*
 * Gives Gson the full generic type List<? extends String> through subclassing.
 */
package app.ui;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
