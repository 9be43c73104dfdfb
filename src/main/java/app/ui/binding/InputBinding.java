/*
 * Holds a RelativeLayout root and its password field; getRoot returns that root for every variant,
 * so variant never changes its result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final RelativeLayout rootView;

  public final TextInputEditText passwordInput;

  /**
   * No argument is checked; both views are kept as given.
   */
  public InputBinding(RelativeLayout relativeLayout, TextInputEditText passwordInput, int i) {
    this.variant = i;
    this.rootView = relativeLayout;
    this.passwordInput = passwordInput;
  }

  @Override
  public View getRoot() {
    switch (this.variant) {
      case 0: return this.rootView;
    }
    return this.rootView;
  }
}
