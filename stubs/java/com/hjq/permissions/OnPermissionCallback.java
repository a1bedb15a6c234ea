// Stand-in for XXPermissions' OnPermissionCallback (library not served here): the answer to a request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; all is true when every requested permission was granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** The permissions denied; never is true when Android will no longer ask for one of them. */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
