/* Stand-in for the control framework's @ControlInterface: marks a control's public interface. */
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ControlInterface
{
}
