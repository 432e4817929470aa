// Stand-in for Material TextInputLayout (not served by any registry here): a plain LinearLayout so layouts inflate.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context) { super(context); }
    public TextInputLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
