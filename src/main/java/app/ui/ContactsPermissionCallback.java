/*
 * Receives the outcome of a permission request made before importing contacts and either starts
 * the import or reports that it cannot go on. When granted, it shows a toast with the contact
 * count and the product count × perContact, then runs ContactsImportTask in the background with
 * the same counts and activity. When refused, it only shows a toast.
 */
package app.ui;

import android.content.Context;

import common.ContextExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.BackgroundExecutor;

public final class ContactsPermissionCallback implements Function1<Boolean, Unit> {
    public final SettingsFragment fragment;
    public final int count;
    public final int perContact;
    public final BaseActivity activity;

    public ContactsPermissionCallback(SettingsFragment fragment, int count, int perContact, BaseActivity activity) {
        this.fragment = fragment;
        this.count = count;
        this.perContact = perContact;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        SettingsFragment fragment = this.fragment;
        if (granted) {
            Context context = fragment.requireContext();
            int count = this.count;
            int perContact = this.perContact;
            // The second number shown is count * perContact, e.g. 10 contacts with 5 each gives
            // 50.
            ContextExtensions.toast(0, context, "\u0110ang th\u00eam " + count + " contacts v\u00e0 " + (count * perContact) + " tin nh\u1eafn m\u1eabu\u2026");
            // The task gets the host activity captured when the dialog was clicked, not one looked
            // up from the fragment.
            BackgroundExecutor.runInBackground(new ContactsImportTask(fragment, count, perContact, activity));
        } else {
            ContextExtensions.toast(0, fragment.requireContext(), "C\u1ea7n quy\u1ec1n WRITE_CONTACTS \u0111\u1ec3 th\u00eam contacts");
        }
        return Unit.INSTANCE;
    }
}
