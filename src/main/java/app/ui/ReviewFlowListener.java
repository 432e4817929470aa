package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.dordato.kawaiicraft.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReviewFlowListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    /**
     * On success this launches the in-app review. On failure it only logs the error, which prints
     * "null" when absent.
     */
    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        Intrinsics.checkParameterIsNotNull(request, "request");

        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Intrinsics.checkExpressionValueIsNotNull(reviewInfo, "request.result");

            ReviewManager manager = this.reviewManager;
            Activity host = this.activity;
            Objects.requireNonNull(manager);

            // Show the review dialog for this ReviewInfo
            Task<Void> flow = manager.launchReviewFlow(host, reviewInfo);
            Intrinsics.checkExpressionValueIsNotNull(flow, "reviewManager.launchReviewFlow(this, reviewInfo)");

            // Log once the review flow completes; the completion listener only logs.
            flow.addOnCompleteListener(ReviewLogListener.INSTANCE);

            Intrinsics.checkExpressionValueIsNotNull(flow, "flow.addOnCompleteListen\u2026kses\")\n\n                }");
        } else {
            Throwable error = request.getException();
            Log.d("Errorreview: ", String.valueOf(error));
            Log.d("review", "failed to load");
        }
    }
}
