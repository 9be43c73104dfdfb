/*
 * Holds typed references to the views of two dialog layouts that share this class, with variant
 * recording which one is wrapped. Each seven-argument constructor fills the same fields from
 * different view types. bind looks up each required child by resource id in a fixed order and
 * stops at the first one missing. getRoot uses variant to cast rootView back to the layout type
 * its constructor received.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lordatec.commons.views.MyAppCompatCheckbox;
import com.lordatec.commons.views.MyTextView;

import eightbitlab.com.blurview.BlurView;

public final class DialogBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final ViewGroup rootView;

  public final View cancelButton;

  public final View firstRow;

  public final View message;

  public final TextView title;

  public final View secondRow;

  public final View trailingView;

  /**
   * Variant 1 form. bind passes the root layout as both rootView and firstRow, so here firstRow is
   * the RelativeLayout root itself.
   */
  public DialogBinding(RelativeLayout relativeLayout, View cancelButton, RelativeLayout firstRow, MyTextView message, MyTextView title, View view, ImageView blurView) {
    this.variant = 1;
    this.rootView = relativeLayout;
    this.cancelButton = cancelButton;
    this.firstRow = firstRow;
    this.message = message;
    this.title = title;
    this.secondRow = view;
    this.trailingView = blurView;
  }

  /**
   * Variant 0 form. Arguments are not stored in field order: the blur view goes to message, the
   * first checkbox to title, the password button to firstRow and the progress indicator to
   * trailingView.
   */
  public DialogBinding(ConstraintLayout constraintLayout, MaterialButton cancelButton, BlurView dialogBlurView, MyAppCompatCheckbox primaryCheckbox, MaterialButton password, LinearProgressIndicator progressIndicator, MyAppCompatCheckbox toggleVisibility) {
    this.variant = 0;
    this.rootView = constraintLayout;
    this.cancelButton = cancelButton;
    this.message = dialogBlurView;
    this.title = primaryCheckbox;
    this.firstRow = password;
    this.trailingView = progressIndicator;
    this.secondRow = toggleVisibility;
  }

  public static DialogBinding bind(View view) {
    // i always holds the id of the lookup in progress, so a failed check makes the exception name
    // that exact view. For example, if the title lookup returns null, i still holds the title's id
    // when the throw runs.
    int i = 2131296417;
    // This first child is only checked for presence and is not kept in any field.
    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296417) != null) {
      i = 2131296886;
      View cancelButton = ViewBindings.findChildViewById(view, 2131296886);
      if (cancelButton != null) {
        // A root that is not a RelativeLayout throws ClassCastException here rather than the
        // missing-view error.
        RelativeLayout rootView = (RelativeLayout) view;
        i = 2131296945;
        MyTextView message = (MyTextView) ViewBindings.findChildViewById(view, 2131296945);
        if (message != null) {
          i = 2131296946;
          MyTextView title = (MyTextView) ViewBindings.findChildViewById(view, 2131296946);
          if (title != null) {
            i = 2131297095;
            View secondRow = ViewBindings.findChildViewById(view, 2131297095);
            if (secondRow != null) {
              i = 2131297096;
              ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297096);
              if (imageView != null) {
                return new DialogBinding(rootView, cancelButton, rootView, message, title, secondRow, imageView);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // Variant 0 came from the ConstraintLayout constructor; every other value is cast as the
    // RelativeLayout form, so a mismatched variant shows up as ClassCastException.
    switch (this.variant) {
      case 0: return (ConstraintLayout) this.rootView;
    }
    return (RelativeLayout) this.rootView;
  }
}
