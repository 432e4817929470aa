// Stand-in for AndroidX DialogFragment: shows the fragment's view in a framework Dialog on the host activity.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean cancelable = true;

    public void show(FragmentManager manager, String tag) {
        dialog = new Dialog(manager.activity);
        // Adds and shows at once; the library commits a transaction and builds the dialog through
        // onCreateDialog.
        manager.add(this, null, tag);
        if (getView() != null) dialog.setContentView(getView());
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
        if (manager != null) manager.remove(this);
        dialog = null;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public boolean isCancelable() { return cancelable; }
    public Dialog getDialog() { return dialog; }
}
