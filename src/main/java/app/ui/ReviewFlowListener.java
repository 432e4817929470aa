package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.dordato.kawaiicraft.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReviewFlowListener<ResultT> implements g.d.b.d.a.i.a<ReviewInfo> {
    public final MainActivity activity;
    public final g.d.b.d.a.g.a reviewManager;

    public ReviewFlowListener(MainActivity activity, g.d.b.d.a.g.a reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    /**
     * On success this launches the in-app review. On failure it only logs the error, which prints
     * "null" when absent.
     */
    @Override
    public final void a(g.d.b.d.a.i.r<ReviewInfo> request) {
        Intrinsics.checkParameterIsNotNull(request, "request");

        if (request.g()) {
            ReviewInfo reviewInfo = request.f();
            Intrinsics.checkExpressionValueIsNotNull(reviewInfo, "request.result");

            g.d.b.d.a.g.a manager = this.reviewManager;
            Activity host = this.activity;
            Objects.requireNonNull(manager);

            // Show dialog using PendingIntent from ReviewInfo
            Intent intent = new Intent(host, PlayCoreDialogWrapperActivity.class);
            // The extra keys are plain strings, so a misspelling only fails at runtime.
            intent.putExtra("confirmation_intent", reviewInfo.a());
            g.d.b.d.a.i.n_2 taskSource = new g.d.b.d.a.i.n_2<>();
            intent.putExtra("result_receiver",
                    new com.google.android.play.core.review.b(manager.b, taskSource));
            host.startActivity(intent);
            g.d.b.d.a.i.r flow = taskSource.a;
            Intrinsics.checkExpressionValueIsNotNull(flow, "reviewManager.launchReviewFlow(this, reviewInfo)");

            // Log once the review flow completes
            Executor executor = g.d.b.d.a.i.e_2.a;
            // The completion listener runs on this executor and only logs.
            flow.b.a(new g.d.b.d.a.i.g_2<>(executor, ReviewLogListener.INSTANCE));
            flow.d();

            Intrinsics.checkExpressionValueIsNotNull(flow, "flow.addOnCompleteListen\u2026kses\")\n\n                }");
        } else {
            Throwable error = request.e();
            Log.d("Errorreview: ", String.valueOf(error));
            Log.d("review", "failed to load");
        }
    }
}
