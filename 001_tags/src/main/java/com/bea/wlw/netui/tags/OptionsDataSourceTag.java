package com.bea.wlw.netui.tags;

import com.bea.wlw.netui.util.Bundle;

import javax.servlet.jsp.JspException;

import org.apache.beehive.netui.util.logging.Logger;

/**
 * <p>An OptionsDataSourceTag is a {@link com.bea.wlw.netui.tags.DefaultableDataSourceTag} that
 * additionally takes an <i>optionsDataSource</i> expression.  The <i>optionsDataSource</i>
 * is qualified and evaluated like the {@link com.bea.wlw.netui.tags.DataSourceTag#getDataSource}.
 * </p>
 * <p/>
 * This tag takes the following parameters:
 * <blockquote>
 * <table border="0" cellspacing="1" cellpadding="1">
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
 * <td><i>optionsDataSource</i></td>
 * <td>The data source options for the HTML object.</td>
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
 * @see com.bea.wlw.netui.tags.DefaultableDataSourceTag
 */

public abstract class OptionsDataSourceTag extends DefaultableDataSourceTag
{
    private static final Logger logger = Logger.getInstance(OptionsDataSourceTag.class);

    /**
     * The options data source expression
     */
    private String optionsDataSource;

    /**
     * A separate field from the superclass's default-value result. It holds the options result
     * cached by setOptionsDataSource.
     */
    private Object results;

    /**
     * Get the <code>optionsDataSource</code> property of the tag.
     *
     * @return the data source value of the tag.
     */
    public String getOptionsDataSource()
    {
        return optionsDataSource;
    }

    /**
     * Set the data source expression for the options of the HTML control.
     *
     * @param optionsDataSource The optionsDataSource to set
     * @throws JspException
     */
    public void setOptionsDataSource(String optionsDataSource)
            throws JspException
    {
        this.optionsDataSource = optionsDataSource;

        // Evaluated in the setter, against page state when the attribute is set. Setting it again
        // re-evaluates.
        results = evaluateOptionsDataSourceExpression();
    }

    /**
     * Evaluates the data source for the data within the tag.
     *
     * @return the result of the calculation.
     * @throws JspException
     */
    protected Object evaluateOptionsDataSource()
            throws JspException
    {
        // Returns the cached value and never re-evaluates. Null if the setter was not called or an
        // error was registered.
        return results;
    }

    /**
     * Qualifies and evaluates the <code>optionsDataSource</code> expression.
     */
    private Object evaluateOptionsDataSourceExpression()
            throws JspException
    {
        try {
            // Always qualified here, even if already an expression, and the attribute keeps the
            // qualified form. There is no separate check for embedded expressions.
            optionsDataSource = qualifyAttribute(optionsDataSource);

            // A value that is still not an expression after qualifying is an error.
            if (!isExpression(optionsDataSource)) {
                String s = Bundle.getString("OptionsDataSourceError", new Object[]{optionsDataSource});
                if (logger.isErrorEnabled())
                    logger.error(s);

                s = registerTagError(s);
                if (s != null)
                    throw new JspException(s);
                else
                    return null;
            }

            return evaluateExpression(optionsDataSource, "optionsDataSource");
        }
        catch (Exception e) {
            // Throw JspExceptions as is
            if (e instanceof JspException)
                throw (JspException) e;

                // Otherwise, wrap the exception
            else {
                // Reports the qualified form together with the exception.
                String s = Bundle.getString("OptionsDataSourceEvalError", new Object[]{optionsDataSource, e});
                if (logger.isErrorEnabled())
                    logger.error(s, e);

                s = registerTagError(s);
                if (s != null)
                    throw new JspException(s);
                else
                    return null;
            }
        }
    }

    /**
     * Release all tag resource
     */
    protected void localRelease()
    {
        super.localRelease();
        optionsDataSource = null;
        // Both are cleared so a reused tag neither keeps the expression nor returns stale options.
        results = null;
    }

}
