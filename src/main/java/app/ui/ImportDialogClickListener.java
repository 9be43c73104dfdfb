/*
 * Reads two numbers from an import dialog's fields when its button is clicked. If both are
 * positive, it calls the activity's handlePermission(6, …) with a ContactsPermissionCallback that
 * carries them.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import common.ContextExtensions;
import kotlin.text.StringsKt;

public final class ImportDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText countInput;
    public final EditText perContactInput;
    public final BaseActivity activity;
    public final SettingsFragment fragment;

    public ImportDialogClickListener(EditText countInput, EditText perContactInput, BaseActivity activity, SettingsFragment fragment) {
        this.countInput = countInput;
        this.perContactInput = perContactInput;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Integer parsed = StringsKt.toIntOrNull(countInput.getText().toString());
        // Blank or non-numeric text falls back to 10. A typed 0 or negative number is kept and
        // rejected below.
        int count = parsed != null ? parsed : 10;

        parsed = StringsKt.toIntOrNull(perContactInput.getText().toString());
        // Uses the same fallback rule with 5 as the default, e.g. an empty first field and "3"
        // give count 10 and perContact 3.
        int perContact = parsed != null ? parsed : 5;

        SettingsFragment fragment = this.fragment;
        // Zero or negative values only show an error toast and request nothing.
        if (count <= 0 || perContact <= 0) {
            ContextExtensions.toast(0, fragment.requireContext(), "Vui l\u00f2ng nh\u1eadp s\u1ed1 h\u1ee3p l\u1ec7");
        } else {
            BaseActivity baseActivity = activity;
            baseActivity.handlePermission(6, new ContactsPermissionCallback(fragment, count, perContact, baseActivity));
        }
    }
}
