/*
 * Holds a context and a file URI for that context's external cache directory, computed once at
 * construction.
 */
package app.util.files;

import android.content.Context;
import android.net.Uri;

public final class ExternalCacheLocation {

    public final Context context;

    public final Uri uri;

    public ExternalCacheLocation(Context context) {
        this.context = context;
        this.uri = Uri.fromFile(context.getExternalCacheDir());
    }
}
