/*
 * Handles clicks on the new conversation screen, picked by kind. Kind 0 hides the keyboard and
 * closes the screen. Kind 1 checks the typed number and opens a conversation with it. Any other
 * kind calls handlePermission with 5 and an ItemStyle of kind 4 as the follow-up.
 */
package app.ui;

import android.view.View;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.NewConversationActivity;

import common.ContextExtensions;
import app.util.AppUtils;
import views.ViewFinder;

public final class NewConversationClickListener2 implements View.OnClickListener {
    public final int kind;
    public final NewConversationActivity activity;

    public NewConversationClickListener2(NewConversationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        NewConversationActivity activity = this.activity;
        switch (kind) {
            case 0:
                AppUtils.hideKeyboard(activity);
                activity.finish();
                return;
            case 1:
                String number = ViewFinder.getValue(activity.getBinding().numberInput);
                // A rejected number clears the input field and shows a long invalid_number toast,
                // and no conversation is opened.
                if (com.lordatec.commons.CursorUtils.isNotPhoneNumber(number)) {
                    activity.getBinding().numberInput.setText("");
                    ContextExtensions.showToast(activity, R.string.invalid_number, 1);
                    return;
                } else {
                    // The typed text is used unchanged as both the first and second arguments,
                    // with an empty string as the third.
                    activity.openConversation(number, number, "");
                    return;
                }
            default:
                activity.handlePermission(5, new ItemStyle(activity, 4));
                return;
        }
    }
}
