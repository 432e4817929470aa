/*
 * Abstract data-binding class for a resource card. It holds the category chip, card, description,
 * image, name and overlay, plus a RawResourceDto variable. ResourceItemBindingImpl implements
 * setResource and writes the name, description and overlay visibility from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.dordato.kawaiicraft.modelstand.RawResourceDto;

public abstract class ResourceItemBinding extends ViewDataBinding {
  public static final int NO_VARIABLE;
  /**
   * Read by ResourceItemBindingImpl.executeBindings. Set it through setResource so a rebind is
   * scheduled; a direct assignment marks nothing dirty.
   */
  public RawResourceDto resource;
  public final Chip categoryChip;
  public final CardView card;
  public final TextView description;
  public final ImageView image;
  public final TextView name;
  public final FrameLayout overlay;

  static {
    NO_VARIABLE = 0;
  }

  /**
   * Passes data, view and localFieldCount to ViewDataBinding, then keeps the six child views that
   * the subclass takes from its bindings array.
   */
  public ResourceItemBinding(Object data,
                             View view,
                             int localFieldCount,
                             Chip categoryChip,
                             CardView card,
                             TextView description,
                             ImageView image,
                             TextView name,
                             FrameLayout overlay) {
    super(data, view, localFieldCount);
    this.categoryChip = categoryChip;
    this.card = card;
    this.description = description;
    this.image = image;
    this.name = name;
    this.overlay = overlay;
  }

  public abstract void setResource(RawResourceDto resource);
}
