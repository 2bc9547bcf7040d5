// Stand-in for the MoPub SDK (not served): initialising completes; requests answer no fill unless a
// test sets MoPub.fill; a filled ad names its ad unit and reports its events to the given listeners.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
    final String adUnitId;
    final Map<String, Map<String, String>> mediatedNetworkConfigurations;
    final MoPubLog.LogLevel logLevel;
    final boolean legitimateInterestAllowed;

    SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        mediatedNetworkConfigurations = builder.mediatedNetworkConfigurations;
        logLevel = builder.logLevel;
        legitimateInterestAllowed = builder.legitimateInterestAllowed;
    }

    public static class Builder {
        final String adUnitId;
        final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
        MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
        boolean legitimateInterestAllowed;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterConfigurationClass, configuration);
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            legitimateInterestAllowed = allowed;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
