/*
 * Opens ThreadActivity for the conversation item passed in, sending its thread id and title as the
 * thread_id and thread_title extras.
 */
package app.ui;

import android.content.Intent;

import com.lordatec.messages.activities.ThreadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.ConversationItem;

/**
 * Actions of the Home tab, by kind. 1: a tapped conversation opens its thread.
 */
public final class HomeFragmentAction implements Function1<Object, Unit> {
    public final HomeFragment fragment;
    public final int kind;

    public HomeFragmentAction(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be a ConversationItem; other types fail with a ClassCastException.
        ConversationItem conversation = (ConversationItem) obj;
        // requireContext throws if the fragment is not attached, so the tap must arrive while it
        // is.
        Intent intent = new Intent(fragment.requireContext(), ThreadActivity.class);
        intent.putExtra("thread_id", conversation.threadId);
        intent.putExtra("thread_title", conversation.title);
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
