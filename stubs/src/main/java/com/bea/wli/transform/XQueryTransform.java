/* Stand-in for the process server's @XQueryTransform: the XQuery file that is a transformation method's body. */
package com.bea.wli.transform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XQueryTransform
{
    public enum TransformMethodType
    {
        XQUERY_REF
    }

    public @interface SchemaValidate
    {
        boolean returnValue();

        boolean parameters();
    }

    /** The file's name, beside the transformation class. */
    String value();

    TransformMethodType transformType();

    SchemaValidate schemaValidate();
}
