/* Stand-in for the process server's @Process: the flow of a process, in the engine's XML. */
package com.bea.wli.jpd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Process
{
    String process();
}
