/*
 * Task posted by ImportClickListener for an ImportFragment: action 0 makes the progress indicator
 * in its binding visible, and any other action dismisses the dialog.
 */
package app.export;

import app.ui.binding.DialogBinding;

import android.view.View;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressShowRunnable implements Runnable {
  public final int action;
  public final ImportFragment owner;


   public ProgressShowRunnable(ImportFragment importFragment, int action) {
     this.action = action;
     this.owner = importFragment;
   }


   @Override
   public final void run() {
     switch (this.action) {
       case 0:

         // binding is read when the task runs, not when it is posted.
         DialogBinding dialogBinding = this.owner.binding;

         View progressBar = (LinearProgressIndicator) dialogBinding.trailingView;
         progressBar.setVisibility(View.VISIBLE);
         
         break;
         
       default:

         this.owner.dismiss();
         break;
     }
   }
}
