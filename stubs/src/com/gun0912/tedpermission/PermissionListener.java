// Stand-in for TedPermission 2.x (com.gun0912.tedpermission, not served by the registry here):
// the result callback the app implements.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
  /** Every asked permission is granted. */
  void onPermissionGranted();

  /** At least one permission is denied; the list holds the denied ones. */
  void onPermissionDenied(List<String> deniedPermissions);
}
