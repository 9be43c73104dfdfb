package app.ui;

import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.commons.models.SimpleContact;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.models.RefreshEvent;
import common.KeywordStore;
import contacts.PhoneNumber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import messaging.BackgroundExecutor;

/**
 * A confirmed thread-screen dialog, by kind. 0: block the participants (names, as the question
 * showed them): each of their numbers goes into the system's blocked numbers, the lists reload
 * and the screen closes.
 */
public final class ThreadDialogCallback implements Function0<Unit> {
    public final int kind;
    public final ThreadActivity activity;
    public final ArrayList<String> names;

    public ThreadDialogCallback(int kind, ThreadActivity activity, ArrayList<String> names) {
        this.kind = kind;
        this.activity = activity;
        this.names = names;
    }

    @Override
    public final Unit invoke() {
        ArrayList<SimpleContact> participants = new ArrayList<>(activity.participants);
        BackgroundExecutor.execute(() -> {
            try {
                for (SimpleContact participant : participants) {
                    for (PhoneNumber number : participant.getPhoneNumbers()) {
                        KeywordStore.addBlockedNumber(activity, number.value);
                    }
                }
            } catch (Exception e) {
                activity.runOnUiThread(() -> KeywordStore.showError(activity, e));
                return Unit.INSTANCE;
            }
            EventBus.getDefault().post(new RefreshEvent());
            activity.runOnUiThread(activity::finish);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
