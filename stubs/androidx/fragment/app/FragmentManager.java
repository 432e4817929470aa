// Stand-in for AndroidX FragmentManager: adds fragments to an activity (views into containers) and removes them.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) { this.activity = activity; }

    public List<Fragment> getFragments() { return List.copyOf(fragments); }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : fragments) if (tag != null && tag.equals(f.tag)) return f;
        return null;
    }

    /**
     * Runs the whole add at once; the library queues it in a transaction that runs later.
     */
    void add(Fragment f, ViewGroup container, String tag) {
        f.activity = activity;
        f.manager = this;
        f.tag = tag;
        fragments.add(f);
        f.onCreate(null);
        f.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        f.view = f.onCreateView(LayoutInflater.from(activity), container, null);
        if (f.view != null) {
            if (container != null) container.addView(f.view);
            f.onViewCreated(f.view, null);
        }
        f.hostObserver = (source, event) -> f.registry.setCurrentState(event.getTargetState());
        activity.getLifecycle().addObserver(f.hostObserver);
    }

    void remove(Fragment f) {
        if (f.view != null) {
            if (f.view.getParent() instanceof ViewGroup parent) parent.removeView(f.view);
            f.onDestroyView();
            f.view = null;
        }
        f.registry.setCurrentState(Lifecycle.State.DESTROYED);
        if (f.hostObserver != null) activity.getLifecycle().removeObserver(f.hostObserver);
        f.hostObserver = null;
        fragments.remove(f);
        f.activity = null;
        f.manager = null;
    }
}
