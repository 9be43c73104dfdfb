/*
 * Click handler for ThreadCustomizationActivity's four option views. Modes 0 to 3 give the
 * matching option one fixed background resource and pass the other three to the activity's static
 * setDimmed, so after any such click exactly one option looks chosen. For example, mode 2 marks
 * the third option and dims the first, second and fourth. Any other mode hides the keyboard and
 * closes the activity.
 */
package app.ui;

import android.view.View;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import app.util.AppUtils;

public final class ThemeSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final ThreadCustomizationActivity activity;

    public ThemeSelectionClickListener(ThreadCustomizationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Every case uses this same resource id for the chosen option, so changing the
                // highlight means changing all four cases.
                this.activity.getBinding().firstOption.setBackgroundResource(2131231302);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().secondOption);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().thirdOption);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().fourthOption);
                break;
            case 1:
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().firstOption);
                this.activity.getBinding().secondOption.setBackgroundResource(2131231302);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().thirdOption);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().fourthOption);
                break;
            case 2:
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().firstOption);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().secondOption);
                this.activity.getBinding().thirdOption.setBackgroundResource(2131231302);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().fourthOption);
                break;
            case 3:
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().firstOption);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().secondOption);
                ThreadCustomizationActivity.setDimmed(this.activity.getBinding().thirdOption);
                this.activity.getBinding().fourthOption.setBackgroundResource(2131231302);
                break;
            default:
                // The keyboard is hidden before finish is called, the same order
                // NewConversationClickListener uses before starting a screen.
                AppUtils.hideKeyboard(this.activity);
                this.activity.finish();
                break;
        }
    }
}
