/*
 * Makes the bottom-sheet lifecycle hooks final and forwards them to two-argument and one-argument
 * versions without the saved-state Bundle, so subclasses override only those. onCreateDialog keeps
 * the created dialog in a field for later use.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's bottom sheets: subclasses build their view in onCreateView(inflater, container) and
 * wire it in onViewCreated(view).
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The default returns null, so the sheet has no content view unless a subclass overrides
        // this.
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The framework's own onViewCreated runs before the subclass hook.
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    public final Activity getHostActivity() {
        return requireActivity();
    }

    public final void dismissDialog() {
        dismiss();
    }
}
