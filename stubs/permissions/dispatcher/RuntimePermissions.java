// Stand-in for PermissionsDispatcher's @RuntimePermissions (permissions-dispatcher 2.x/3.x), whose support-library build no registry serves: only the members this app uses.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an Activity or Fragment whose *PermissionsDispatcher class handles runtime permissions. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RuntimePermissions {
}
