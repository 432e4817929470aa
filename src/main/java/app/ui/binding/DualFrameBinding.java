/*
 * Holds two FrameLayouts supplied by the caller. The constructor only stores them, and nothing is
 * looked up or inflated here.
 */
package app.ui.binding;

import android.widget.FrameLayout;

public final class DualFrameBinding {

    public final FrameLayout primaryFrame;

    public final FrameLayout secondaryFrame;

    public DualFrameBinding(FrameLayout primaryFrame,
                            FrameLayout secondaryFrame) {
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
    }

}
