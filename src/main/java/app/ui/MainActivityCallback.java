/*
 * Implements the steps of the main activity's permission chain and several of its UI callbacks as
 * one Function1, choosing the behavior by callbackType. Types 0 and 1 each call handlePermission
 * for the next step and finish the activity on refusal, type 2 completes setup, and type 3 reacts
 * to an optional result. Types 4 and 5 open a thread screen, and any other value handles search
 * text. The argument is a Boolean for 0, 1 and 3, a SearchResult for 4, a ConversationItem for 5
 * and a String otherwise; a different type fails the cast, and type 2 ignores it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lordatec.messages.activities.MainActivity;
import com.lordatec.messages.activities.ThreadActivity;

import org.greenrobot.eventbus.EventBus;

import app.blocklist.CallbackAdapter;
import app.blocklist.ActivityRunnable;
import app.dialogs.PermissionRequiredDialog;
import app.listeners.ActivityAction;
import app.models.SearchResult;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.BackgroundExecutor;
import models.ConversationItem;

public final class MainActivityCallback implements Function1 {
    public final int callbackType;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    // Each callbackType is a separate callback sharing this class
    @Override
    public final Object invoke(Object obj) {
        int i = callbackType;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = activity;
        switch (i) {
            case 0:
                boolean granted = (Boolean) obj;
                if (granted) {
                    // Granting chains to the next step: handlePermission(14) with type 1, whose
                    // grant then calls handlePermission(5) with type 2.
                    mainActivity.handlePermission(14, new MainActivityCallback(mainActivity, 1));
                } else {
                    mainActivity.finish();
                }
                return unit;
            case 1:
                boolean permissionGranted = (Boolean) obj;
                if (permissionGranted) {
                    mainActivity.handlePermission(5, new MainActivityCallback(mainActivity, 2));
                } else {
                    mainActivity.finish();
                }
                return unit;
            case 2:
                MainActivityCallback mainActivityCallback = new MainActivityCallback(mainActivity, 3);
                // When hasPermissions() is false, the optional request is skipped and type 3 runs
                // with TRUE, which shows no dialog.
                if (!BackgroundExecutor.hasPermissions()) {
                    mainActivityCallback.invoke(Boolean.TRUE);
                } else {
                    mainActivity.handlePermission(17, new CallbackAdapter(0, mainActivityCallback));
                }
                // Runs right after the optional request is issued, without waiting for its result.
                mainActivity.onPermissionsReady();
                EventBus eventBus = EventBus.getDefault();
                mainActivity.eventBus = eventBus;
                try {
                    // EventBus throws when the activity is already subscribed; that exception is
                    // ignored here.
                    eventBus.register(mainActivity);
                } catch (Exception e) {
                }
                return unit;
            case 3:
                boolean optionalPermissionGranted = (Boolean) obj;
                if (!optionalPermissionGranted) {
                    new PermissionRequiredDialog(mainActivity, 2131886144, new ActivityAction(mainActivity, 1));
                }
                return unit;
            case 4:
                AppUtils.hideKeyboard(mainActivity);
                Intent intent = new Intent(mainActivity, ThreadActivity.class);
                SearchResult searchResult = (SearchResult) obj;
                intent.putExtra("thread_id", searchResult.threadId);
                intent.putExtra("thread_title", searchResult.title);
                intent.putExtra("searched_message_id", searchResult.messageId);
                mainActivity.startActivity(intent);
                return unit;
            case 5:
                Intent threadIntent = new Intent(mainActivity, ThreadActivity.class);
                ConversationItem threadSummary = (ConversationItem) obj;
                threadIntent.putExtra("thread_id", threadSummary.threadId);
                threadIntent.putExtra("thread_title", threadSummary.title);
                mainActivity.startActivity(threadIntent);
                return unit;
            default:
                String text = (String) obj;
                if (text.length() > 0) {
                    // Fades the search holder in over 150 ms only when it is not already fully
                    // opaque.
                    if (mainActivity.getBinding().searchHolder.getAlpha() < 1.0f) {
                        View view = mainActivity.getBinding().searchHolder;
                        view.animate().alpha(1.0f).setDuration(150L).withStartAction(new ActivityRunnable(2, view)).start();
                    }
                } else {
                    mainActivity.hideSearchResults();
                }
                // Runs for both empty and non-empty text.
                mainActivity.searchTextChanged(text, false);
                return unit;
        }
    }
}
