/*
 * Wraps a single root view. inflate builds the variant 2 form from a layout resource, and getRoot
 * casts by variant: 0 as ScrollView, 1 as the text view type and every other value as the radio
 * button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.lordatec.commons.views.MyCompatRadioButton;
import com.lordatec.commons.views.MyTextView;

public final class RadioButtonBinding implements ViewBinding {

  // Selects which of the layouts sharing this binding class is wrapped.
  public final int variant;

  public final View rootView;

  /**
   * The second view argument is accepted but not stored.
   */
  public RadioButtonBinding(View view, View view2, int i) {
    this.variant = i;
    this.rootView = view;
  }

  public RadioButtonBinding(MyCompatRadioButton rootView) {
    this.variant = 2;
    this.rootView = rootView;
  }

  public static RadioButtonBinding inflate(LayoutInflater layoutInflater) {
    // Inflated with no parent and without attaching, so the root's parent layout params are not
    // applied. The cast below throws ClassCastException if the root is not the radio button type.
    View view = layoutInflater.inflate(2131493095, null, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    MyCompatRadioButton button = (MyCompatRadioButton) view;
    return new RadioButtonBinding(button);
  }

  @Override
  public View getRoot() {
    switch (this.variant) {
      case 0: return (ScrollView) this.rootView;
      case 1: return (MyTextView) this.rootView;
    }
    return (MyCompatRadioButton) this.rootView;
  }
}
