/*
 * Ranks SimpleContact results by whether the name begins with searchString, ignoring case; all
 * other pairs count as equal.
 */
package app.ui;

import com.lordatec.commons.models.SimpleContact;

import java.util.Comparator;

/** Orders search results: contacts whose name starts with the search text come first. */
public final class SearchComparator implements Comparator<Object> {
    public final String searchString;
    public final int kind;

    public SearchComparator(String searchString, int kind) {
        this.searchString = searchString;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // regionMatches with ignoreCase true checks the first searchString.length() characters; a
        // name shorter than the search text gives false.
        boolean firstStarts = ((SimpleContact) first).getName().regionMatches(true, 0, searchString, 0, searchString.length());
        boolean secondStarts = ((SimpleContact) second).getName().regionMatches(true, 0, searchString, 0, searchString.length());
        // The arguments are reversed so that a match sorts first: search "an" with Anna and Joan
        // gives compare(false, true) = -1, putting Anna ahead. Equal flags give 0, so a stable
        // sort keeps their earlier order. An empty search makes every pair equal.
        return Boolean.compare(secondStarts, firstStarts);
    }
}
