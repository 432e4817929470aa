/*
 * Maps nine view slots, with the root LinearLayout in slot 0, and passes them to SearchBinding in
 * its parameter order. It then tags the root with this binding and schedules the single initial
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mopub.mobileads.MoPubView;
import com.dordato.kawaiicraft.addonsmcpe.R;

/**
 * Binding without variables: the only dirty bit is 1, the initial bind, and executeBindings() only clears it.
 */
public class SearchBindingImpl extends SearchBinding {

  /**
   * Slots 1 to 8 are all found by id. Slot 0, the root, is read from the same array in the
   * constructor.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  public final LinearLayout root;
  public long dirtyFlags;

  static {
    VIEW_INDEXES.put(R.id.search_tb, 1);
    VIEW_INDEXES.put(R.id.til_search, 2);
    VIEW_INDEXES.put(R.id.et_search, 3);
    VIEW_INDEXES.put(R.id.btn_search, 4);
    VIEW_INDEXES.put(R.id.swr_item, 5);
    VIEW_INDEXES.put(R.id.rv_item, 6);
    VIEW_INDEXES.put(R.id.frame_banner, 7);
    VIEW_INDEXES.put(R.id.banner_mopub, 8);
  }

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 is the length of the bindings array, which covers slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, VIEW_INDEXES));
  }

  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent's parameters, not slot numbers. For example, slot 8
    // comes first and slot 4 becomes searchButton. The local field count of 0 means nothing is
    // observed.
    super(bindingComponent, root, 0,
            (MoPubView) bindings[8],
            (ImageView) bindings[4],
            (TextInputEditText) bindings[3],
            (FrameLayout) bindings[7],
            (RecyclerView) bindings[6],
            (Toolbar) bindings[1],
            (SwipeRefreshLayout) bindings[5],
            (TextInputLayout) bindings[2]);
    // All bits are set only during construction. They are replaced by 1 before the first rebind is
    // requested.
    this.dirtyFlags = -1L;
    this.root = (LinearLayout) bindings[0];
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
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // No local fields are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
