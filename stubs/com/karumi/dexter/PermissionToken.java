// Stand-in for Dexter's PermissionToken (not served by any registry here): lets a rationale continue or cancel the request.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
    void cancelPermissionRequest();
}
