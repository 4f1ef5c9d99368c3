// Stand-in for XXPermissions' OnPermission (not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all (isAll) of the asked permissions are granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions were refused; quick: at least one was refused for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
