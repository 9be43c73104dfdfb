package app.ui;

import android.database.Cursor;
import android.provider.Telephony;

import com.lordatec.messages.activities.ConversationDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.DetailsHolder;

/**
 * The details screen's background work. Kind 2 reads the thread's number from its messages and
 * shows it; any other kind shows what was read.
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
                String address = "";
                try (Cursor cursor = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.ADDRESS},
                        Telephony.Sms.THREAD_ID + " = ?", new String[]{String.valueOf(activity.threadId)}, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        address = cursor.getString(0);
                    }
                }
                activity.detailsHolder = new DetailsHolder(activity.threadId, address);
                activity.runOnUiThread(() -> new ConversationDetailsTask(activity, 0).invoke());
                return Unit.INSTANCE;
            }
            default:
                activity.getBinding().titleText.setText(activity.detailsHolder.address);
                activity.getBinding().conversationNumber.setText(activity.detailsHolder.address);
                return Unit.INSTANCE;
        }
    }
}
