/*
 * Binds a RawResourceDto to a card layout of six slots, with the card as root in slot 0.
 * setResource sets bit 1 and requests a rebind. executeBindings then reads the name, description,
 * rewarded flag and, for rewarded resources, the unlocked flag. It writes both texts and shows the
 * overlay only for a rewarded resource that is not unlocked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.RawResourceDto;

import app.util.ResourceUtilsKt;

/**
 * Dirty bits: 1 means the resource was replaced and 2 means the initial bind. Bits 4 and 8 are
 * only set on the local copy in executeBindings(), to record the rewarded branch.
 */
public class ResourceItemBindingImpl extends ResourceItemBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  public long dirtyFlags;

  static {
    // Only the image and chip are mapped by id. Slots 0 to 3 (card, name, description, overlay)
    // are also read from the array.
    VIEW_INDEXES.put(R.id.item_image, 4);
    VIEW_INDEXES.put(R.id.category_chip, 5);
  }

  public ResourceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the length of the bindings array, which covers slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, VIEW_INDEXES));
  }

  private ResourceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order is card 0, name 1, description 2, overlay 3, image 4, chip 5. The local field
    // count of 0 means nothing is observed.
    super(bindingComponent, root, 0,
            (Chip) bindings[5],
            (CardView) bindings[0],
            (TextView) bindings[2],
            (ImageView) bindings[4],
            (TextView) bindings[1],
            (FrameLayout) bindings[3]);
    // All bits are set only during construction. They are replaced by 2, the initial-bind bit,
    // before the first rebind.
    this.dirtyFlags = -1L;
    this.card.setTag(null);
    this.description.setTag(null);
    this.name.setTag(null);
    this.overlay.setTag(null);

    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsBefore;
    synchronized (this) {
      dirtyFlagsBefore = dirtyFlags;
      dirtyFlags = 0L;
    }

    // A null resource clears both texts and gives a rewarded flag of false, so the overlay gets
    // toVisibility(false).
    RawResourceDto resource = this.resource;
    long dirty = dirtyFlagsBefore & 3L;
    // Starts false so the overlay stays hidden unless the resource is both rewarded and locked.
    boolean showOverlay = false;
    boolean resourceRewarded;
    String desc;
    String title;
    if (dirty != 0L) {
      if (resource != null) {
        resourceRewarded = resource.getRewarded();
        desc = resource.getDesc();
        title = resource.getName();
      } else {
        desc = null;
        title = null;
        resourceRewarded = false;
      }
      if (dirty != 0L) {
        if (resourceRewarded) {
          // These bits go only on the local snapshot, never on the field. They steer the lock
          // check just below.
          dirtyFlagsBefore |= 8L;
        } else {
          dirtyFlagsBefore |= 4L;
        }
      }
    } else {
      desc = null;
      title = null;
      resourceRewarded = false;
    }

    // The unlocked state is only read for rewarded resources
    boolean resourceLocked = (dirtyFlagsBefore & 8L) != 0L ? !(resource != null ? resource.getUnlocked() : false) : false;
    // Masking with 3 drops bits 4 and 8, so the views are written only when bit 1 or bit 2 was
    // pending.
    long dirtyAfter = dirtyFlagsBefore & 3L;
    if (dirtyAfter != 0L && resourceRewarded) {
      showOverlay = resourceLocked;
    }
    if (dirtyAfter != 0L) {
      TextViewBindingAdapter.setText(this.description, desc);

      TextViewBindingAdapter.setText(this.name, title);

      View overlayView = this.overlay;
      overlayView.setVisibility(ResourceUtilsKt.toVisibility(showOverlay));
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void setResource(RawResourceDto resource) {
    this.resource = resource;
    synchronized (this) {
      // Bit 1 tells the next executeBindings pass to re-read every field of the new resource.
      this.dirtyFlags |= 1L;
    }

    // Reports property id 1 to registered property-change callbacks before the rebind is
    // scheduled.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // No local fields are registered, so there is never a field change to handle.
    return false;
  }

}
