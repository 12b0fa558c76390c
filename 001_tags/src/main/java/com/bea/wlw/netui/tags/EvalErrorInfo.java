/*
 * Holds one failed expression evaluation as a page error; DataSourceTag.doNaming fills its fields
 * and passes it to registerError.
 */
package com.bea.wlw.netui.tags;

import org.apache.beehive.netui.script.ExpressionEvaluationException;

public class EvalErrorInfo extends AbstractPageError
{
    /**
     * Name of the tag attribute holding the expression, such as "dataSource".
     */
    public String attr;
    public String expression;
    public ExpressionEvaluationException evalExcp;
}
