package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
    public static final int NO_VARIABLE;

    static {
        NO_VARIABLE = 0;
    }

    /**
     * Declares no bindable variable; the subclass passes the progress text view here.
     */
    public ProgressTextBinding(Object data, View view, int NO_VARIABLE,
                               TextView textProgressBar) {
        super(data, view, NO_VARIABLE);

    }
}
