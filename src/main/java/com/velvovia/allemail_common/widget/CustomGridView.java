package com.velvovia.allemail_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Since this grid view is inside a scrollview, we need to tell the scroll
 * view the child view's full height.
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec;

        // With wrap_content, measure with the largest possible height so every row is shown.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by 2 to
            // fit the remaining bits. AT_MOST then lets the grid report its full content height.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            newHeightMeasureSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
