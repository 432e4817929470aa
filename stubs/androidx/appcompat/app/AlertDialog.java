// Stand-in for AppCompat AlertDialog: its Builder is the framework AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /**
     * Builder makes a framework AlertDialog in this stub, unlike AppCompat, whose Builder makes
     * its own AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) { super(context); }
    }
}
