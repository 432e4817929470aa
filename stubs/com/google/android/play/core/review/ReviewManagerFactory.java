// Stand-in for Play Core ReviewManagerFactory (not served by any registry here): the review succeeds unless a test sets requestFails.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    /** Test switch: when true, requestReviewFlow returns a failed task. */
    public static boolean requestFails;

    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override public Task<ReviewInfo> requestReviewFlow() {
                return requestFails ? new Done<>(null, new Exception("review unavailable")) : new Done<>(new ReviewInfo(), null);
            }
            @Override public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Shows nothing and only logs; Play's flow may show an in-app review card.
                Log.d("ReviewManager", "launched");
                return new Done<>(null, null);
            }
        };
    }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception error;

        Done(T result, Exception error) { this.result = result; this.error = error; }

        @Override public boolean isSuccessful() { return error == null; }
        @Override public T getResult() { return result; }
        @Override public Exception getException() { return error; }
    }
}
