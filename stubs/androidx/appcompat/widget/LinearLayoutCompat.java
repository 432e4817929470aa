// Stand-in for AppCompat LinearLayoutCompat: the framework LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Extends the framework LinearLayout here; AppCompat's own LinearLayoutCompat extends ViewGroup
 * directly.
 */
public class LinearLayoutCompat extends LinearLayout {
    public LinearLayoutCompat(Context context) { super(context); }
    public LinearLayoutCompat(Context context, AttributeSet attrs) { super(context, attrs); }
}
