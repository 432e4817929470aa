/*
 * Abstract data-binding class for the progress_text layout, with no variables. The inflate factory
 * always builds a ProgressTextBindingImpl with no parent and a null DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dordato.kawaiicraft.addonsmcpe.R;

public abstract class ProgressTextBinding extends ViewDataBinding {
    public static final int NO_VARIABLE;

    static {
        NO_VARIABLE = 0;
    }

    /**
     * ProgressTextBindingImpl passes the TextView found in bindings slot 1.
     */
    public ProgressTextBinding(Object data, View view, int localFieldCount,
                               TextView textProgressBar) {
        super(data, view, localFieldCount);

    }

    /**
     * The returned binding's root is not attached, so the caller must add it to a container.
     */
    public static ProgressTextBinding inflate(LayoutInflater inflater) {
        return new ProgressTextBindingImpl(null, inflater.inflate(R.layout.progress_text, null, false));
    }
}
