/* Stand-in for the page flow runtime's ExpressionEvaluationException: an expression could not be evaluated. */
package org.apache.beehive.netui.script;

public class ExpressionEvaluationException extends Exception
{
    public ExpressionEvaluationException(String message)
    {
        super(message);
    }

    public ExpressionEvaluationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
