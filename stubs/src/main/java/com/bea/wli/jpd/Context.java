/* Stand-in for the process server's @Context: marks the field that receives the process's context. */
package com.bea.wli.jpd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Context
{
}
