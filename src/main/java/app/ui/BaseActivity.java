/*
 * Gives the messages screens shared control of the system bar colours and a runtime permission
 * flow keyed by small ids. handlePermission maps an id to a permission name and answers at once
 * when the permission is already held. Otherwise it stores the callback under that id and asks the
 * system. onRequestPermissionsResult takes the callback back out by the same id and reports
 * whether the first result was granted.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import app.blocklist.AdapterContext;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The messages activities' base: system bars and runtime permissions. Permissions are asked by the
 * app's own ids; the answer goes to the callback given with the id.
 */
public class BaseActivity extends AdapterContext {
    /**
     * When set, both bars are drawn transparent whatever colour is asked for.
     */
    public boolean useTransparentBars;
    public boolean isMaterialActivity;
    /**
     * One pending callback per id: a second request with the same id before the answer replaces
     * the first, which then never runs.
     */
    public final HashMap<Integer, Function1<Boolean, Unit>> permissionCallbacks = new HashMap<>();

    /**
     * For example, id 13 gives READ_SMS; any id not listed gives an empty name.
     */
    public static String getPermissionString(int id) {
        switch (id) {
            case 5:
                return "android.permission.READ_CONTACTS";
            case 6:
                return "android.permission.WRITE_CONTACTS";
            case 13:
                return "android.permission.READ_SMS";
            case 14:
                return "android.permission.SEND_SMS";
            case 17:
                return "android.permission.POST_NOTIFICATIONS";
            default:
                return "";
        }
    }

    public void updateStatusBarColor(int color) {
        getWindow().setStatusBarColor(useTransparentBars ? Color.TRANSPARENT : color);
    }

    public void updateNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(useTransparentBars ? Color.TRANSPARENT : color);
    }

    public void handlePermission(int id, Function1<Boolean, Unit> callback) {
        String permission = getPermissionString(id);
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                || (id == 17 && Build.VERSION.SDK_INT < 33)) {
            callback.invoke(true);
            return;
        }
        // Stored before the request so the result handler can find it by the request code, which
        // is the same id.
        permissionCallbacks.put(id, callback);
        ActivityCompat.requestPermissions(this, new String[]{permission}, id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Removed rather than just read, so a repeated result for the same code cannot run the
        // callback twice.
        Function1<Boolean, Unit> callback = permissionCallbacks.remove(requestCode);
        if (callback != null) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
