package app.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewLogListener<ResultT> implements g.d.b.d.a.i.a<Void> {

    public static final ReviewLogListener INSTANCE = new ReviewLogListener<Object>();

    /**
     * Logs success on every completion. The task outcome is not checked.
     */
    @Override
    public final void a(g.d.b.d.a.i.r<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "it");

        Log.d("review", "sukses");

    }
}
