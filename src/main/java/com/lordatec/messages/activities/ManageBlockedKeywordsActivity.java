/*
 * Runs the blocked-keywords screen: onCreate wires the bar buttons and titles, then
 * BlockedKeywordsLoader reads the keywords and hands them to showKeywords, which builds a new
 * adapter each time. Export and import go through activity-result launchers, and an import adds to
 * the stored set and reloads the list through the same loader. The empty label follows the list,
 * both when it is shown and when onListEmpty is called.
 */
package com.lordatec.messages.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import app.blocklist.ActivityBindingFactory;
import app.common.EmptyStateListener;
import app.export.BlockedKeywordsAdapter;
import app.ui.ActionModeCallback;
import app.ui.BaseActivity;
import app.ui.BlockedKeywordsLoader;
import app.ui.KeywordsImportListener;
import app.ui.KeywordsLayoutRunnable;
import app.ui.ManageKeywordsClickListener;
import app.ui.binding.ManageBlockedKeywordsBinding;

import com.lordatec.messages.R;

import common.ContextExtensions;
import androidx.activity.result.ActivityResultLauncher;
import helpers.UserConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The blocked keywords (the "blocked_keywords" setting): the list with add, edit, copy and delete,
 * export and import.
 */
public final class ManageBlockedKeywordsActivity extends BaseActivity implements EmptyStateListener {
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 5));
    /**
     * Both launchers are registered while the activity is being constructed, as
     * registerForActivityResult requires this before the activity starts.
     */
    public final ActivityResultLauncher<String> exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument(), new KeywordsImportListener(this, 0));
    public final ActivityResultLauncher<String> importLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new KeywordsImportListener(this, 1));
    public int topPadding;

    public final ManageBlockedKeywordsBinding getBinding() {
        return (ManageBlockedKeywordsBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // The bar's padding from the layout, read before the insets listener is attached.
        topPadding = getBinding().topBar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().topBar, new KeywordsImportListener(this, 0));
        // A view above the top bar may take the insets, so the list goes below the bar here too.
        getBinding().topBar.post(new KeywordsLayoutRunnable(this, 0));
        getBinding().backButton.setOnClickListener(new ManageKeywordsClickListener(this, 2));
        getBinding().addKeywordButton.setOnClickListener(new ManageKeywordsClickListener(this, 0));
        getBinding().noBlockedKeywords.setOnClickListener(new ManageKeywordsClickListener(this, 1));
        getBinding().addButtonBlurLayout.setOnClickListener(new ManageKeywordsClickListener(this, 3));
        getBinding().title.setText(R.string.settings_blocked_keywords);
        getBinding().noBlockedKeywords.setText(R.string.no_blocked_keywords);
        new BlockedKeywordsLoader(this, 0).invoke();
    }

    // Shows the keywords read by BlockedKeywordsLoader.
    public final void showKeywords(ArrayList<String> keywords) {
        getBinding().keywordsHolder.setAdapter(new BlockedKeywordsAdapter(this, keywords, this, getBinding().keywordsHolder, new ActionModeCallback(this, 0)));
        // The empty label shows exactly when the loaded list is empty.
        com.lordatec.commons.ViewUtils.showIf(getBinding().noBlockedKeywords, keywords.isEmpty());
    }

    @Override
    public final void onListEmpty() {
        com.lordatec.commons.ViewUtils.showIf(getBinding().noBlockedKeywords, true);
    }

    // Adds each line of the text file as a keyword, then shows the list again.
    public final void importKeywords(Uri uri) throws java.io.IOException {
        UserConfig config = ContextExtensions.getConfig(this);
        Set<String> keywords = config.getBlockedKeywords();
        int before = keywords.size();
        // try-with-resources closes the reader and the stream even if reading fails; an
        // IOException then reaches the caller before setBlockedKeywords runs.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri), StandardCharsets.UTF_8))) {
            // Each line is trimmed, blank lines are skipped, and the set ignores a keyword that is
            // already in it.
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    keywords.add(line.trim());
                }
            }
        }
        config.setBlockedKeywords(keywords);
        // Example: with 3 stored keywords, a file holding "spam", a blank line and one keyword
        // already stored gives 4 and the imported message; a file of only known keywords leaves 3
        // and shows the failure message.
        ContextExtensions.showToast(this, keywords.size() > before ? R.string.blocklist_imported : R.string.importing_failed, 0);
        // Reloading builds the adapter again from the saved keywords.
        new BlockedKeywordsLoader(this, 0).invoke();
    }
}
