// Stand-in for AndroidX data binding's TextViewBindingAdapter (not served by any registry here): sets text only when it differs.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) view.setText(text);
    }
}
