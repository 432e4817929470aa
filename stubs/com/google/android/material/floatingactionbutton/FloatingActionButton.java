// Stand-in for Material FloatingActionButton (not served by any registry here): a plain ImageButton so layouts inflate.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends android.widget.ImageButton {
    public FloatingActionButton(Context context) { super(context); }
    public FloatingActionButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
