package pub.devrel.easypermissions;

/*
 * Stand-in for EasyPermissions' @AfterPermissionGranted (pub.devrel:easypermissions 0.2.x; only
 * the androidx 3.x is served): marks the method EasyPermissions calls again once every permission
 * of that request code has been granted.
 */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
