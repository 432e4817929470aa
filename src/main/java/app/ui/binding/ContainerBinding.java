/*
 * Keeps a layout's root ConstraintLayout in one final field, set once by the constructor.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
  public final ConstraintLayout root;

  public ContainerBinding(ConstraintLayout root, RelativeLayout container) {
    this.root = root;
  }
}
