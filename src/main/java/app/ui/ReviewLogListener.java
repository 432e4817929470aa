/*
 * Shared listener, reached through INSTANCE, that writes one debug log line when the review flow
 * task completes, whatever its outcome.
 */
package app.ui;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewLogListener implements OnCompleteListener<Void> {

    public static final ReviewLogListener INSTANCE = new ReviewLogListener();

    @Override
    public final void onComplete(Task<Void> task) {
        Log.d("review", "sukses");

    }
}
