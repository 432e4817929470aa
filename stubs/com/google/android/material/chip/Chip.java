// Stand-in for Material Chip (not served by any registry here): a plain CheckBox so layouts inflate.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;

public class Chip extends android.widget.CheckBox {
    public Chip(Context context) { super(context); }
    public Chip(Context context, AttributeSet attrs) { super(context, attrs); }
}
