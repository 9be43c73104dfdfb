/*
 * Click handler for a BlurStyleDialog: it passes a value derived from its action to the dialog's
 * listener and then always dismisses the dialog.
 */
package app.export;

import app.ui.SettingsChangeHandler;

import android.view.View;

public final class ThemeSelectClickListener implements View.OnClickListener {
  public final int action;
  public final BlurStyleDialog owner;

   public ThemeSelectClickListener(BlurStyleDialog blurStyleDialog, int id) {
     this.action = id;
     this.owner = blurStyleDialog;
   }


   @Override
   public final void onClick(View view) {
     int i = this.action;
     BlurStyleDialog blurStyleDialog = this.owner;
     // Action 0 sends 1 and action 1 sends 2, while any other action, for example 2 or 7, sends 3.
     // A null listener is skipped, but the dialog is still dismissed.
     switch (i) {
       case 0:
         SettingsChangeHandler listener = blurStyleDialog.listener;
         if (listener != null) {
           listener.invoke(1);
         }
         blurStyleDialog.dismiss();
         break;
         
       case 1:
         SettingsChangeHandler listener2 = blurStyleDialog.listener;
         if (listener2 != null) {
           listener2.invoke(2);
         }
         blurStyleDialog.dismiss();
         break;
         
       default:
         SettingsChangeHandler listener3 = blurStyleDialog.listener;
         if (listener3 != null) {
           listener3.invoke(3);
         }
         blurStyleDialog.dismiss();
         break;
     }
   }
}
