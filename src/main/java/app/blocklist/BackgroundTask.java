package app.blocklist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import messaging.MessagingRepository;

/**
 * Background work chosen by kind. 9: loads the phone's contacts through the repository and hands
 * them to the callback.
 */
public final class BackgroundTask implements Function0<Object> {
    public final Object source;
    public final int kind;
    public final Object target;

    public BackgroundTask(Object source, int kind, Object target) {
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        ((Function1) target).invoke(((MessagingRepository) source).getAvailableContacts());
        return Unit.INSTANCE;
    }
}
