/*
 * Wraps the three RoleManager calls for the SMS role so callers pass only the RoleManager.
 * RoleManager exists only from API 29, so callers must check the version before reaching these
 * methods.
 */
package app.blocklist;

import android.app.role.RoleManager;
import android.content.Intent;

/** The SMS role checks and request, on API 29 and later. */
public final class RoleHelper {

    public static boolean isRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_SMS);
    }

    /**
     * ViewInsetsListener kind 7 judges the answer to this request by calling isRoleHeld again, not
     * by the result code.
     */
    public static Intent createRequestRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
    }
}
