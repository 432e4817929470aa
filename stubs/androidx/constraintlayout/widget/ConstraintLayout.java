// Stand-in for ConstraintLayout: a LinearLayout stacking its children in android:orientation (vertical when none given).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Constraint attributes are ignored in this stub, unlike ConstraintLayout, which places children
 * by them.
 */
public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context) { this(context, null); }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.orientation});
        setOrientation(a.getInt(0, VERTICAL));
        a.recycle();
    }
}
