package app.database;

import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import java.util.ArrayList;

/** Kind 9: shows the keywords read in the background on the blocked-keywords screen. */
public final class UiTask implements Runnable {
    public final ManageBlockedKeywordsActivity activity;
    public final int kind;
    public final ArrayList<String> keywords;

    public UiTask(ManageBlockedKeywordsActivity activity, int kind, ArrayList<String> keywords) {
        this.activity = activity;
        this.kind = kind;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        activity.showKeywords(keywords);
    }
}
