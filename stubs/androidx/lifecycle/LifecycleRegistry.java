// Stand-in for AndroidX LifecycleRegistry: holds a state and dispatches the lifecycle events to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) { this.owner = owner; }

    public void handleLifecycleEvent(Event event) { setCurrentState(event.getTargetState()); }

    /**
     * This registry can be changed from any thread, whereas AndroidX throws when setCurrentState,
     * handleLifecycleEvent or addObserver runs off the main thread.
     */
    public void setCurrentState(State target) {
        while (state != target) {
            Event e = state.compareTo(target) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (e == null) { state = target; return; }
            state = e.getTargetState();
            for (Map.Entry<LifecycleObserver, LifecycleEventObserver> en : new ArrayList<>(observers.entrySet())) {
                if (observers.get(en.getKey()) == en.getValue()) en.getValue().onStateChanged(owner, e);
            }
        }
    }

    @Override public State getCurrentState() { return state; }

    @Override public void addObserver(LifecycleObserver o) {
        if (observers.containsKey(o)) return;
        LifecycleEventObserver w = Lifecycling.lifecycleEventObserver(o);
        observers.put(o, w);
        State s = State.INITIALIZED;
        while (s.compareTo(state) < 0 && observers.get(o) == w) {
            Event e = Event.upFrom(s);
            if (e == null) break;
            s = e.getTargetState();
            w.onStateChanged(owner, e);
        }
    }

    @Override public void removeObserver(LifecycleObserver o) { observers.remove(o); }
}
