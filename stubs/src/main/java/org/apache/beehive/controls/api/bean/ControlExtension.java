/* Stand-in for the control framework's @ControlExtension: marks an interface that extends a system control. */
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ControlExtension
{
}
