// Stand-in for Dexter's PermissionDeniedResponse (not served by any registry here): a denied permission.
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {
    private final PermissionRequest request;

    /**
     * permanentlyDenied is dropped here; Dexter keeps it for isPermanentlyDenied().
     */
    public PermissionDeniedResponse(PermissionRequest request, boolean permanentlyDenied) { this.request = request; }

    public String getPermissionName() { return request.getName(); }
}
