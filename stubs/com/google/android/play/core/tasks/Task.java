// Stand-in for Play Core Task (not served by any registry here): a result that is already complete; listeners run on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public abstract class Task<T> {
    public abstract boolean isSuccessful();
    public abstract T getResult();
    public abstract Exception getException();

    @SuppressWarnings("unchecked")
    public Task<T> addOnCompleteListener(OnCompleteListener<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> ((OnCompleteListener<T>) listener).onComplete(this));
        return this;
    }
}
