/*
 * Holds a left and a right ImageView. The static factory inflates a layout itself, so callers do
 * not supply views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dordato.kawaiicraft.addonsmcpe.R;

public final class DualImageBinding {

  public final ImageView leftImage;

  public final ImageView rightImage;

  public DualImageBinding(ImageView leftImage,
                          ImageView rightImage) {
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  /**
   * The layout is one ImageView, held in both fields.
   */
  public static DualImageBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller must add the view to a container. If the layout's
    // root is not an ImageView, the cast throws.
    ImageView image = (ImageView) inflater.inflate(R.layout.item_image, null, false);
    return new DualImageBinding(image, image);
  }
}
