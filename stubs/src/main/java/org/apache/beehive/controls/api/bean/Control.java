/* Stand-in for the control framework's @Control: marks a field that holds a control. */
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Control
{
}
