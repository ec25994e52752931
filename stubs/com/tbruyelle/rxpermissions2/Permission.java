// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2:rxpermissions), which no registry serves: only the members this app uses.
package com.tbruyelle.rxpermissions2;

/** The outcome of asking for one permission (or, from requestEachCombined, for a set of them). */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when denied but the system would still show the dialog again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
