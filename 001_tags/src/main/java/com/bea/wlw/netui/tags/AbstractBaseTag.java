package com.bea.wlw.netui.tags;

import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.PopulateContextHelper;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.beehive.netui.script.ExpressionEvaluationException;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * The base class of the NetUI tags. It evaluates attribute expressions and reports the errors of a tag.
 * <p/>
 * An expression such as <code>{actionForm.customer.name}</code> is evaluated against the implicit objects
 * that {@link PopulateContextHelper} provides. Its first segment names the object; the rest is a property
 * path. On <code>request</code>, <code>session</code>, <code>application</code> and <code>pageContext</code>
 * the segment after the name is an attribute of that scope.
 * <p/>
 * Errors go to an {@link ErrorReporter} that is reporting: an enclosing tag, or the one stored in the page
 * context under {@link ErrorReporter#CONTAINER_ERRORS}. Without one, the message is thrown as a JspException.
 */
public abstract class AbstractBaseTag extends BodyTagSupport
{
    /**
     * Return the name of the tag, as used in error messages.
     *
     * @return the name of the tag
     */
    public abstract String getTagName();

    /**
     * Release the tag's state, including the tag local state.
     */
    public void release()
    {
        super.release();
        localRelease();
    }

    /**
     * Release all the tag local state.
     */
    protected void localRelease()
    {
    }

    /**
     * An expression is a string enclosed in braces.
     */
    protected boolean isExpression(String value)
    {
        return value != null && value.startsWith("{") && value.endsWith("}");
    }

    /**
     * True if an expression stands anywhere in the string.
     */
    protected boolean containsExpression(String value)
    {
        if (value == null)
            return false;
        int start = value.indexOf('{');
        return start >= 0 && value.indexOf('}', start) > start;
    }

    /**
     * The tag's own naming, applied after the naming interceptors. A name is kept as it is.
     */
    protected String rewriteName(String name)
    {
        return name;
    }

    /**
     * Evaluate an expression. A failure is registered as an {@link EvalErrorInfo} on the attribute and
     * <code>null</code> is returned.
     *
     * @param expression the expression to evaluate
     * @param attrName   the attribute that holds the expression
     * @return the value of the expression
     * @throws JspException if the error is not collected by a reporter
     */
    protected Object evaluateExpression(String expression, String attrName)
            throws JspException
    {
        try {
            return evaluate(expression);
        }
        catch (ExpressionEvaluationException ee) {
            EvalErrorInfo info = new EvalErrorInfo();
            info.evalExcp = ee;
            info.expression = expression;
            info.attr = attrName;
            info.tagType = getTagName();
            registerError(info);
            return null;
        }
    }

    private Object evaluate(String expression)
            throws ExpressionEvaluationException
    {
        String path = expression.substring(1, expression.length() - 1).trim();
        int dot = path.indexOf('.');
        String name = (dot < 0) ? path : path.substring(0, dot);

        Map contexts = new HashMap();
        PopulateContextHelper.populate(contexts, pageContext, this);
        if (!contexts.containsKey(name))
            throw new ExpressionEvaluationException("The object \"" + name + "\" of the expression " + expression + " is not available");

        Object value = contexts.get(name);
        if (dot < 0)
            return value;
        path = path.substring(dot + 1);
        try {
            if (name.equals("request") || name.equals("session") || name.equals("application") || name.equals("pageContext")) {
                dot = path.indexOf('.');
                value = getAttribute(value, (dot < 0) ? path : path.substring(0, dot));
                if (dot < 0)
                    return value;
                path = path.substring(dot + 1);
            }
            return PropertyUtils.getProperty(value, path);
        }
        catch (Exception e) {
            throw new ExpressionEvaluationException("The expression " + expression + " could not be evaluated: " + e, e);
        }
    }

    private static Object getAttribute(Object scope, String name)
    {
        if (scope instanceof ServletRequest)
            return ((ServletRequest) scope).getAttribute(name);
        if (scope instanceof HttpSession)
            return ((HttpSession) scope).getAttribute(name);
        if (scope instanceof ServletContext)
            return ((ServletContext) scope).getAttribute(name);
        return ((PageContext) scope).getAttribute(name);
    }

    /**
     * Register a tag error with the error reporter.
     *
     * @param message the message of the error
     * @return <code>null</code> if a reporter collected the error, else the message, which the caller throws
     */
    protected String registerTagError(String message)
    {
        ErrorReporter reporter = getErrorReporter();
        if (reporter == null)
            return message;

        TagErrorInfo info = new TagErrorInfo();
        info.tagType = getTagName();
        info.message = message;
        reporter.addError(info);
        return null;
    }

    /**
     * Register an error with the error reporter.
     *
     * @param error the error
     * @throws JspException carrying the error's message if no reporter collects it
     */
    protected void registerError(AbstractPageError error)
            throws JspException
    {
        ErrorReporter reporter = getErrorReporter();
        if (reporter != null) {
            reporter.addError(error);
            return;
        }

        if (error instanceof EvalErrorInfo) {
            EvalErrorInfo info = (EvalErrorInfo) error;
            throw new JspException(Bundle.getString("Tags_ExpressionEvaluationFailure",
                    new Object[]{info.expression, info.attr, info.tagType, info.evalExcp.getMessage()}), info.evalExcp);
        }
        throw new JspException(((TagErrorInfo) error).message);
    }

    /**
     * Return the error reporter that is reporting: an enclosing tag, else the one in the page context.
     */
    private ErrorReporter getErrorReporter()
    {
        ErrorReporter reporter = (ErrorReporter) findAncestorWithClass(this, ErrorReporter.class);
        if (reporter != null && reporter.isReporting())
            return reporter;

        reporter = (pageContext == null) ? null : (ErrorReporter) pageContext.getAttribute(ErrorReporter.CONTAINER_ERRORS);
        return (reporter != null && reporter.isReporting()) ? reporter : null;
    }
}
