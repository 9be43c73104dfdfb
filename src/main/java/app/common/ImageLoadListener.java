/*
 * Applies a value to a target on the UI thread, by kind; kinds other than 21 do nothing.
 */
package app.common;

import app.chat.bind.ConversationAdapter;

import java.util.HashMap;

/** UI-thread work chosen by kind. 21: hands the drafts to the conversation list and rebinds it. */
public final class ImageLoadListener implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public ImageLoadListener(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                {
                    ConversationAdapter adapter = (ConversationAdapter) this.target;
                    // The new map is stored whole and every row is rebound, since any
                    // conversation's draft may have changed.
                    adapter.drafts = (HashMap<Long, String>) this.value;
                    adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
