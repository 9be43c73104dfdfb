/*
 * Carries a list loaded off the UI thread to a screen and shows it there when run. Kind 9 hands
 * the list to the keywords screen as strings; every other kind binds it to the vCard viewer's
 * list.
 */
package app.database;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;
import com.lordatec.messages.activities.VCardViewerActivity;

import app.chat.bind.VCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Work handed to the UI thread, by kind. 9 shows the keywords read in the background on the
 * blocked-keywords screen; 19 shows a vCard's parsed rows in the viewer's list.
 */
public final class UiTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final List items;

    public UiTask(Activity activity, int kind, List items) {
        this.activity = activity;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        // Any kind other than 9 takes the vCard branch, so the activity must then be a
        // VCardViewerActivity or the cast throws.
        switch (kind) {
            case 9:
                ((ManageBlockedKeywordsActivity) activity).showKeywords((ArrayList<String>) items);
                return;
            default:
                VCardViewerActivity viewer = (VCardViewerActivity) activity;
                viewer.getBinding().vcardList.setLayoutManager(new LinearLayoutManager(viewer));
                viewer.getBinding().vcardList.setAdapter(new VCardAdapter(viewer, items));
        }
    }
}
