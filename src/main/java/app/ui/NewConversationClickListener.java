/*
 * Click handler for MainActivity that hides the soft keyboard and then starts
 * NewConversationActivity from that activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lordatec.messages.activities.MainActivity;
import com.lordatec.messages.activities.NewConversationActivity;

import app.util.AppUtils;

public final class NewConversationClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public NewConversationClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Case 0 and the default run the same steps, so the mode value has no effect on what a
        // click does.
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                AppUtils.hideKeyboard(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, NewConversationActivity.class));
                break;
            }
            default: {
                MainActivity mainActivity = this.activity;
                AppUtils.hideKeyboard(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, NewConversationActivity.class));
                break;
            }
        }
    }
}
