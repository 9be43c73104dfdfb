package app.ui;

import android.database.Cursor;
import android.provider.Telephony;
import android.text.TextUtils;

import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.activities.ConversationDetailsActivity;

import app.chat.bind.ContactsAdapter;
import app.tasks.ConversationLoader;
import contacts.PhoneNumber;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.DetailsHolder;

/**
 * The details screen's background work. Kind 2 reads the thread's numbers from its messages and
 * the contact name of each; any other kind shows what was read: the names as the title, and each
 * participant with name and number.
 */
public final class ConversationDetailsTask implements Function0<Unit> {
    public final ConversationDetailsActivity activity;
    public final int kind;

    public ConversationDetailsTask(ConversationDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 2: {
                LinkedHashSet<String> addresses = new LinkedHashSet<>();
                try (Cursor cursor = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.ADDRESS},
                        Telephony.Sms.THREAD_ID + " = ?", new String[]{String.valueOf(activity.threadId)}, Telephony.Sms.DATE)) {
                    while (cursor != null && cursor.moveToNext()) {
                        if (cursor.getString(0) != null) {
                            addresses.add(cursor.getString(0));
                        }
                    }
                }
                ArrayList<SimpleContact> participants = new ArrayList<>();
                for (String address : addresses) {
                    ArrayList<PhoneNumber> numbers = new ArrayList<>();
                    numbers.add(new PhoneNumber(address, 0, "", address));
                    participants.add(new SimpleContact(0, ConversationLoader.getContactName(activity, address), "", numbers));
                }
                activity.detailsHolder = new DetailsHolder(activity.threadId, participants);
                activity.runOnUiThread(() -> new ConversationDetailsTask(activity, 0).invoke());
                return Unit.INSTANCE;
            }
            default: {
                ArrayList<SimpleContact> participants = activity.detailsHolder.participants;
                ArrayList<String> names = new ArrayList<>();
                for (SimpleContact participant : participants) {
                    names.add(participant.getName());
                }
                activity.getBinding().titleText.setText(TextUtils.join(", ", names));
                activity.getBinding().conversationNumber.setText(participants.size() == 1 ? participants.get(0).getPhoneNumbers().get(0).value : "");
                activity.getBinding().participantsList.setAdapter(new ContactsAdapter(activity, participants, activity.getBinding().participantsList, contact -> Unit.INSTANCE));
                return Unit.INSTANCE;
            }
        }
    }
}
