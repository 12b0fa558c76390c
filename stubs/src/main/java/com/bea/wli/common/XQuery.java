/* Stand-in for the process server's @XQuery: the XQuery dialect of a class's queries. */
package com.bea.wli.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XQuery
{
    public enum Version
    {
        v2002
    }

    Version version();

    String prolog() default "";
}
