// Stand-in for ConstraintLayout Group: a plain View.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Visibility changes reach no referenced views, unlike ConstraintLayout's Group.
 */
public class Group extends View {
    public Group(Context context) { super(context); }
    public Group(Context context, AttributeSet attrs) { super(context, attrs); }
}
