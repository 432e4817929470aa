package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ui.binding.ProgressTextBinding;

/**
 * A progress dialog the user cannot dismiss.
 */
public final class ProgressDialogFragment extends DialogFragment {
    public ProgressDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ProgressTextBinding.inflate(inflater).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment is made non-cancelable, and an existing dialog is made non-cancelable. The dialog may still
        // be null at this point, hence the check.
        setCancelable(false);

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setCancelable(false);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
