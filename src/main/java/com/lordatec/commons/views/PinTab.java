/*
 * Builds a PIN from keypad taps, shows it as one bullet per digit, and hands it to PasswordTab's
 * submit on the confirm tap. The click handlers are attached in onFinishInflate, so they exist
 * only after inflation, and pin is read at click time rather than when a handler was made.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.binding.DetailBinding;
import com.lordatec.messages.R;

/** The PIN keypad: digits, C to take the last one back, and the check mark to submit. */
public class PinTab extends PasswordTab {
    public DetailBinding binding;
    public String pin = "";

    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = new DetailBinding(this, findViewById(R.id.pin_0), findViewById(R.id.pin_1), findViewById(R.id.pin_2), findViewById(R.id.pin_3), findViewById(R.id.pin_4), findViewById(R.id.pin_5), findViewById(R.id.pin_6), findViewById(R.id.pin_7), findViewById(R.id.pin_8), findViewById(R.id.pin_9), findViewById(R.id.pin_c), findViewById(R.id.pin_lock_current_pin), this, findViewById(R.id.pin_lock_title), findViewById(R.id.pin_ok));
        Object[] digits = {binding.nameText, binding.subtitle, binding.content, binding.blurView, binding.header, binding.scrollView, binding.icon1, binding.icon2, binding.footer, binding.icon3};
        // The element at array position i types digit i; each lambda captures its own digit
        // string, and a PIN stops growing at ten digits, where a further tap just redraws the same
        // ten bullets.
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            ((TextView) digits[i]).setOnClickListener(view -> showPin(pin.length() < 10 ? pin + digit : pin));
        }
        // Removing from an empty PIN leaves it empty instead of calling substring with a negative
        // end.
        binding.panel.setOnClickListener(view -> showPin(pin.isEmpty() ? pin : pin.substring(0, pin.length() - 1)));
        binding.avatar.setOnClickListener(view -> {
            if (pin.isEmpty()) {
                common.ContextExtensions.showToast(getContext(), R.string.please_enter_pin, 0);
                return;
            }
            String entered = pin;
            // The entry is cleared before submit, so the field is empty whatever the check
            // decides.
            showPin("");
            submit(entered, R.string.wrong_pin);
        });
    }

    public final void showPin(String pin) {
        this.pin = pin;
        ((TextView) binding.recycler).setText("\u2022".repeat(pin.length()));
    }

    @Override
    public int getType() {
        return PIN;
    }

    @Override
    public TextView getTitleView() {
        return binding.inputField;
    }

    @Override
    public int getTitleId(boolean repeat) {
        return repeat ? R.string.repeat_pin : R.string.enter_pin;
    }
}
