/* Stand-in for the process server's @Transform: marks a field that holds a transformation, filled by the engine. */
package com.bea.wli.jpd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Transform
{
}
