/*
 * Singleton that requests runtime permissions and sends the results to PermissionListener objects.
 * requestPermissions registers the listener. Below Android M it reports each permission's current
 * state at once. From M on it reports the names that are already granted or absent from
 * manifestPermissions, and asks the system only for the rest that are not already in flight. The
 * activity has to forward its onRequestPermissionsResult to the method of the same name here,
 * which hands the results to the held listeners and drops each one that finishes.
 * manifestPermissions is built once from Manifest.permission and decides which names count as
 * known.
 */
package com.velnerel.autoparts.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {
  private static final String TAG = "c";

  /**
   * Created lazily on the first getInstance call; the constructor loads manifestPermissions once.
   */
  private static PermissionManager instance;

  /**
   * Names handed to the system that have no answer yet. collectPermissionsToRequest skips them so
   * the same name is not asked twice at once, and onRequestPermissionsResult clears them.
   */
  private final Set<String> requestedPermissions = new HashSet<>(1);

  private final Set<String> manifestPermissions = new HashSet<>(1);

  /**
   * Weak references let a listener be collected along with its owner; cleared entries are dropped
   * in removeListener and onRequestPermissionsResult.
   */
  private final List<WeakReference<PermissionListener>> listeners = new ArrayList<>(1);

  private PermissionManager() {
    loadManifestPermissions();
  }

  public static PermissionManager getInstance() {
    if (instance == null) instance = new PermissionManager();

    return instance;
  }

  private synchronized void removeListener(@Nullable PermissionListener listener) {
    for (Iterator<WeakReference<PermissionListener>> iterator = listeners.iterator();
        iterator.hasNext(); ) {
      WeakReference<PermissionListener> reference = iterator.next();
      // Removes the entries holding this listener and any entries already cleared; with a null
      // argument, only the cleared ones are removed.
      if (reference.get() == listener || reference.get() == null) iterator.remove();
    }
  }

  private synchronized void registerListener(@NonNull String[] permissions,
      @Nullable PermissionListener listener) {
    // Without a listener the request still runs, and its results reach only listeners registered
    // earlier.
    if (listener == null) return;

    // The listener's pending set is filled before any result is reported, so an early grant cannot
    // fire onAllGranted while other names remain.
    listener.addPermissions(permissions);
    listeners.add(new WeakReference<>(listener));
  }

  private synchronized void loadManifestPermissions() {
    // getFields returns the public fields, so the set holds the permission names that this
    // platform version defines.
    Field[] fields = Manifest.permission.class.getFields();
    String str;
    for (Field field : fields) {
      try {
        // The permission names are static, so the receiver argument is ignored; a failed read
        // adds null to the set, as does a field that is no permission name (an instance field
        // a host's instrumented class carries).
        str = (String) field.get("");
      } catch (IllegalAccessException | IllegalArgumentException e) {
        Log.e(TAG, "Could not access field", e);
        str = null;
      }

      manifestPermissions.add(str);
    }
  }

  private void checkPermissionsPreM(@NonNull Activity activity, @NonNull String[] permissions,
      @Nullable PermissionListener listener) {
    // Below M there are no runtime requests, so each name gets its result at once: NOT_FOUND if it
    // is unknown, otherwise DENIED or GRANTED from checkSelfPermission.
    for (String permission : permissions) {
      if (listener != null) {
        listener.handleResult(permission,
            !manifestPermissions.contains(permission) ? PermissionResult.NOT_FOUND
                : ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED ? PermissionResult.DENIED
                    : PermissionResult.GRANTED);
      }
    }
  }

  @NonNull
  private List<String> collectPermissionsToRequest(@NonNull Activity activity,
      @NonNull String[] permissions, @Nullable PermissionListener listener) {
    List<String> permissionsToRequest = new ArrayList<>(permissions.length);
    for (String permission : permissions) {
      // Unknown names are reported as NOT_FOUND and are never requested.
      if (!manifestPermissions.contains(permission)) {
        if (listener != null) listener.handleResult(permission, PermissionResult.NOT_FOUND);

        continue;
      }

      if (ActivityCompat.checkSelfPermission(activity, permission)
          != PackageManager.PERMISSION_GRANTED) {

        // A missing name that is already awaiting an answer is neither reported now nor requested
        // again; its result arrives through onRequestPermissionsResult.
        if (!requestedPermissions.contains(permission)) {
          permissionsToRequest.add(permission);
        }
      } else if (listener != null) {
        listener.handleResult(permission, PermissionResult.GRANTED);
      }
    }
    return permissionsToRequest;
  }

  public synchronized void requestPermissions(@Nullable Activity activity,
      @NonNull String[] permissions, @Nullable PermissionListener listener) {
    if (activity == null) return;

    registerListener(permissions, listener);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      checkPermissionsPreM(activity, permissions, listener);
    } else {
      // For example, CAMERA already granted and RECORD_AUDIO missing reports CAMERA as GRANTED and
      // returns only RECORD_AUDIO for the request.
      List<String> permissionsToRequest =
          collectPermissionsToRequest(activity, permissions, listener);
      if (permissionsToRequest.isEmpty()) {
        // With nothing to ask, the listener is removed from the held list right away.
        removeListener(listener);
      } else {
        String[] request = new String[permissionsToRequest.size()];
        request = permissionsToRequest.toArray(request);

        // Names are marked as in flight before the system request is made with the fixed request
        // code 1.
        requestedPermissions.addAll(permissionsToRequest);
        ActivityCompat.requestPermissions(activity, request, 1);
      }
    }
  }

  public synchronized void onRequestPermissionsResult(@NonNull String[] grantPermissions,
      @NonNull int[] grantResults) {
    int end = grantPermissions.length;
    // Bounding by the shorter array keeps the indexes valid if the lengths differ; empty arrays
    // deliver nothing, and every listener stays registered.
    if (grantResults.length < end) end = grantResults.length;

    for (Iterator<WeakReference<PermissionListener>> iterator = listeners.iterator();
        iterator.hasNext(); ) {
      PermissionListener listener = iterator.next().get();
      for (int i = 0; i < end; i++) {
        // Results go to each listener in order until one returns true, meaning it posted a
        // callback. That listener is removed and the scan moves on to the next one. A cleared
        // reference is removed as soon as it is checked.
        if (listener == null || listener.onPermissionResult(grantPermissions[i],
            grantResults[i])) {
          iterator.remove();
          break;
        }
      }
    }

    for (int i = 0; i < end; i++) {
      // Once answered, a name can be requested again.
      requestedPermissions.remove(grantPermissions[i]);
    }
  }

  /**
   * True when the system would explain the permission before asking again; false after a
   * "don't ask again" refusal, when only the settings screen can grant it.
   */
  public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  public synchronized boolean hasPermission(@Nullable Context context, @NonNull String permission) {
    // A null context gives false. A name missing from manifestPermissions counts as held even when
    // checkSelfPermission denies it.
    return context != null && (
        ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            || !manifestPermissions.contains(permission));
  }
}
