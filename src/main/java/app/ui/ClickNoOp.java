/*
 * A click listener that ignores every click, so a view stays clickable with no effect; kind is
 * only stored.
 */
package app.ui;

import android.view.View;

/** Kind 1: a click that does nothing (the customization header's action buttons). */
public final class ClickNoOp implements View.OnClickListener {
    public final int kind;

    public ClickNoOp(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
