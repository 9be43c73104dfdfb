/*
 * Reads every card from the vCard at uri and flattens each card into ContactRecipient entries: its
 * formatted name first, then each telephone, then each e-mail. On any failure it shows an error
 * toast on the UI thread. The callback is always called with whatever entries were collected.
 */
package app.blocklist;

import com.lordatec.messages.activities.VCardViewerActivity;
import com.lordatec.messages.models.ContactRecipient;

import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.Telephone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 12 reads the vCard file off the UI thread: each contact's name, numbers and e-mails, in file order. */
public final class VCardLoader implements Function0<Unit> {
    public final VCardViewerActivity activity;
    public final Uri uri;
    public final Function1 callback;
    public final int kind;

    public VCardLoader(VCardViewerActivity activity, Uri uri, Function1 callback, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        List<ContactRecipient> items = new ArrayList<>();
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            for (VCard card : Ezvcard.parse(input).all()) {
                // A card without a formatted name adds only its numbers and e-mails.
                if (card.getFormattedName() != null) {
                    items.add(new ContactRecipient(card.getFormattedName(), card.getFormattedName().getValue()));
                }
                for (Telephone telephone : card.getTelephoneNumbers()) {
                    // Each entry pairs the property object with its text.
                    items.add(new ContactRecipient(telephone, telephone.getText()));
                }
                for (Email email : card.getEmails()) {
                    items.add(new ContactRecipient(email, email.getValue()));
                }
            }
        } catch (Exception e) {
            // Toasts need the UI thread. e is effectively final, so the lambda can capture it.
            activity.runOnUiThread(() -> common.ContextExtensions.showErrorToast(activity, e));
        }
        // Runs after a failure too, on this background thread. If opening or parsing fails the
        // list is empty, because the cards are parsed before any entry is added.
        callback.invoke(items);
        return Unit.INSTANCE;
    }
}
