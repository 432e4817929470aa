/*
 * Keeps a LinearLayout root in one final field, set once by the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class LinearRootBinding {
	public final LinearLayout root;

	public LinearRootBinding(LinearLayout rootLinear) {
		this.root = rootLinear;
	}

}
