// Stand-in for Material TextInputEditText (not served by any registry here): a plain EditText so layouts inflate.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends android.widget.EditText {
    public TextInputEditText(Context context) { super(context); }
    public TextInputEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
