package com.bea.wlw.netui.tags.naming;

import org.apache.beehive.netui.script.ExpressionEvaluationException;

/**
 * Qualifies a bare name into an expression on the action form: "name" becomes "{actionForm.name}".
 * An expression is left as it is.
 */
public class FormDataNameInterceptor
        implements NameInterceptor
{
    public String rewriteName(String name)
            throws ExpressionEvaluationException
    {
        if (name == null || (name.startsWith("{") && name.endsWith("}")))
            return name;

        // A name that embeds an expression without being one has no qualified form.
        if (name.indexOf('{') >= 0 || name.indexOf('}') >= 0)
            throw new ExpressionEvaluationException("The name \"" + name + "\" embeds an expression and can not be qualified");

        return "{actionForm." + name + "}";
    }
}
