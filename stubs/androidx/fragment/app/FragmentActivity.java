// Stand-in for AndroidX FragmentActivity: an Activity with a lifecycle registry and a fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private FragmentManager fragmentManager;

    @Override public Lifecycle getLifecycle() { return registry; }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(this);
        return fragmentManager;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override protected void onStart() {
        super.onStart();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Here the process lifecycle is fed from this class's onStart and onStop; the library's
        // ProcessLifecycleOwner tracks all activities through its own callbacks.
        ProcessLifecycleOwner.activityStarted();
    }

    @Override protected void onResume() {
        super.onResume();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override protected void onPause() {
        super.onPause();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override protected void onStop() {
        super.onStop();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ProcessLifecycleOwner.activityStopped();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
