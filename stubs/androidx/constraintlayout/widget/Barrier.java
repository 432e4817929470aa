// Stand-in for ConstraintLayout Barrier: a plain View.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
    public Barrier(Context context) { super(context); }
    public Barrier(Context context, AttributeSet attrs) { super(context, attrs); }
}
