// Stand-in for Play Core ReviewInfo (not served by any registry here): an opaque review token.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {}
}
