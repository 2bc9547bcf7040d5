// Stand-in for the MoPub SDK (not served): initialising completes; requests answer no fill unless a
// test sets MoPub.fill; a filled ad names its ad unit and reports its events to the given listeners.
package com.mopub.nativeads;

import android.content.Context;

import com.mopub.common.MoPub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoPubNative {
    private final Context context;
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private Map<String, Object> localExtras;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Extras are kept but never passed on; the SDK hands them to the network adapters.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /** A filled request gives a plain ad, drawn by the static renderer registered for it. */
    public void makeRequest() {
        MoPub.post(() -> {
            MoPubStaticNativeAdRenderer renderer = null;
            for (MoPubAdRenderer r : renderers) {
                if (r instanceof MoPubStaticNativeAdRenderer) {
                    renderer = (MoPubStaticNativeAdRenderer) r;
                    break;
                }
            }
            if (MoPub.fill && renderer != null)
                listener.onNativeLoad(new NativeAd(adUnitId, renderer));
            else
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
