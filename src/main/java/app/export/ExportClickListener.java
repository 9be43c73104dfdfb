/*
 * Handles clicks in the export dialog. Variant 0 saves both checkbox states to the shared
 * preferences, then checks the file name and either shows a toast or passes the name to the
 * fragment's callback. Every other variant dismisses the fragment. It reads the fragment's binding
 * and callback directly, so checkNotNull throws if a click arrives after onDestroyView has cleared
 * the binding.
 */
package app.export;

import android.view.View;

import app.ui.BaseActivity;
import app.ui.SettingsChangeHandler;
import app.ui.binding.ExportBinding;

import com.lordatec.messages.R;

import helpers.UserConfig;

import views.ViewFinder;

import common.ContextExtensions;

import app.files.MimeTypes;

import kotlin.jvm.internal.Intrinsics;

public final class ExportClickListener implements View.OnClickListener {
    // 0 confirms the export, any other value dismisses the dialog
    public final int variant;
    public final ExportDialogFragment fragment;

    public ExportClickListener(ExportDialogFragment exportDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = exportDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ExportDialogFragment exportDialogFragment = this.fragment;
                UserConfig config = exportDialogFragment.getPrefs();
                ExportBinding exportBinding = exportDialogFragment.binding;
                Intrinsics.checkNotNull(exportBinding);
                boolean isChecked = exportBinding.sms.isChecked();
                // The checkbox states are stored before the name is checked, so they persist even
                // when a toast rejects the name.
                config.prefs.edit().putBoolean("export_sms", isChecked).apply();
                UserConfig settings = exportDialogFragment.getPrefs();
                ExportBinding exportBinding2 = exportDialogFragment.binding;
                Intrinsics.checkNotNull(exportBinding2);
                settings.prefs.edit().putBoolean("export_mms", exportBinding2.mms.isChecked()).apply();
                ExportBinding exportBinding3 = exportDialogFragment.binding;
                Intrinsics.checkNotNull(exportBinding3);
                String fileName = ViewFinder.getText(exportBinding3.etFilename);
                // An empty name gets its own toast (filename_cant_be_empty). A non-empty name that
                // MimeTypes.isValid rejects gets filename_invalid instead, and only an accepted
                // name reaches the callback.
                if (fileName.length() == 0) {
                    ContextExtensions.showToast((BaseActivity) exportDialogFragment.getHostActivity(), R.string.filename_cant_be_empty, 0);
                } else if (MimeTypes.isValid(fileName)) {
                    SettingsChangeHandler settingsChangeHandler = exportDialogFragment.callback;
                    // With no callback set, an accepted name goes nowhere. The dialog is not
                    // dismissed on this path in any case.
                    if (settingsChangeHandler != null) {
                        settingsChangeHandler.invoke(fileName);
                    }
                } else {
                    ContextExtensions.showToast((BaseActivity) exportDialogFragment.getHostActivity(), R.string.filename_invalid, 0);
                }
                return;
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
