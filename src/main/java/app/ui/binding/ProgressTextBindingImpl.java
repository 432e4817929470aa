/*
 * Maps two view slots: the root LinearLayoutCompat in slot 0 and text_progress_bar in slot 1. It
 * tags the root with this binding and schedules one pass, which the class comment describes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordato.kawaiicraft.addonsmcpe.R;

/**
 * No variables or observed fields: bit 1 is only the initial bind, and executeBindings() merely clears it.
 */
public class ProgressTextBindingImpl extends ProgressTextBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  public final LinearLayoutCompat root;
  public long dirtyFlags;

  static {
    // Only the text view is mapped by id. Slot 0, the root, is read from the same array in the
    // constructor.
    VIEW_INDEXES.put(R.id.text_progress_bar, 1);
  }

  public ProgressTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 is the length of the bindings array, which covers slots 0 and 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, VIEW_INDEXES));
  }

  private ProgressTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0,
            (TextView) bindings[1]);
    // All bits are set only during construction. They are replaced by 1 before the first rebind is
    // requested.
    this.dirtyFlags = -1L;
    this.root = (LinearLayoutCompat) bindings[0];
    this.root.setTag(null);

    // Lets the binding be retrieved from its root view later.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True only between construction and the first executeBindings.
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
