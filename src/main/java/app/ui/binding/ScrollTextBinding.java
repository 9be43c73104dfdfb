/*
 * Gives many small layouts, each with one child of interest, a common binding that holds the root
 * and that child as contentView. Each factory looks up its single required child by id, throws
 * NullPointerException naming the id if it is absent, then casts the root and fixes the variant: 8
 * for bind, 9 for bindLinear, 10 for bindRelative and 2 for inflate. getRoot uses variant to pick
 * the cast, and any value outside 0 to 10 is treated as the simple rename tab.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.lordatec.commons.views.MyDialogViewPager;
import com.lordatec.commons.views.MyScrollView;
import com.lordatec.commons.views.MyTextView;
import com.lordatec.commons.views.RenamePatternTab;
import com.lordatec.commons.views.RenameSimpleTab;

public final class ScrollTextBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final View rootView;

  public final View contentView;

  public ScrollTextBinding(View view, View contentView, int i) {
    this.variant = i;
    this.rootView = view;
    this.contentView = contentView;
  }

  /**
   * Variant comes from the caller. The text view argument is not stored; only tabOne becomes
   * contentView.
   */
  public ScrollTextBinding(ViewGroup viewGroup, MyTextView tabThree, TextView tabOne, int i) {
    this.variant = i;
    this.rootView = viewGroup;
    this.contentView = tabOne;
  }

  /**
   * Always variant 5. The scroll view and pager arguments are not stored, and the tab layout
   * becomes contentView.
   */
  public ScrollTextBinding(MyScrollView rootView, MyScrollView scrollView, TabLayout tabLayout, MyDialogViewPager infoViewPager) {
    this.variant = 5;
    this.rootView = rootView;
    this.contentView = tabLayout;
  }

  public static ScrollTextBinding bind(View view) {
    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297217);
    if (iconView == null) {
      String resourceName = view.getResources().getResourceName(2131297217);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root cast happens after the lookup, so a missing child is reported first; a wrong root
    // type then throws ClassCastException.
    return new ScrollTextBinding((CoordinatorLayout) view, iconView, 8);
  }

  public static ScrollTextBinding bindLinear(View view) {
    CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131297552);
    if (progressBar == null) {
      String resourceName = view.getResources().getResourceName(2131297552);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ScrollTextBinding((LinearLayout) view, progressBar, 9);
  }

  public static ScrollTextBinding bindRelative(View view) {
    ImageView bgImage = (ImageView) ViewBindings.findChildViewById(view, 2131297569);
    if (bgImage == null) {
      String resourceName = view.getResources().getResourceName(2131297569);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ScrollTextBinding((RelativeLayout) view, bgImage, 10);
  }

  public static ScrollTextBinding inflate(LayoutInflater layoutInflater) {
    // Inflated with no parent and not attached. The ScrollView cast comes after the child lookup,
    // so a missing text view is reported before a wrong root type.
    View view = layoutInflater.inflate(2131492960, null, false);
    MyTextView textView = (MyTextView) ViewBindings.findChildViewById(view, 2131296982);
    if (textView == null) {
      String resourceName = view.getResources().getResourceName(2131296982);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    ScrollView scrollView = (ScrollView) view;
    return new ScrollTextBinding(scrollView, textView, 2);
  }

  @Override
  public View getRoot() {
    // inflate and the three bind methods produce 2, 8, 9 and 10, and the four-view constructor
    // always produces 5. Every other value comes only from callers of the two constructors that
    // take an int.
    switch (this.variant) {
      case 0: return (ConstraintLayout) this.rootView;
      case 1: return (RelativeLayout) this.rootView;
      case 2: return (ScrollView) this.rootView;
      case 3: return (ConstraintLayout) this.rootView;
      case 4: return (RenamePatternTab) this.rootView;
      case 5: return (MyScrollView) this.rootView;
      case 6: return (ShapeableImageView) this.rootView;
      case 7: return (LinearLayout) this.rootView;
      case 8: return (CoordinatorLayout) this.rootView;
      case 9: return (LinearLayout) this.rootView;
      case 10: return (RelativeLayout) this.rootView;
    }
    return (RenameSimpleTab) this.rootView;
  }
}
