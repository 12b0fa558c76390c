/* Stand-in for the process server's @DataTransformation: marks a class of data transformations. */
package com.bea.wli.transform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DataTransformation
{
}
