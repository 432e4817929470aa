// Stand-in for the StartApp SDK (not served by any registry here): base of StartApp ads.
package com.startapp.sdk.adsbase;

public class Ad {}
