// Stand-in for PermissionsDispatcher's @OnPermissionDenied (permissions-dispatcher 2.x/3.x), whose support-library build no registry serves: only the members this app uses.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that runs when the user denies one of the given permissions. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnPermissionDenied {
    String[] value();
}
