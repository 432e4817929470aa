// Stand-in for AndroidX ProcessLifecycleOwner: app-wide lifecycle, RESUMED while any FragmentActivity is started.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;

    private ProcessLifecycleOwner() { registry.setCurrentState(Lifecycle.State.CREATED); }

    public static LifecycleOwner get() { return INSTANCE; }

    @Override public Lifecycle getLifecycle() { return registry; }

    public static void activityStarted() {
        if (++INSTANCE.started == 1) INSTANCE.registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    /**
     * The lifecycle drops to CREATED at once here, whereas AndroidX waits briefly before pausing
     * and stopping, so that a configuration change dispatches neither event.
     */
    public static void activityStopped() {
        if (INSTANCE.started > 0 && --INSTANCE.started == 0) INSTANCE.registry.setCurrentState(Lifecycle.State.CREATED);
    }
}
