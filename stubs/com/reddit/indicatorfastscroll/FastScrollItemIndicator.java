// Stand-in for reddit's indicator-fast-scroll (not served): one indicator.
package com.reddit.indicatorfastscroll;

/**
 * Stand-in for reddit's indicator-fast-scroll (not served by any registry): one indicator of the
 * fast scroller, a text such as a section letter.
 */
public class FastScrollItemIndicator {
    /**
     * Text only; the library also has icon indicators.
     */
    public final String text;

    public FastScrollItemIndicator(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FastScrollItemIndicator && ((FastScrollItemIndicator) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
