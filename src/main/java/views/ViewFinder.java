/*
 * Static view helpers. One clamps an int, one forwards an EditText's whole text to a Kotlin
 * callback after each edit, three look up child views by id through ViewBindings, and two read a
 * field's trimmed text.
 */
package views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

/** View helpers. */
public final class ViewFinder {
    // The value, at most max.
    public static int limit(int value, int max) {
        return Math.min(value, max);
    }

    // Hands the field's text to the callback after every change.
    public static void onTextChanged(EditText editText, Function1 callback) {
        // Only afterTextChanged does work. The other two callbacks stay empty, so the callback
        // gets the full text rather than the changed range.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.invoke(s.toString());
            }
        });
    }

    /**
     * All three lookups delegate to the same ViewBindings search, so they behave identically,
     * including when no view carries the id.
     */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findOptionalView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static String getText(EditText editText) {
        // Leading and trailing whitespace is dropped, so a field holding only spaces reads as an
        // empty string.
        return editText.getText().toString().trim();
    }

    // The same, under the name NewConversationClickListener2 calls.
    public static String getValue(EditText editText) {
        return getText(editText);
    }
}
