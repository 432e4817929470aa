// Stand-in for AndroidX data binding's ViewDataBinding (not served by any registry here): maps views, rebinds, observes LiveData fields.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    protected static final CreateWeakListener CREATE_LIVE_DATA_LISTENER = WeakListener::new;
    protected boolean mInLiveDataRegisterObserver;
    protected final WeakListener[] mLocalFieldObservers;
    private final View root;
    private LifecycleOwner owner;
    // Runs the bindings held back while the owner was below STARTED.
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };

    /**
     * bindingComponent is ignored here; the library keeps it for the binding's adapters.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
    }

    public View getRoot() { return root; }

    /**
     * Takes no include-layouts argument, unlike the library, so included layouts are not mapped
     * into slots.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String && ((String) tag).startsWith("binding_")) slot = Integer.parseInt(((String) tag).substring(8));
        else if (viewsWithIds != null && view.getId() != View.NO_ID) slot = viewsWithIds.get(view.getId(), -1);
        if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    protected void requestRebind() {
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        // Rebinds synchronously on the calling thread; the library posts the rebind to run on the
        // next frame.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void notifyPropertyChanged(int fieldId) {
        // No property callbacks are registered in this app.
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (owner == lifecycleOwner) return;
        if (owner != null) owner.getLifecycle().removeObserver(onStart);
        owner = lifecycleOwner;
        if (owner != null) owner.getLifecycle().addObserver(onStart);
        for (WeakListener l : mLocalFieldObservers) if (l != null) l.setLifecycleOwner(owner);
    }

    protected boolean updateRegistration(int localFieldId, Object observable, CreateWeakListener creator) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) return listener != null && listener.unregister();
        if (listener != null && listener.getTarget() == observable) return false;
        if (listener != null) listener.unregister();
        listener = creator.create(this, localFieldId);
        listener.setTarget(observable);
        mLocalFieldObservers[localFieldId] = listener;
        return true;
    }

    protected interface CreateWeakListener {
        WeakListener create(ViewDataBinding binding, int localFieldId);
    }

    // Plain (not weak) listener; a LiveData target is observed with the binding's lifecycle owner.
    protected static class WeakListener {
        private final ViewDataBinding binding;
        private final int localFieldId;
        private Object target;
        private LifecycleOwner owner;
        private final Observer<Object> observer = value -> changed();

        WeakListener(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.owner = binding.owner;
        }

        private void changed() {
            // The value LiveData delivers while the binding registers is skipped, as the binding reads it itself.
            if (binding.mInLiveDataRegisterObserver) return;
            if (binding.onFieldChange(localFieldId, target, 0)) binding.requestRebind();
        }

        public boolean unregister() {
            if (target instanceof LiveData) ((LiveData<?>) target).removeObserver(observer);
            boolean had = target != null;
            target = null;
            return had;
        }

        public Object getTarget() { return target; }

        void setTarget(Object object) {
            target = object;
            if (target instanceof LiveData && owner != null) ((LiveData<?>) target).observe(owner, observer);
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (owner == lifecycleOwner) return;
            if (target instanceof LiveData) ((LiveData<?>) target).removeObserver(observer);
            owner = lifecycleOwner;
            if (target instanceof LiveData && owner != null) ((LiveData<?>) target).observe(owner, observer);
        }
    }
}
