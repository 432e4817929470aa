// Stand-in for the MoPub SDK (not served by any registry here): told when initialization finishes.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
