package com.bea.wlw.netui.tags;

import com.bea.wlw.netui.util.Bundle;

import javax.servlet.jsp.JspException;

import org.apache.beehive.netui.util.logging.Logger;

/**
 * <p>A base class for tags needing to have a default value when the data source returns a null value.
 * The default value is a string that can, itself, be an expression, in which case it is evaluated;
 * otherwise the string itself is used as the default value.</p>
 * <p>
 * This tag takes the following parameters:
 * <blockquote>
 * <table border="0" width="100%" cellspacing="1" cellpadding="1">
 * <tr><th colspan="9">Attributes that can take runtime expressions</th></tr>
 * <tr>
 * <th>Parameter</th>
 * <th>Description</th>
 * <th>JSP or EL Runtime<br />Expression</th>
 * <th>JSP or EL Runtime<br />Expression in Struts</th>
 * <th>JSF Runtime<br />Expression</th>
 * <th>Field<br>Type</th>
 * <th>Attribute<br>Required</th>
 * <th>Default Value</th>
 * </tr>
 * <p/>
 * <tr>
 * <td><i>defaultValue</i></td>
 * <td>The default value to put into the form field when the bound data is
 * <code>null</code>.</td>
 * <td>yes</td>
 * <td>yes</td>
 * <td>yes</td>
 * <td>Object n/a</td>
 * <td>yes</td>
 * <td>&nbsp;</td>
 * </tr>
 * </table>
 * </blockquote>
 *
 * @see com.bea.wlw.netui.tags.DataSourceTag
 */
public abstract class DefaultableDataSourceTag extends DataSourceTag
{
    private static final Logger logger = Logger.getInstance(DefaultableDataSourceTag.class);

    private String defaultValue = null;
    /**
     * Cached when setDefaultValue runs; evaluateDefaultValue never re-evaluates.
     */
    private Object results;

    /**
     * Creates a new instance of DefaultableDataSourceTag
     */
    public DefaultableDataSourceTag()
    {
        super();
    }

    /**
     * Get the <code>defaultValue</code> value of the tag.
     *
     * @return the default value of the tag
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Set the value for the default value.  The default value is a string constant
     * that can, itself, be an expression; it is evaluated right away and the result
     * is kept for {@link #evaluateDefaultValue}.
     *
     * @param defaultValue the value to use.
     * @throws JspException
     */
    public void setDefaultValue(String defaultValue)
            throws JspException
    {
        this.defaultValue = defaultValue;

        // Evaluation happens in the setter, against page state at the time the attribute is set.
        // Errors surface from the setter, and setting it again re-evaluates.
        results = evaluateDefaultValueExpression();
    }

    /**
     * Release all the tag local state.
     */
    protected void localRelease()
    {
        super.localRelease();
        defaultValue = null;
        // Cleared together with defaultValue so a reused tag cannot return a stale default.
        results = null;
    }

    /**
     * Returns the result of evaluating the default value, as computed when
     * <code>setDefaultValue</code> was invoked.
     *
     * @return an Object containing the evaluated express, or <code>null</code>
     */
    protected Object evaluateDefaultValue()
    {
        // Null if the setter was never called, the expression yielded null, or the error was
        // registered instead of thrown.
        return results;
    }

    /**
     * Evaluate the express contained in the <code>defaultValue</code> attribute.
     * <p>
     * Errors are registered as tag errors; if the error is not collected by a reporter,
     * a JspException is thrown.
     *
     * @return the result of the default value expression.
     */
    private Object evaluateDefaultValueExpression()
            throws JspException
    {
        Object result = null;

        try {
            // an expression is evaluated, a plain string is used as is.
            if (isExpression(defaultValue)) {
                result = evaluateExpression(defaultValue, "defaultValue");
            }
            else {
                // A non-expression string is the default itself, with no conversion.
                result = defaultValue;
            }
            return result;
        }
        catch (Exception e) {
            String s = Bundle.getString("DefaultValueError", new Object[]{defaultValue, e});
            if (logger.isErrorEnabled())
                logger.error(s, e);
            s = registerTagError(s);
            // When registerTagError returns null the error is kept by a reporter, so null is
            // cached as the default instead of throwing.
            if (s != null)
                throw new JspException(s);
            else
                return null;
        }
    }
}
