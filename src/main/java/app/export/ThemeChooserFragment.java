/*
 * Builds the dialog's view, checks its required children and keeps the blur panel and four radio
 * buttons in a ListItemBinding. onViewCreated sets up the blur panel and ticks the one button
 * whose index, 0 to 3, equals the stored font size. It then whitens all four buttons and gives
 * each an OptionClickListener carrying that same index. binding and the public listener field live
 * only as long as the view, since onDestroyView clears both.
 */
package app.export;

import common.ContextExtensions;
import app.ui.BaseActivity;
import app.ui.SettingsChangeHandler;
import app.ui.binding.ListItemBinding;

import blur.BlurOptions;

import dialogs.BaseDialogFragment;

import views.ViewFinder;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordatec.commons.views.MyCompatRadioButton;

import eightbitlab.com.blurview.BlurView;

/**
 * Dialog for picking one of four font sizes, drawn over a blurred copy of the activity content.
 */
public final class ThemeChooserFragment extends BaseDialogFragment {
 public ListItemBinding binding;
 /**
  * Not assigned anywhere in this class; it is cleared together with binding in onDestroyView.
  */
 public SettingsChangeHandler listener;

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container) {
   View view = inflater.inflate(2131492915, container, false);
   
   // id always holds the id about to be looked up, so the exception at the end names the first
   // required child that is missing. Several children are checked only for presence, while
   // blurView and the four radio buttons are kept.
   int id = 2131296680;
   if (ViewFinder.findChildViewById(view, 2131296680) != null) {
     id = 2131296681;
     if (ViewFinder.findChildViewById(view, 2131296681) != null) {
       id = 2131296682;
       if (ViewFinder.findChildViewById(view, 2131296682) != null) {
         id = 2131296811;
         BlurView blurView = (BlurView) ViewFinder.findChildViewById(view, 2131296811);
         if (blurView != null) {
           id = 2131296812;
           if (ViewFinder.findChildViewById(view, 2131296812) != null) {
             id = 2131296813;
             if (ViewFinder.findChildViewById(view, 2131296813) != null) {
               id = 2131296814;
               MyCompatRadioButton smallButton = (MyCompatRadioButton) ViewFinder.findChildViewById(view, 2131296814);
               if (smallButton != null) {
                 id = 2131296815;
                 MyCompatRadioButton mediumButton = (MyCompatRadioButton) ViewFinder.findChildViewById(view, 2131296815);
                 if (mediumButton != null) {
                   id = 2131296816;
                   MyCompatRadioButton largeButton = (MyCompatRadioButton) ViewFinder.findChildViewById(view, 2131296816);
                   if (largeButton != null) {
                     id = 2131296817;
                     MyCompatRadioButton extraLargeButton = (MyCompatRadioButton) ViewFinder.findChildViewById(view, 2131296817);
                     if (extraLargeButton != null) {
                       id = 2131296818;
                       if (ViewFinder.findChildViewById(view, 2131296818) != null) {
                         id = 2131296819;
                         if (ViewFinder.findChildViewById(view, 2131296819) != null) {
                           id = 2131296828;
                           if (ViewFinder.findChildViewById(view, 2131296828) != null) {
                             
                             binding = new ListItemBinding((ConstraintLayout) view, blurView, smallButton, mediumButton, largeButton, extraLargeButton, 1);
                             
                             return (View) binding.getRoot();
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
   // getResourceName converts the recorded id into its resource name for the message.
   throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
 }


 @Override
 public void onDestroyView() {
   super.onDestroyView();
   // Both references are dropped once the view is gone, so after this binding and listener read as
   // null.
   binding = null;
   listener = null;
 }


 @Override
 public void onStart() {
   super.onStart();
   Dialog dialog = this.dialog;
   // The 0.6 dim applies only when a dialog with a window exists.
   Window window = dialog != null ? dialog.getWindow() : null;
   if (window != null) {
     window.setDimAmount(0.6f);
   }
 }

 @Override
 public void onViewCreated(View view) {
   // Blur reads from the activity content view. The decor background is the frame behind it, or
   // opaque white when the decor has none.
   ViewGroup rootView = (ViewGroup) ((BaseActivity) requireActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
   Drawable background = ((BaseActivity) requireActivity()).getWindow().getDecorView().getBackground();
   
   BlurOptions blurOptions = ((BlurView) binding.iconView).setupWith(rootView);
   if (background == null) {
     background = new ColorDrawable(-1);
   }
   blurOptions.frameBackground = background;
   blurOptions.blurRadius = 4.0f;
   
   // Clipping to the background outline keeps the blur inside the panel's background shape.
   binding.iconView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
   binding.iconView.setClipToOutline(true);
   
   // Each button is ticked only when the stored value equals its index, so a value of 2 checks
   // fourthLine alone, and a value outside 0 to 3 leaves all four clear.
   int fontSize = ContextExtensions.getConfig(requireActivity()).getFontSize();
   
   ((MyCompatRadioButton) binding.secondLine).setChecked(fontSize == 0);
   ((MyCompatRadioButton) binding.thirdLine).setChecked(fontSize == 1);
   ((MyCompatRadioButton) binding.fourthLine).setChecked(fontSize == 2);
   ((MyCompatRadioButton) binding.titleView).setChecked(fontSize == 3);
   
   // A single white tint for every state colors the radio circles to match the text.
   ColorStateList colorList = ColorStateList.valueOf(-1);
   
   ((MyCompatRadioButton) binding.secondLine).setTextColor(Color.WHITE);
   ((MyCompatRadioButton) binding.secondLine).setSupportButtonTintList(colorList);
   ((MyCompatRadioButton) binding.thirdLine).setTextColor(Color.WHITE);
   ((MyCompatRadioButton) binding.thirdLine).setSupportButtonTintList(colorList);
   ((MyCompatRadioButton) binding.fourthLine).setTextColor(Color.WHITE);
   ((MyCompatRadioButton) binding.fourthLine).setSupportButtonTintList(colorList);
   ((MyCompatRadioButton) binding.titleView).setTextColor(Color.WHITE);
   ((MyCompatRadioButton) binding.titleView).setSupportButtonTintList(colorList);
   
   // Each button's listener carries the same index used above to tick it, so secondLine through
   // titleView map to 0 through 3.
   binding.secondLine.setOnClickListener(new OptionClickListener(this, 0));
   binding.thirdLine.setOnClickListener(new OptionClickListener(this, 1));
   binding.fourthLine.setOnClickListener(new OptionClickListener(this, 2));
   binding.titleView.setOnClickListener(new OptionClickListener(this, 3));
 }}
