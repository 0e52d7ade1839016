// Stand-in for TedPermission 2.x (com.gun0912.tedpermission, not served by the registry here):
// TedPermission.with(context) builder with setPermissionListener / setDeniedMessage /
// setPermissions / check, which asks Android for the permissions for real.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks through the ActivityResultRegistry of a ComponentActivity found by unwrapping the given
 * Context, under a fresh key each time, rather than through a permission activity of its own as
 * TedPermission does.
 */
public final class TedPermission {
  private static final AtomicInteger NEXT_KEY = new AtomicInteger();

  private TedPermission() {}

  public static Builder with(Context context) {
    return new Builder(context);
  }

  public static final class Builder {
    private final Context context;
    private PermissionListener listener;
    private String deniedMessage;
    private String[] permissions = new String[0];

    Builder(Context context) {
      this.context = context;
    }

    public Builder setPermissionListener(PermissionListener listener) {
      this.listener = listener;
      return this;
    }

    /** Shown to the user when a permission ends up denied. */
    public Builder setDeniedMessage(String deniedMessage) {
      this.deniedMessage = deniedMessage;
      return this;
    }

    public Builder setPermissions(String... permissions) {
      this.permissions = permissions == null ? new String[0] : permissions;
      return this;
    }

    /**
     * Already granted: onPermissionGranted on the main looper. Otherwise, from a ComponentActivity,
     * the system request dialog is shown and the outcome reported; without an activity the
     * missing permissions are reported denied.
     */
    public void check() {
      final Handler main = new Handler(Looper.getMainLooper());
      final List<String> missing = missing();
      if (missing.isEmpty()) {
        main.post(this::granted);
        return;
      }
      final ComponentActivity activity = findActivity(context);
      // With no ComponentActivity in the Context chain, the missing permissions are reported
      // denied without any system dialog, whereas TedPermission starts its own transparent
      // activity and so can ask from any Context.
      if (activity == null || activity.isFinishing()) {
        main.post(() -> denied(missing));
        return;
      }
      main.post(() -> request(activity, missing));
    }

    private List<String> missing() {
      List<String> out = new ArrayList<>();
      if (context == null) {
        for (String p : permissions) out.add(p);
        return out;
      }
      for (String p : permissions) {
        if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
          out.add(p);
        }
      }
      return out;
    }

    private void request(ComponentActivity activity, List<String> missing) {
      ActivityResultRegistry registry = activity.getActivityResultRegistry();
      String key = "tedpermission_" + NEXT_KEY.incrementAndGet();
      @SuppressWarnings("unchecked")
      final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
      holder[0] = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(),
          (Map<String, Boolean> result) -> {
            if (holder[0] != null) holder[0].unregister();
            List<String> stillDenied = new ArrayList<>();
            for (String p : missing) {
              Boolean ok = result == null ? null : result.get(p);
              boolean granted = ok != null ? ok
                  : ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
              if (!granted) stillDenied.add(p);
            }
            if (stillDenied.isEmpty()) {
              granted();
            } else {
              denied(stillDenied);
            }
          });
      holder[0].launch(missing.toArray(new String[0]));
    }

    private void granted() {
      if (listener != null) listener.onPermissionGranted();
    }

    private void denied(List<String> denied) {
      showDeniedMessage();
      if (listener != null) listener.onPermissionDenied(denied);
    }

    private void showDeniedMessage() {
      if (deniedMessage == null || deniedMessage.isEmpty() || context == null) return;
      Activity activity = findActivity(context);
      if (activity != null && !activity.isFinishing()) {
        // The denied dialog has only an OK button; TedPermission's denied dialog also offers a
        // button that opens the app's settings screen.
        new AlertDialog.Builder(activity)
            .setMessage(deniedMessage)
            .setPositiveButton(android.R.string.ok, null)
            .show();
      } else {
        Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
      }
    }
  }

  private static ComponentActivity findActivity(Context context) {
    Context c = context;
    while (c != null) {
      if (c instanceof ComponentActivity) return (ComponentActivity) c;
      if (!(c instanceof ContextWrapper)) return null;
      Context base = ((ContextWrapper) c).getBaseContext();
      if (base == c) return null;
      c = base;
    }
    return null;
  }
}
