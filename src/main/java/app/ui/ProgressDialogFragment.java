package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ui.binding.ProgressTextBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A progress dialog the user cannot dismiss.
 */
public final class ProgressDialogFragment extends DialogFragment {
    public ProgressDialogFragment() {
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ProgressTextBinding binding =
                ProgressTextBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ProgressDialogLayoutBinding.inflate(inflater)");
        return binding.getRoot();
    }

    @Override
    public void b0(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        // e0 is set to false, and an existing dialog is made non-cancelable. The dialog may still
        // be null at this point, hence the check.
        boolean cancelable = false;

        e0 = cancelable;

        Dialog dialog = this.i0;

        if (dialog != null) {
            dialog.setCancelable(false);
        }


    }

    @Override
    public void N() {
        super.N();
    }

}
