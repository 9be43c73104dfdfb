/*
 * Shows an input for one keyword and, when confirmed, writes the updated keyword set back to the
 * config and then runs the callback. Passing a keyword edits it; passing null adds a new one.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.messages.R;

import common.ContextExtensions;
import dialogs.BlocklistDialog;
import helpers.UserConfig;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/** Adds a blocked keyword, or replaces the given one, then runs the callback; an empty keyword is refused. */
public final class KeywordDialog {
    public final AlertDialog dialog;
    public final EditText input;

    public KeywordDialog(Activity activity, String keyword, Function0<?> callback) {
        input = new EditText(activity);
        input.setHint(R.string.enter_a_keyword);
        input.setText(keyword != null ? keyword : "");
        dialog = BlocklistDialog.show(activity, input, () -> {
            String text = input.getText().toString().trim();
            // The trimmed text is checked, so input of spaces alone counts as empty; false reports
            // the keyword as refused.
            if (text.isEmpty()) {
                ContextExtensions.showToast(activity, R.string.keyword_cant_be_empty, 0);
                return false;
            }
            UserConfig config = ContextExtensions.getConfig(activity);
            Set<String> keywords = config.getBlockedKeywords();
            // Removing the old keyword first makes an edit replace it; an edit that keeps the same
            // text removes it and adds it back, leaving the set unchanged.
            if (keyword != null) {
                keywords.remove(keyword);
            }
            keywords.add(text);
            // Written back through the setter before the callback runs, so a caller that reloads
            // its list reads the new set.
            config.setBlockedKeywords(keywords);
            callback.invoke();
            return true;
        });
    }
}
