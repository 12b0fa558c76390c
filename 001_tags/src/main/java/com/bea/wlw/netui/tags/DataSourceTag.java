package com.bea.wlw.netui.tags;

import com.bea.wlw.netui.tags.naming.FormDataNameInterceptor;
import com.bea.wlw.netui.tags.naming.IndexedNameInterceptor;
import com.bea.wlw.netui.tags.naming.NameInterceptor;
import com.bea.wlw.netui.util.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import org.apache.beehive.netui.script.ExpressionEvaluationException;
import org.apache.beehive.netui.util.logging.Logger;

/**
 * <p>A base class for tags who calculate their data from runtime expressions
 * based on a specified data source. The data source is a runtime expression
 * which is calculated relative to the value of the {@link com.bea.wlw.netui.tags.DataSourceTag#getDataSource}
 * method. A data source that is not an expression is first qualified into one before it is evaluated.</p>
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
 * <td><i>dataSource</i></td>
 * <td>The data source expression for calculating the initial
 * values for the field.</td>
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
public abstract class DataSourceTag extends AbstractBaseTag
{
    private static final Logger logger = Logger.getInstance(DataSourceTag.class);

    /**
     * Created lazily by addNamingInterceptor; the constructor always adds two interceptors, so the
     * chain is non-null after construction.
     */
    private List namingChain = null;
    private String dataSource = null;

    /**
     * Creates a new instance of DataSourceTag
     */
    public DataSourceTag()
    {
        super();

        // add the default interceptors the base set of interfaces.
        addNamingInterceptor(new FormDataNameInterceptor());
        // Order matters: doNaming applies interceptors in list order, so the form-data rewrite
        // runs before the indexed rewrite.
        addNamingInterceptor(new IndexedNameInterceptor(this));
    }

    /**
     * Release all the tag local state.
     */
    protected void localRelease()
    {
        super.localRelease();
        // The naming chain is not cleared, so the interceptors survive when the tag instance is
        // reused.
        dataSource = null;
    }

    /**
     * Set the <code>dataSource</code> property of the tag.
     *
     * @param dataSource
     */
    public void setDataSource(String dataSource)
    {
        this.dataSource = dataSource;
    }

    /**
     * Get the <code>dataSource</code> value of the tag.
     *
     * @return the data source value of the tag
     */
    public String getDataSource()
    {
        return dataSource;
    }

    /**
     * Adds a naming interceptor to the end of the chain.
     *
     * @param item an item to add to the interceptor chain.
     */
    protected void addNamingInterceptor(NameInterceptor item)
    {
        if (namingChain == null)
            namingChain = new ArrayList();

        namingChain.add(item);
    }

    /**
     * Removes the NameInterceptor from the chain so that it will no longer be a part of the naming for
     * the tree.
     *
     * @param item the interceptor instance to remove.
     */
    protected void removeNamingInterceptor(NameInterceptor item)
    {
        if (namingChain == null)
            return;

        for (int i = 0; i < namingChain.size(); i++) {
            // Matches by identity, not equals, so only that exact interceptor instance is removed.
            if (namingChain.get(i) == item)
                namingChain.remove(item);
        }
    }

    /**
     * Turns a data source into its qualified form. Null returns null. If rewriting fails and
     * registerTagError returns null, the unqualified name is returned.
     */
    protected String qualifyAttribute(String name)
            throws JspException
    {
        if (name == null)
            return null;

        try {
            // Uses a fresh interceptor rather than the chain, so removing the chain's form-data
            // interceptor does not change qualification.
            name = new FormDataNameInterceptor().rewriteName(name);

        } catch (Exception e) {
            String msg = "An error occurred converting the data source \"" + name + "\" into an expression; " + e.toString();
            msg = registerTagError(msg);
            if (msg != null)
                throw new JspException(msg);
        }

        return name;
    }

    /**
     * <p>Execute the evaluation of the data source if it exists.
     * The resulting object is returned as the results.  If the data source
     * does not exist, <code>null</code> is returned.</p>
     * <p/>
     * If any error occurs, the error is reported back to the tag's container (if it is a error reporter)
     * and for non-tag containers a JspException is thrown.
     *
     * @return An <code>Object</code> containing the evaluation.
     * @throws JspException
     */
    protected Object evaluateDataSource()
            throws JspException
    {
        String currDataSource = null;
        try {
            currDataSource = getDataSource();

            // evalute any expressions to get the current view of the data source.
            // if this is an expression, or the qualified name is an expression then
            // evaluate the value and return the object.
            boolean isExpr = isExpression(currDataSource);
            // A string that is not itself an expression but embeds one is rejected before any
            // qualification is tried.
            if (!isExpr && containsExpression(currDataSource)) {
                String s = Bundle.getString("DataSourceError", new Object[]{currDataSource});
                s = registerTagError(s);
                if (s != null)
                    throw new JspException(s);
                else
                    return null;
            }

            if (!isExpr) {
                // Overwrites the attribute with its qualified form. Later calls and doNaming see
                // the expression, and a second call skips this branch.
                setDataSource(qualifyAttribute(currDataSource));

                // Qualifying must yield an expression. The error message reports the value as
                // first given, not the qualified one.
                if (!isExpression(getDataSource())) {
                    String s = Bundle.getString("DataSourceError", new Object[]{currDataSource});
                    s = registerTagError(s);
                    if (s != null)
                        throw new JspException(s);
                    else
                        return null;
                }
            }
        }
        catch (Exception e) {
            // JspExceptions raised above are passed through unchanged rather than reported a
            // second time as a data source error.
            if (e instanceof JspException)
                throw (JspException) e;

            String s = Bundle.getString("DataSourceError", new Object[]{currDataSource});
            s = registerTagError(s);
            if (s != null)
                throw new JspException(s);
            else
                return null;
        }

        // Evaluates the possibly requalified attribute, not the local copy taken before
        // qualification.
        return evaluateExpression(getDataSource(), "dataSource");
    }

    /**
     * Runs the data source through the chain of naming interceptors, each of which can rewrite
     * the data source expression, and finally rewrites the result with the tag's own naming.
     *
     * @return An <code>String</code> containing the name or <code>null</code> if an error occurs.
     * @throws JspException
     */
    protected String doNaming()
            throws JspException
    {
        String name = getDataSource();

        // rewrite the name at the container boundary
        if (namingChain == null)
            return rewriteName(name);

        try {
            String newName = name;
            for (int i = 0; i < namingChain.size(); i++) {
                // Each interceptor receives the previous one's output, so reordering the chain
                // changes the final name.
                newName = ((NameInterceptor) namingChain.get(i)).rewriteName(newName);
            }

            // The tag's own rewrite is always applied last, after every interceptor.
            return rewriteName(newName);
        }
        catch (ExpressionEvaluationException ee) {
            // Only expression errors are caught here; others propagate. The error records the name
            // before rewriting, and null is returned.
            logger.error(Bundle.getString("Tags_ExpressionQualifyingFailure", name));
            EvalErrorInfo info = new EvalErrorInfo();
            info.evalExcp = ee;
            info.expression = name;
            info.attr = "dataSource";
            info.tagType = getTagName();
            registerError(info);
        }

        return null;
    }
}
