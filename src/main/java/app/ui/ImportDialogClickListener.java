package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import common.ContextExtensions;
import kotlin.text.StringsKt;

/**
 * OK handler for the dialog that asks how many contacts to add and how many messages to create for
 * each.
 */
public final class ImportDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText countInput;
    public final EditText intervalInput;
    public final BaseActivity sheet;
    public final SettingsFragment fragment;

    public ImportDialogClickListener(EditText editText_count, EditText editText_interval, BaseActivity baseActivity, SettingsFragment settingsFragment) {
        this.countInput = editText_count;
        this.intervalInput = editText_interval;
        this.sheet = baseActivity;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Integer mCompare = StringsKt.toIntOrNull(countInput.getText().toString());
        // Empty or non-numeric input falls back to 10 contacts and 5 messages each. An explicit 0
        // or a negative number is rejected below instead.
        int count = mCompare != null ? mCompare : 10;

        mCompare = StringsKt.toIntOrNull(intervalInput.getText().toString());
        int interval = mCompare != null ? mCompare : 5;

        SettingsFragment fragment = this.fragment;
        if (count <= 0 || interval <= 0) {
            ContextExtensions.toast(0, fragment.requireContext(), "Vui l\u00f2ng nh\u1eadp s\u1ed1 h\u1ee3p l\u1ec7");
        } else {
            BaseActivity baseActivity = sheet;
            // Generation starts only from ContactsPermissionCallback, once handlePermission
            // reports the result.
            baseActivity.handlePermission(6, new ContactsPermissionCallback(fragment, count, interval, baseActivity));
        }
    }
}
