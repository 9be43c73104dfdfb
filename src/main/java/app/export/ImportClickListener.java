/*
 * Handles clicks in the import dialog, branching on the action fixed at construction: 0 starts an
 * import and any other value closes the dialog. Starting needs at least one checkbox ticked. It
 * then saves both choices, locks the controls, posts ProgressShowRunnable to show the progress bar
 * and hands an ActionRunner to BackgroundExecutor. That branch reads the owner's binding at click
 * time, and binding is non-null only between ImportFragment.onCreateView and onDestroyView.
 */
package app.export;

import app.ui.BaseActivity;
import app.ui.binding.DialogBinding;

import common.ContextExtensions;
import helpers.UserConfig;

import messaging.BackgroundExecutor;

import app.blocklist.ActionRunner;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lordatec.commons.views.MyAppCompatCheckbox;

public final class ImportClickListener implements View.OnClickListener {
  public final int action;
  public final ImportFragment owner;


   public ImportClickListener(ImportFragment importFragment, int action) {
     this.action = action;
     this.owner = importFragment;
   }

   @Override
   public final void onClick(View view) {
     int type = this.action;
     ImportFragment fragment = this.owner;
     switch (type) {
       case 0:
         DialogBinding dialogBinding = fragment.binding;
         // The second box is tested only when the first is clear, so the toast and return happen
         // only when both are unticked, before anything is saved or disabled.
         if (!((MyAppCompatCheckbox) dialogBinding.title).isChecked()) {
           dialogBinding = fragment.binding;
           if (!((MyAppCompatCheckbox) dialogBinding.secondRow).isChecked()) {
             ContextExtensions.showToast((BaseActivity) fragment.requireActivity(), 2131886954, 0);
             return;
           }
         }
         // Both choices are stored before the work starts. smsCheckbox maps to import_sms and
         // mmsCheckbox to import_mms, the same keys ImportFragment reads.
         UserConfig config = ContextExtensions.getConfig((BaseActivity) fragment.requireActivity());
         boolean importSms = ((MyAppCompatCheckbox) fragment.binding.title).isChecked();
         config.prefs.edit().putBoolean("import_sms", importSms).apply();
         UserConfig settings = ContextExtensions.getConfig((BaseActivity) fragment.requireActivity());
         boolean importMms = ((MyAppCompatCheckbox) fragment.binding.secondRow).isChecked();
         settings.prefs.edit().putBoolean("import_mms", importMms).apply();
         
         View importView = fragment.binding.rootView;
         importView.setClickable(false);
         importView.setFocusable(false);

         MyAppCompatCheckbox[] checkboxes = new MyAppCompatCheckbox[]{((MyAppCompatCheckbox) fragment.binding.secondRow), ((MyAppCompatCheckbox) fragment.binding.title)};
         MaterialButton[] buttons = new MaterialButton[]{(MaterialButton) fragment.binding.cancelButton, (MaterialButton) fragment.binding.firstRow};
         
         // Indexes 0 and 1 pick the checkboxes and 2 and 3 pick buttons[i - 2]. For example, i = 3
         // gives firstRow, the button that started this click, so disabling it keeps it from
         // starting a second run.
         for (int i = 0; i < 4; ++i) {
           TextView control = i < 2 ? checkboxes[i] : buttons[i - 2];
           control.setEnabled(false);
           ((View) control).setAlpha(0.5f);
         }
         
         // color of the progress indicator
         ((com.google.android.material.progressindicator.LinearProgressIndicator) fragment.binding.trailingView).setIndicatorColor(com.lordatec.commons.ThemeColors.getPrimaryColor((BaseActivity) fragment.requireActivity()));
         // View.post defers the runnable to the UI thread's queue, so the indicator appears after
         // this handler returns.
         fragment.binding.trailingView.post(new ProgressShowRunnable(fragment, 0));
         
         ContextExtensions.showToast((BaseActivity) fragment.requireActivity(), 2131886598, 0);
         BackgroundExecutor.execute(new ActionRunner(18, fragment));
         break;

       default:
         fragment.dismiss();
         break;
     }
   }
}
