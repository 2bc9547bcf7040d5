// Stand-in for the PIN pad library (not served): a keypad of digits and delete that reports each
// change, an empty PIN and the complete PIN to its listener, and shows the entered length as dots.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;

import f.d.a.d_2;

public class PinLockView extends GridLayout {
    /** The dots attached to this pad. */
    public IndicatorDots U0;
    public d_2 listener;
    public int pinLength = 4;
    public String pin = "";
    public Button[] keys = new Button[12];

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232b"};
        for (int i = 0; i < labels.length; i++) {
            final String label = labels[i];
            Button key = new Button(context);
            key.setText(label);
            key.setGravity(Gravity.CENTER);
            key.setBackground(null);
            key.setTextSize(24f);
            key.setEnabled(!label.isEmpty());
            key.setOnClickListener(v -> press(label));
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(key, params);
            keys[i] = key;
        }
    }

    /** A digit or "\u232b" (delete). */
    public void press(String key) {
        if (key.equals("\u232b")) {
            if (pin.isEmpty()) return;
            pin = pin.substring(0, pin.length() - 1);
            updateDots();
            if (listener == null) return;
            if (pin.isEmpty()) listener.b();
            else listener.c(pin.length(), pin);
            return;
        }
        if (pin.length() >= pinLength) return;
        pin = pin + key;
        updateDots();
        if (listener == null) return;
        if (pin.length() == pinLength) listener.a(pin);
        else listener.c(pin.length(), pin);
    }

    public void updateDots() {
        if (U0 != null) U0.updateDot(pin.length());
    }

    public void setPinLockListener(d_2 listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (U0 != null) U0.setPinLength(pinLength);
    }

    public void setTextColor(int color) {
        for (Button key : keys) key.setTextColor(color);
    }

    /** Clears the entered PIN. */
    public void v0() {
        pin = "";
        updateDots();
    }
}
