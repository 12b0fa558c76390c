/* Stand-in for the control framework's BaseProperties: the property set every control has. */
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BaseProperties
{
    String controlImplementation() default "";
}
