// Stand-in for Meta Audience Network (not served by any registry here): marker of an ad.
package com.facebook.ads;

public interface Ad {}
