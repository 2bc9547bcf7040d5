// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
