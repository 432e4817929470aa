// Stand-in for AndroidX LiveData: versioned value holder that notifies observers while their owner is at least STARTED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private T data;
    private int version = -1;

    public LiveData() {}
    public LiveData(T value) { data = value; version = 0; }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // An observer that is already registered is silently ignored here, whereas AndroidX throws
        // when it comes with a different owner and also throws when observe runs off the main
        // thread.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        Wrapper w = new Wrapper(observer, owner);
        observers.put(observer, w);
        owner.getLifecycle().addObserver(w);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) return;
        Wrapper w = new Wrapper(observer, null);
        observers.put(observer, w);
        w.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper w = observers.remove(observer);
        if (w == null) return;
        w.active = false;
        if (w.owner != null) w.owner.getLifecycle().removeObserver(w);
    }

    public T getValue() { return data; }
    public boolean hasObservers() { return !observers.isEmpty(); }

    protected void setValue(T value) {
        version++;
        data = value;
        for (Wrapper w : new ArrayList<>(observers.values())) if (observers.get(w.observer) == w) w.considerNotify();
    }

    /**
     * Each call posts its own setValue, so every value is delivered, whereas AndroidX keeps only
     * the latest value posted before the main thread runs.
     */
    protected void postValue(T value) { new Handler(Looper.getMainLooper()).post(() -> setValue(value)); }

    private class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) { this.observer = observer; this.owner = owner; }

        @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State s = owner.getLifecycle().getCurrentState();
            if (s == Lifecycle.State.DESTROYED) removeObserver(observer);
            else setActive(s.isAtLeast(Lifecycle.State.STARTED));
        }

        void setActive(boolean a) {
            if (a == active) return;
            active = a;
            if (a) considerNotify();
        }

        void considerNotify() {
            if (!active || lastVersion >= version) return;
            lastVersion = version;
            observer.onChanged(data);
        }
    }
}
