// Stand-in for the Audience Network SDK (not served): initialising completes; loads answer no fill
// unless a test sets AudienceNetworkAds.fill; a filled ad names its placement and reports its events.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    /**
     * Stays empty; the SDK's view shows the ad's image or video.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
