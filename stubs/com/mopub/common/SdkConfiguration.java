// Stand-in for the MoPub SDK (not served by any registry here): SDK settings; only the ad unit id is kept.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;
import java.util.Map;

public class SdkConfiguration {
    private final String adUnitId;

    private SdkConfiguration(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }

    public static class Builder {
        private final String adUnitId;
        public Builder(String adUnitId) { this.adUnitId = adUnitId; }
        /**
         * These three settings are ignored here; MoPub applies them.
         */
        public Builder withMediatedNetworkConfiguration(String adapter, Map<String, String> config) { return this; }
        public Builder withLogLevel(MoPubLog.LogLevel level) { return this; }
        public Builder withLegitimateInterestAllowed(boolean allowed) { return this; }
        public SdkConfiguration build() { return new SdkConfiguration(adUnitId); }
    }
}
