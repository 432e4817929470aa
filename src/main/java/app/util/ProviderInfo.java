/*
 * Builds an authority string by appending ".provider" to the app's package name, so "a.b" gives
 * "a.b.provider".
 */
package app.util;

import android.content.Context;

public final class ProviderInfo {

    public final Context context;

    public final String authority;

    public ProviderInfo(Context context) {
        this.context = context;
        this.authority = context.getPackageName() + ".provider";
    }
}
