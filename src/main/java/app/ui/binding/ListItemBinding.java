/*
 * Gives list-row layouts of different root types one binding class whose five child fields are
 * typed View, so callers cast them per variant. Each factory casts the root, looks up its required
 * children by id in order with i tracking the current id, and throws NullPointerException naming
 * the first missing one. bind yields variant 2, bindRelative 3 and bindConstraint 4, and getRoot
 * casts rootView by that value.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordatec.commons.views.MyTextView;

public final class ListItemBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final ViewGroup rootView;

  public final View iconView;

  public final View secondLine;

  public final View thirdLine;

  public final View fourthLine;

  public final View titleView;

  /**
   * Arguments map to fields purely by position. The factories pass the root itself into one of the
   * child slots, so which field holds which view depends on the variant.
   */
  public ListItemBinding(ViewGroup viewGroup, View iconView, View secondLine, View thirdLine, View fourthLine, View titleView, int i) {
    this.variant = i;
    this.rootView = viewGroup;
    this.iconView = iconView;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
    this.titleView = titleView;
  }

  public static ListItemBinding bind(View view) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when children are also missing.
    LinearLayout rootView = (LinearLayout) view;
    int i = 2131297618;
    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297618);
    if (imageView != null) {
      i = 2131297620;
      AppCompatTextView secondLine = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297620);
      if (secondLine != null) {
        i = 2131297621;
        AppCompatTextView thirdLine = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297621);
        if (thirdLine != null) {
          i = 2131297627;
          AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297627);
          if (titleView != null) {
            // Resulting fields: iconView is the root, secondLine the image, thirdLine and
            // fourthLine the first two text views in lookup order, and titleView the last text
            // view.
            return new ListItemBinding(rootView, rootView, imageView, secondLine, thirdLine, titleView, 2);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ListItemBinding bindRelative(View view) {
    int i = 2131296886;
    View firstView = ViewBindings.findChildViewById(view, 2131296886);
    if (firstView != null) {
      RelativeLayout rootView = (RelativeLayout) view;
      i = 2131296939;
      MyTextView secondLine = (MyTextView) ViewBindings.findChildViewById(view, 2131296939);
      if (secondLine != null) {
        i = 2131297095;
        View thirdLine = ViewBindings.findChildViewById(view, 2131297095);
        if (thirdLine != null) {
          i = 2131297096;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297096);
          if (imageView != null) {
            // Here iconView is the first child, secondLine the RelativeLayout root, thirdLine and
            // fourthLine the next two children, and titleView the image.
            return new ListItemBinding(rootView, firstView, rootView, secondLine, thirdLine, imageView, 3);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ListItemBinding bindConstraint(View view) {
    int i = 2131297553;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, 2131297553);
    if (container != null) {
      i = 2131297554;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297554);
      if (textView != null) {
        ConstraintLayout rootView = (ConstraintLayout) view;
        i = 2131297556;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297556);
        if (imageView != null) {
          i = 2131297557;
          RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131297557);
          if (relativeLayout != null) {
            // Here iconView is the LinearLayout container, secondLine the text view, thirdLine the
            // ConstraintLayout root, fourthLine the image and titleView the inner RelativeLayout.
            return new ListItemBinding(rootView, container, textView, rootView, imageView, relativeLayout, 4);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // Variants 0 and 1 come only from direct constructor callers; variant 4 falls through to the
    // default ConstraintLayout cast.
    switch (this.variant) {
      case 0: return (ConstraintLayout) this.rootView;
      case 1: return (ConstraintLayout) this.rootView;
      case 2: return (LinearLayout) this.rootView;
      case 3: return (RelativeLayout) this.rootView;
    }
    return (ConstraintLayout) this.rootView;
  }
}
