// Stand-in for Google Mobile Ads (not served by any registry here): an ad request; carries nothing the stand-in needs.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String id) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
