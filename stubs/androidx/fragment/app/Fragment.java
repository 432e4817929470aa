// Stand-in for AndroidX Fragment (not served by any registry here): attaches the fragment's view, follows the host lifecycle.
package androidx.fragment.app;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner, ComponentCallbacks {
    final LifecycleRegistry registry = new LifecycleRegistry(this);
    FragmentActivity activity;
    FragmentManager manager;
    FragmentManager childManager;
    LifecycleEventObserver hostObserver;
    View view;
    String tag;
    private Bundle arguments;

    public Fragment() {}

    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    public void onDestroyView() {}

    public View getView() { return view; }
    public final Bundle getArguments() { return arguments; }
    public void setArguments(Bundle args) { arguments = args; }

    public final FragmentActivity getActivity() { return activity; }

    public final FragmentActivity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Context getContext() { return activity; }

    public final Context requireContext() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return activity;
    }

    public final Resources getResources() { return requireContext().getResources(); }
    public final String getString(int resId) { return getResources().getString(resId); }
    public final String getString(int resId, Object... formatArgs) { return getResources().getString(resId, formatArgs); }

    public final FragmentManager getChildFragmentManager() {
        // The child manager is a new one on the host activity, so its fragments follow the
        // activity's lifecycle, not this fragment's.
        if (childManager == null) childManager = new FragmentManager(requireActivity());
        return childManager;
    }

    public final FragmentManager getParentFragmentManager() { return manager; }
    /**
     * Returns the fragment itself; the library gives a separate owner that is destroyed with the
     * view.
     */
    public LifecycleOwner getViewLifecycleOwner() { return this; }
    public final boolean isAdded() { return activity != null; }
    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    @Override public Lifecycle getLifecycle() { return registry; }
    @Override public void onConfigurationChanged(Configuration newConfig) {}
    @Override public void onLowMemory() {}
}
