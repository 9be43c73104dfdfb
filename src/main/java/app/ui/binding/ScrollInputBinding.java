/*
 * Holds a ScrollView root and its password field; getRoot returns that root for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lordatec.commons.views.MyTextView;

public final class ScrollInputBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final ScrollView rootView;

  public final TextInputEditText passwordInput;

  /**
   * The two text view arguments are accepted but not stored, so only the root and passwordInput
   * are reachable afterwards.
   */
  public ScrollInputBinding(ScrollView scrollView, TextInputEditText passwordInput, MyTextView excludedApps, MyTextView parentFolderLine, int i) {
    this.variant = i;
    this.rootView = scrollView;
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
