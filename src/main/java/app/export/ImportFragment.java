/*
 * Dialog with two checkboxes backed by the import_sms and import_mms preferences and two buttons
 * whose clicks go to ImportClickListener. onCreateView inflates the layout, verifies its required
 * children and stores the ones used later in binding. onViewCreated then blurs the activity
 * content behind a panel, loads both checkbox states and wires the buttons. binding is the shared
 * state: ImportClickListener and ProgressShowRunnable read it through this fragment, and
 * onDestroyView clears it.
 */
package app.export;

import common.ContextExtensions;
import app.ui.BaseActivity;
import app.ui.binding.DialogBinding;

import blur.BlurOptions;

import dialogs.BaseDialogFragment;

import views.ViewFinder;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lordatec.commons.views.MyAppCompatCheckbox;

import eightbitlab.com.blurview.BlurView;

import java.util.List;

public final class ImportFragment extends BaseDialogFragment {
 public DialogBinding binding;

 public List items = kotlin.collections.CollectionsKt.emptyList();

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container) {
   View view = inflater.inflate(2131492916, container, false);
   
   // Required children are looked up in a fixed order, and id is set before each lookup, so when
   // one returns null the exception below names exactly that view. Some children are only checked
   // for presence and are not kept in the binding.
   int id = 2131296679;
   if (ViewFinder.findChildViewById(view, 2131296679) != null) {
     id = 2131296828;
     if (ViewFinder.findChildViewById(view, 2131296828) != null) {
       id = 2131296864;
       MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296864);
       if (cancelButton != null) {
         id = 2131296865;
        if (ViewFinder.findChildViewById(view, 2131296865) != null) {
           id = 2131296866;
           BlurView blurView = (BlurView) ViewFinder.findChildViewById(view, 2131296866);
           if (blurView != null) {
             id = 2131296867;
             if (ViewFinder.findChildViewById(view, 2131296867) != null) {
               id = 2131296868;
               if (ViewFinder.findChildViewById(view, 2131296868) != null) {
                 id = 2131296871;
                 if (ViewFinder.findChildViewById(view, 2131296871) != null) {
                   id = 2131296872;
                   if (ViewFinder.findChildViewById(view, 2131296872) != null) {
                     id = 2131296873;
                     MyAppCompatCheckbox smsCheckbox = (MyAppCompatCheckbox) ViewFinder.findChildViewById(view, 2131296873);
                     if (smsCheckbox != null) {
                       id = 2131296874;
                       MaterialButton confirmButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296874);
                       if (confirmButton != null) {
                         id = 2131296875;
                         LinearProgressIndicator importProgress = (LinearProgressIndicator) ViewFinder.findChildViewById(view, 2131296875);
                         if (importProgress != null) {
                           id = 2131296876;
                           MyAppCompatCheckbox mmsCheckbox = (MyAppCompatCheckbox) ViewFinder.findChildViewById(view, 2131296876);
                           if (mmsCheckbox != null) {
                             
                             binding = new DialogBinding((ConstraintLayout) view, cancelButton, blurView, smsCheckbox, confirmButton, importProgress, mmsCheckbox);
                             
                             return (View)binding.getRoot();
                           }
                         }
                       }
                     }
                   }
                 }
               }
             }
           }
         }
       }
     }
   }
   
   // Reached when any lookup above fails; getResourceName turns the last recorded id into its
   // resource name for the message.
   throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
 }


 @Override
 public void onDestroyView() {
   super.onDestroyView();
   // Dropping the binding releases the destroyed view tree. From here until the next onCreateView,
   // binding is null for any code that reads it.
   binding = null;
 }


 @Override
 public void onStart() {
   super.onStart();
   Dialog dialog = this.dialog;
   // No dim is set when the fragment has no dialog or the dialog has no window. Otherwise 0.6 dims
   // what lies behind the dialog.
   Window window = dialog != null ? dialog.getWindow() : null;
   if (window != null) {
     window.setDimAmount(0.6f);
   }
 }

 @Override
 public void onViewCreated(View view) {
   // The blur samples the activity's content view. The decor view's background is the frame behind
   // it, falling back to opaque white (-1) when the window has none.
   ViewGroup rootView = (ViewGroup) ((BaseActivity) requireActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
   Drawable background = ((BaseActivity) requireActivity()).getWindow().getDecorView().getBackground();
   
   BlurOptions blurOptions = ((BlurView) binding.message).setupWith(rootView);
   
   if (background == null) {
     background = new ColorDrawable(-1);
   }
   blurOptions.frameBackground = background;
   blurOptions.blurRadius = 4.0f;
   
   // Clipping to the background outline keeps the blurred panel inside its background's shape.
   binding.message.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
   binding.message.setClipToOutline(true);
   
   // A missing key reads as true, so on first use both boxes start ticked.
   boolean importSms = ContextExtensions.getConfig((BaseActivity) requireActivity()).prefs.getBoolean("import_sms", true);
   ((MyAppCompatCheckbox) binding.title).setChecked(importSms);
   
   boolean importMms = ContextExtensions.getConfig((BaseActivity) requireActivity()).prefs.getBoolean("import_mms", true);
   ((MyAppCompatCheckbox) binding.secondRow).setChecked(importMms);
   
   // One white color for every state tints the checkbox boxes to match the white text.
   ColorStateList tintList = ColorStateList.valueOf(-1);
   
   ((MyAppCompatCheckbox) binding.title).setTextColor(-1);
   ((MyAppCompatCheckbox) binding.title).setSupportButtonTintList(tintList);
   ((MyAppCompatCheckbox) binding.secondRow).setTextColor(-1);
   ((MyAppCompatCheckbox) binding.secondRow).setSupportButtonTintList(tintList);
   
   // Action 1 on cancel takes the dismiss branch of ImportClickListener, and action 0 on firstRow
   // takes the import branch.
   binding.cancelButton.setOnClickListener(new ImportClickListener(this, 1));
   binding.firstRow.setOnClickListener(new ImportClickListener(this, 0));
 }}
