/*
 * Receives window insets for the details content view and sets its top padding to the activity's
 * base top padding plus the status bar height, keeping the other sides as they are.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.binding.ConversationDetailsBinding;

import com.lordatec.messages.activities.ConversationDetailsActivity;

/** Keeps the details content below the status bar: kind 0 pads its top by the bar's height. */
public final class ConversationInsetsListener implements OnApplyWindowInsetsListener {
    public final ConversationDetailsActivity activity;
    public final int kind;
    public final ConversationDetailsBinding binding;

    public ConversationInsetsListener(ConversationDetailsActivity activity, int kind, ConversationDetailsBinding binding) {
        this.activity = activity;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // Starting from basePaddingTop, not the view's current top padding, keeps repeated inset
        // passes from stacking. Base 16 and bar 24 give 40 every time, not 40 and then 64.
        view.setPadding(view.getPaddingLeft(), activity.basePaddingTop + top, view.getPaddingRight(), view.getPaddingBottom());
        // The insets are returned as received, not consumed.
        return insets;
    }
}
