// Stand-in for UMP ConsentRequestParameters (not served by any registry here): carries no settings.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
