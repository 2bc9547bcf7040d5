// Stand-in for the PIN pad library (not served): one dot per PIN digit, filled for each digit entered.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The indicator type is only stored in this stub and never read, so every type draws the same
 * fixed row of dots.
 */
public class IndicatorDots extends LinearLayout {
    public int indicatorType;
    public int pinLength;
    public int filled;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPinLength(4);
    }

    public void setIndicatorType(int type) {
        indicatorType = type;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        removeAllViews();
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        updateDot(filled);
    }

    public void updateDot(int length) {
        filled = length;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(3, Color.DKGRAY);
            dot.setColor(i < length ? Color.DKGRAY : Color.TRANSPARENT);
            getChildAt(i).setBackground(dot);
        }
    }
}
