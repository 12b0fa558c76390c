/* Stand-in for the process server's @CallbackInterface: marks the interface of a process's callbacks. */
package com.bea.wli.jpd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CallbackInterface
{
}
