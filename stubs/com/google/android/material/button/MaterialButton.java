// Stand-in for Material MaterialButton (not served by any registry here): a plain Button so layouts inflate.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) { super(context); }
    public MaterialButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
