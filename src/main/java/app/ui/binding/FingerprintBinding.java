/*
 * Wraps the root and child views of several layouts behind one class; variant, set by each factory
 * or constructor, tells getRoot which layout type to cast the root to. bind and bindRelative look
 * up required children by id in order, keep i at the id being sought, and throw
 * NullPointerException naming the first one missing. The four non-final fields are filled only by
 * the six-argument constructor and stay null for every other form.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordatec.commons.views.FingerprintTab;
import com.lordatec.commons.views.MyTextView;

public final class FingerprintBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final ViewGroup rootView;

  public final View chevronView;

  public final View secondaryInput;

  public final View securityHint;

  public final View primaryButton;

  // The schedule dialog's views (the six-view form): the calendar and clock icons, the date and the time.
  public View iconView;

  public View fingerprintIcon;

  public View titleView;

  public View subtitleView;

  /**
   * Arguments land one field over from their parameter names: securityHint goes to secondaryInput,
   * primaryButton to securityHint and statusView to primaryButton. Both factories depend on this
   * positional mapping.
   */
  public FingerprintBinding(ViewGroup viewGroup, View chevronView, View securityHint, View primaryButton, TextView statusView, int i) {
    this.variant = i;
    this.rootView = viewGroup;
    this.chevronView = chevronView;
    this.secondaryInput = securityHint;
    this.securityHint = primaryButton;
    this.primaryButton = statusView;
  }

  /**
   * Variant 4 form. Each non-final field aliases a view already held elsewhere, except
   * fingerprintIcon, which is the only place statusView is kept.
   */
  public FingerprintBinding(ConstraintLayout rootView, AppCompatImageView chevronView, MyTextView secondaryInput, MyTextView securityHint, MyTextView primaryButton, AppCompatImageView statusView) {
    this.variant = 4;
    this.rootView = rootView;
    this.chevronView = chevronView;
    this.secondaryInput = secondaryInput;
    this.securityHint = securityHint;
    this.primaryButton = primaryButton;
    this.iconView = chevronView;
    this.fingerprintIcon = statusView;
    this.titleView = secondaryInput;
    this.subtitleView = securityHint;
  }

  public static FingerprintBinding bind(View view) {
    int i = 2131296698;
    // The first three ids are only checked for presence; none of those children is stored.
    if ((ImageView) ViewBindings.findChildViewById(view, 2131296698) != null) {
      i = 2131296887;
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296887) != null) {
        i = 2131296888;
        if (ViewBindings.findChildViewById(view, 2131296888) != null) {
          ConstraintLayout rootView = (ConstraintLayout) view;
          i = 2131296891;
          ImageView secondaryInput = (ImageView) ViewBindings.findChildViewById(view, 2131296891);
          if (secondaryInput != null) {
            i = 2131296892;
            TextView securityHint = (TextView) ViewBindings.findChildViewById(view, 2131296892);
            if (securityHint != null) {
              i = 2131296893;
              TextView primaryButton = (TextView) ViewBindings.findChildViewById(view, 2131296893);
              if (primaryButton != null) {
                // The ConstraintLayout root is passed twice, so rootView and chevronView are the
                // same view. Through the shifted constructor the image ends up in secondaryInput
                // and the two text views in securityHint and primaryButton.
                return new FingerprintBinding(rootView, rootView, secondaryInput, securityHint, primaryButton, 2);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FingerprintBinding bindRelative(View view) {
    int i = 2131297292;
    TextView chevronView = (TextView) ViewBindings.findChildViewById(view, 2131297292);
    if (chevronView != null) {
      // The root is cast only after the first lookup succeeds, so a missing first child is
      // reported before a wrong root type would be.
      RelativeLayout rootView = (RelativeLayout) view;
      i = 2131297294;
      ImageView secondaryInput = (ImageView) ViewBindings.findChildViewById(view, 2131297294);
      if (secondaryInput != null) {
        i = 2131297295;
        TextView securityHint = (TextView) ViewBindings.findChildViewById(view, 2131297295);
        if (securityHint != null) {
          i = 2131297296;
          TextView primaryButton = (TextView) ViewBindings.findChildViewById(view, 2131297296);
          if (primaryButton != null) {
            return new FingerprintBinding(rootView, chevronView, secondaryInput, securityHint, primaryButton, 3);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // Variants 0 and 1 come only from callers of the five-argument constructor. Any value outside
    // 0 to 4 is cast to FingerprintTab.
    switch (this.variant) {
      case 0: return (ConstraintLayout) this.rootView;
      case 1: return (ScrollView) this.rootView;
      case 2: return (ConstraintLayout) this.rootView;
      case 3: return (RelativeLayout) this.rootView;
      case 4: return (ConstraintLayout) this.rootView;
    }
    return (FingerprintTab) this.rootView;
  }
}
