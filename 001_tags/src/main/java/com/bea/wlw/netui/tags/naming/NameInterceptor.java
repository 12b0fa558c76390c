package com.bea.wlw.netui.tags.naming;

import org.apache.beehive.netui.script.ExpressionEvaluationException;

/**
 * One step of a tag's naming chain: rewrites the name it is given.
 */
public interface NameInterceptor
{
    /**
     * Rewrite a name.
     *
     * @param name the name produced by the previous step
     * @return the rewritten name
     * @throws ExpressionEvaluationException if the name cannot be rewritten
     */
    public String rewriteName(String name)
            throws ExpressionEvaluationException;
}
