/*
 * Pages implement this to react when they become, or stop being, the visible page.
 */
package app.pages;

/** A pager page that is told when it becomes, or stops being, the current page. */
public interface PagerPage {
    void onSelectionChanged(boolean selected);
}
