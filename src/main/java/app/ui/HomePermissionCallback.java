/*
 * Receives the outcome of the SMS permission request: the Home fragment loads its cached
 * conversations, or the host activity closes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the Home tab's SMS permission (13): granted loads the conversations, denied
 * finishes the host activity.
 */
public final class HomePermissionCallback implements Function1<Boolean, Unit> {
    public final BaseActivity activity;
    public final HomeFragment fragment;
    public final int kind;

    public HomePermissionCallback(BaseActivity activity, HomeFragment fragment, int kind) {
        this.activity = activity;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // The conversation list loads only on a granted answer; any other answer ends the
        // activity.
        if (granted) {
            fragment.loadCachedConversations();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
