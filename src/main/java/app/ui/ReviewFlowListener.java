/*
 * Completion listener for the request that fetches ReviewInfo. On success it launches the in-app
 * review flow on the activity with that info and attaches ReviewLogListener to the flow's task. On
 * failure it writes the exception and a failure message to the debug log.
 */
package app.ui;

import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.dordato.kawaiicraft.view.MainActivity;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            // Show the review dialog for this ReviewInfo
            Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);

            // Log once the review flow completes; the completion listener only logs.
            flow.addOnCompleteListener(ReviewLogListener.INSTANCE);
        } else {
            // A failed request only writes two debug log lines: it makes no retry and shows
            // nothing to the user.
            Throwable error = request.getException();
            Log.d("Errorreview: ", String.valueOf(error));
            Log.d("review", "failed to load");
        }
    }
}
