/*
 * Opens the private "page_pref" SharedPreferences file once and keeps it, along with a single
 * editor created from it, in public fields for callers to share.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dedicated shared preference store for pagination.
 */
public final class PagePrefs {

    public final SharedPreferences prefs;

    public final SharedPreferences.Editor editor;

    public PagePrefs(Context context) {
        prefs = context
                .getSharedPreferences("page_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
