// Stand-in for the Audience Network SDK (not served): initialising completes; loads answer no fill
// unless a test sets AudienceNetworkAds.fill; a filled ad names its placement and reports its events.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Ignores the views, so onAdClicked never fires, unlike the SDK.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
        logImpression();
    }
}
