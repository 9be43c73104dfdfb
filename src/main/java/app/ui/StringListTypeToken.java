package app.ui;

import java.util.List;

/**
 * Declares no members; it exists only to fix the type argument List<? extends String>.
 */
public final class StringListTypeToken extends o4.a_2<List<? extends String>> {
}
