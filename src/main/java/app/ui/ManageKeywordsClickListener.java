/*
 * Handles clicks on the blocked keywords screen, picked by kind. Kinds 0 and 1 both open an empty
 * KeywordDialog with a list reload as its callback. Kind 2 closes the activity. Any other kind
 * shows the keywords popup menu anchored at the clicked view, and ExportMenuItemListener kind 1
 * handles its items.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import app.blocklist.ExportMenuItemListener;
import app.dialogs.KeywordDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ManageKeywordsClickListener implements View.OnClickListener {
    public final int kind;
    public final ManageBlockedKeywordsActivity activity;

    public ManageKeywordsClickListener(ManageBlockedKeywordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        ManageBlockedKeywordsActivity activity = this.activity;
        switch (kind) {
            case 0:
                new KeywordDialog(activity, null, new BlockedKeywordsLoader(activity, 0));
                return;
            case 1:
                new KeywordDialog(activity, null, new BlockedKeywordsLoader(activity, 0));
                return;
            case 2:
                activity.finish();
                return;
            default:
                // The popup needs a real anchor, so a null view fails here with a
                // NullPointerException before any menu is built.
                Intrinsics.checkNotNull(it);
                PopupMenu popup = new PopupMenu(activity, it);
                popup.getMenuInflater().inflate(R.menu.keywords_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new ExportMenuItemListener(activity, 1));
                popup.show();
                return;
        }
    }
}
