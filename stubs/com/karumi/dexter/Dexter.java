// Stand-in for Dexter (not served by any registry here): answers a single permission check with what the context already holds.
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class Dexter {
    public static Builder withContext(Context context) { return new Builder(context); }

    public static final class Builder {
        private final Context context;
        private String permission;
        private PermissionListener listener;

        Builder(Context context) { this.context = context; }

        public Builder withPermission(String permission) { this.permission = permission; return this; }
        public Builder withListener(PermissionListener listener) { this.listener = listener; return this; }

        public void check() {
            PermissionRequest request = new PermissionRequest(permission);
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only what is already granted is checked: unlike Dexter, no system prompt is
                // shown and the rationale callback is never called.
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGranted(new PermissionGrantedResponse(request));
                } else {
                    listener.onPermissionDenied(new PermissionDeniedResponse(request, false));
                }
            });
        }
    }
}
