/*
 * Handles vCard viewer callbacks, picked by kind. Kind 0 takes the list of parsed properties and
 * hands it unchanged to UiTask kind 19 on the UI thread. Any other kind reacts to a tapped item
 * and looks only at ContactRecipient items, using their property type and value.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.VCardViewerActivity;
import com.lordatec.messages.models.ContactRecipient;

import common.ContextExtensions;
import app.database.UiTask;
import app.util.AppUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class VCardActionHandler implements Function1 {
    public final int kind;
    public final VCardViewerActivity activity;

    public VCardActionHandler(VCardViewerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                List props = (List) p;
                Intrinsics.checkNotNullParameter(props, "it");
                // runOnUiThread runs the task at once when the caller is already on the UI thread,
                // and otherwise queues it there.
                activity.runOnUiThread(new UiTask(activity, 19, props));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(p, "item");
                // Items that are not a ContactRecipient fall through to the return without any
                // effect.
                ContactRecipient contactRecipient = (p instanceof ContactRecipient ? (ContactRecipient) p : null);
                if (contactRecipient != null) {
                    ezvcard.property.VCardProperty property = contactRecipient.property;
                    String address = contactRecipient.value;
                    // A property.Telephone entry opens the dialer and a property.Email entry opens an email
                    // compose screen. Any other property type does nothing.
                    if (property instanceof ezvcard.property.Telephone) {
                        Intrinsics.checkNotNullParameter(address, "<this>");
                        // normalizeNumber removes formatting characters; for example, "(555)
                        // 123-4567" becomes "5551234567", and a leading plus is kept.
                        String number = PhoneNumberUtils.normalizeNumber(address);
                        Intrinsics.checkNotNullExpressionValue(number, "normalizePhoneNumber(...)");
                        AppUtils.hideKeyboard(activity);
                        // ACTION_DIAL only fills in the dialer, so no call is placed and no call
                        // permission is needed.
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.fromParts("tel", number, null));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ContextExtensions.showToast(activity, R.string.no_phone_app, 0);
                        } catch (Exception error) {
                            ContextExtensions.showErrorToast(activity, error);
                        }
                    } else if (property instanceof ezvcard.property.Email) {
                        Intrinsics.checkNotNullParameter(address, "recipient");
                        Intent emailIntent = new Intent("android.intent.action.SENDTO");
                        // Uri.fromParts encodes the address as the scheme-specific part of the
                        // mailto URI, so characters such as spaces are escaped instead of breaking
                        // it.
                        emailIntent.setData(Uri.fromParts("mailto", address, null));
                        ContextExtensions.launchIntent(activity, emailIntent);
                    }
                }
                return unit;
        }
    }
}
