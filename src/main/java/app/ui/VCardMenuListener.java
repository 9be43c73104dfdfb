/*
 * Turns a toolbar item click into an intent launch for the held URI, or declines the click.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.VCardViewerActivity;

import common.ContextExtensions;

/** Kind 1 is the vCard viewer's toolbar menu: "add to contacts" hands the file to the contacts app. */
public final class VCardMenuListener implements Toolbar.OnMenuItemClickListener {
    public final VCardViewerActivity activity;
    public final int kind;
    public final Uri uri;

    public VCardMenuListener(VCardViewerActivity activity, int kind, Uri uri) {
        this.activity = activity;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any kind other than 1 handles no items.
        switch (kind) {
            case 1:
                // Returning false leaves the click unhandled, so other handlers can take it.
                if (item.getItemId() != R.id.add_contacts) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "text/x-vcard");
                // Grants the receiving app read access to the URI, which it may otherwise lack.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ContextExtensions.launchIntent(activity, intent);
                return true;
            default:
                return false;
        }
    }
}
