/* Stand-in for the process server's @Callback: marks the field of a process's callback. */
package com.bea.wli.jpd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Callback
{
}
