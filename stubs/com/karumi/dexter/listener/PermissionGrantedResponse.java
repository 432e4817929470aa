// Stand-in for Dexter's PermissionGrantedResponse (not served by any registry here): a granted permission.
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {
    private final PermissionRequest request;

    public PermissionGrantedResponse(PermissionRequest request) { this.request = request; }

    public String getPermissionName() { return request.getName(); }
}
