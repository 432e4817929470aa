package app.ui.binding;

import android.widget.ImageView;

/**
 * Plain holder for two images, set once in the constructor.
 */
public final class DualImageBinding {

  public final ImageView leftImage;

  public final ImageView rightImage;

  public DualImageBinding(ImageView leftImage,
                          ImageView rightImage) {
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }
}
