/*
 * Bundles the values every thread row is bound with into one immutable holder, built once per
 * adapter and handed to each row's binder so rows need not look them up again.
 */
package app.chat.bind;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.Set;

/** What every thread row is bound with: text size (px) and colours, the selection and the widest image. */
public final class ItemStyle {
    public final Context activity;
    public final LayoutInflater inflater;
    public final float textSize;
    public final int textColor;
    public final int indicatorColor;
    public final boolean showDetails;
    /**
     * The set passed in is kept as is, not copied, so changes made to that set object show in
     * later binds.
     */
    public final Set<Integer> selectedIds;
    /**
     * Width limit in pixels; ThreadAdapter passes 60% of the screen width, e.g. 648 for a 1080 px
     * wide screen.
     */
    public final float maxWidth;

    public ItemStyle(Context activity, LayoutInflater inflater, float textSize, int textColor, int indicatorColor, boolean showDetails, Set<Integer> selectedIds, float maxWidth) {
        this.activity = activity;
        this.inflater = inflater;
        this.textSize = textSize;
        this.textColor = textColor;
        this.indicatorColor = indicatorColor;
        this.showDetails = showDetails;
        this.selectedIds = selectedIds;
        this.maxWidth = maxWidth;
    }
}
