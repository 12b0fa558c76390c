/*
 * Tests how an OptionsDataSourceTag qualifies, names and evaluates its dataSource, defaultValue
 * and optionsDataSource attributes, and where its errors go. Each test starts from a request whose
 * Struts bean attribute holds a Form, which expressions reach as actionForm, and a tag bound to a
 * mock page context. With no reporter, failures are thrown as JspExceptions. With a reporter
 * stored in the page context or set as the tag's parent, the errors are collected in order and the
 * evaluating method returns null.
 */
package com.bea.wlw.netui.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bea.wlw.netui.util.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.action.ActionForm;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class DataSourceTagTest
{
    public static class Form extends ActionForm
    {
        public String getName() { return "Ann"; }

        public List getColors() { return Arrays.asList("red", "blue"); }
    }

    /**
     * suffix is empty unless a test sets it, so rewriteName leaves names unchanged in every test
     * but the doNaming one.
     */
    static class Tag extends OptionsDataSourceTag
    {
        String suffix = "";

        public String getTagName() { return "test"; }

        protected String rewriteName(String name) { return name + suffix; }
    }

    /**
     * isReporting returns true, so this reporter is used whether it is found as an enclosing tag
     * or under CONTAINER_ERRORS. Extending TagSupport lets it be set as the tag's parent.
     */
    static class Reporter extends TagSupport implements ErrorReporter
    {
        ArrayList errors = new ArrayList();

        public void addError(AbstractPageError info) { errors.add(info); }

        public ArrayList returnErrors() { return errors; }

        public boolean isReporting() { return true; }
    }

    private final MockHttpServletRequest request = new MockHttpServletRequest();
    private final MockPageContext page = new MockPageContext(new MockServletContext(), request, new MockHttpServletResponse());
    private final Tag tag = new Tag();
    private final Reporter reporter = new Reporter();

    @Before
    public void setUp()
    {
        request.setAttribute("org.apache.struts.taglib.html.BEAN", new Form());
        tag.setPageContext(page);
    }

    @Test
    public void dataSourceIsQualifiedAndEvaluatedAgainstTheForm() throws Exception
    {
        tag.setDataSource("name");
        assertEquals("Ann", tag.evaluateDataSource());
        assertEquals("{actionForm.name}", tag.getDataSource());
    }

    @Test
    public void expressionsReadScopeAttributesAndBeanProperties() throws Exception
    {
        request.setAttribute("customer", new Form());
        request.getSession().setAttribute("s", "session value");
        page.getServletContext().setAttribute("a", "application value");
        page.setAttribute("p", "page value");

        // The first segment picks the implicit object. For request, the next segment is the
        // attribute customer and colors[1] is a bean path, giving "blue". currentTag is expected
        // to resolve to the tag itself, whose tagName is "test".
        String[][] cases = {{"{request.customer.colors[1]}", "blue"}, {"{session.s}", "session value"},
                            {"{application.a}", "application value"}, {"{pageContext.p}", "page value"},
                            {"{currentTag.tagName}", "test"}};
        for (String[] c : cases) {
            tag.setDataSource(c[0]);
            // Passing the expression as the message shows which case failed.
            assertEquals(c[0], c[1], tag.evaluateDataSource());
        }
    }

    @Test
    public void embeddedExpressionIsADataSourceError()
    {
        // a{b} holds braces without being an expression, so qualifying fails. The expected message
        // is the DataSourceError bundle text, not the expression evaluation text.
        tag.setDataSource("a{b}");
        JspException e = assertThrows(JspException.class, () -> tag.evaluateDataSource());
        assertEquals(Bundle.getString("DataSourceError", new Object[]{"a{b}"}), e.getMessage());
    }

    @Test
    public void evaluationFailureIsThrownWithoutAReporter()
    {
        // nothing is not an implicit object, so evaluation fails. With no reporter, the error is
        // thrown with the expression, the attribute name and the tag name in its message.
        tag.setDataSource("{nothing.name}");
        JspException e = assertThrows(JspException.class, () -> tag.evaluateDataSource());
        assertTrue(e.getMessage(), e.getMessage().startsWith(
                "An error occurred evaluating the expression \"{nothing.name}\" of the attribute \"dataSource\" of the <test> tag"));
    }

    @Test
    public void errorsGoToTheReporterInThePageContext() throws Exception
    {
        // Once a reporter is registered, both failures return null and are collected in order:
        // first the qualifying failure as a TagErrorInfo, then the property failure, since Form
        // has no nothing property, as an EvalErrorInfo.
        page.setAttribute(ErrorReporter.CONTAINER_ERRORS, reporter);
        tag.setDataSource("a{b}");
        assertNull(tag.evaluateDataSource());
        tag.setDataSource("{actionForm.nothing}");
        assertNull(tag.evaluateDataSource());

        TagErrorInfo tagError = (TagErrorInfo) reporter.errors.get(0);
        assertEquals(Bundle.getString("DataSourceError", new Object[]{"a{b}"}), tagError.message);
        assertEquals("test", tagError.tagType);
        EvalErrorInfo evalError = (EvalErrorInfo) reporter.errors.get(1);
        assertEquals("{actionForm.nothing}", evalError.expression);
        assertEquals("dataSource", evalError.attr);
    }

    @Test
    public void errorsGoToAnEnclosingReporterTag() throws Exception
    {
        // No page-context reporter is set, so the single collected error proves that the enclosing
        // reporter tag is found.
        tag.setParent(reporter);
        tag.setDataSource("a{b}");
        assertNull(tag.evaluateDataSource());
        assertEquals(1, reporter.errors.size());
    }

    @Test
    public void doNamingRunsTheInterceptorsThenTheTagsOwnRewrite() throws Exception
    {
        // The interceptors turn "name" into {actionForm.name}, and the tag's own rewrite then
        // appends "!".
        tag.suffix = "!";
        tag.setDataSource("name");
        assertEquals("{actionForm.name}!", tag.doNaming());
    }

    @Test
    public void doNamingRegistersAnInterceptorFailure() throws Exception
    {
        // From doNaming, the same a{b} failure is recorded as an EvalErrorInfo that holds the raw
        // name and the interceptor's exception, not as the DataSourceError TagErrorInfo that
        // evaluateDataSource produces.
        page.setAttribute(ErrorReporter.CONTAINER_ERRORS, reporter);
        tag.setDataSource("a{b}");
        assertNull(tag.doNaming());

        EvalErrorInfo info = (EvalErrorInfo) reporter.errors.get(0);
        assertEquals("a{b}", info.expression);
        assertEquals("dataSource", info.attr);
        assertEquals("test", info.tagType);
        assertNotNull(info.evalExcp);
    }

    @Test
    public void defaultValueIsEvaluatedOrKept() throws Exception
    {
        // An expression default is evaluated against the form, while a non-expression default
        // comes back as it was given.
        tag.setDefaultValue("{actionForm.name}");
        assertEquals("Ann", tag.evaluateDefaultValue());
        tag.setDefaultValue("plain");
        assertEquals("plain", tag.evaluateDefaultValue());
    }

    @Test
    public void defaultValueFailureIsADefaultValueError()
    {
        // The setter itself throws, so the default value is evaluated when it is set and not only
        // when it is read.
        JspException e = assertThrows(JspException.class, () -> tag.setDefaultValue("{actionForm.nothing}"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("An error occurred evaluating the default value \"{actionForm.nothing}\""));
    }

    @Test
    public void optionsDataSourceIsQualifiedAndEvaluated() throws Exception
    {
        tag.setOptionsDataSource("colors");
        assertEquals(Arrays.asList("red", "blue"), tag.evaluateOptionsDataSource());
        assertEquals("{actionForm.colors}", tag.getOptionsDataSource());
    }

    @Test
    public void optionsDataSourceThatCanNotBeQualifiedIsAnOptionsDataSourceError() throws Exception
    {
        // Two errors come from one bad value: the conversion failure, then the
        // OptionsDataSourceError that carries the value.
        page.setAttribute(ErrorReporter.CONTAINER_ERRORS, reporter);
        tag.setOptionsDataSource("a{b}");
        assertNull(tag.evaluateOptionsDataSource());

        assertTrue(((TagErrorInfo) reporter.errors.get(0)).message.startsWith("An error occurred converting the data source \"a{b}\""));
        assertEquals(Bundle.getString("OptionsDataSourceError", new Object[]{"a{b}"}), ((TagErrorInfo) reporter.errors.get(1)).message);
    }

    @Test
    public void optionsEvaluationFailureIsAnOptionsDataSourceEvalError()
    {
        // With a String as the bean, actionForm has no colors property, so setOptionsDataSource
        // fails at once, naming the qualified expression.
        request.setAttribute("org.apache.struts.taglib.html.BEAN", "not a form");
        JspException e = assertThrows(JspException.class, () -> tag.setOptionsDataSource("colors"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("An error occurred evaluating the options data source \"{actionForm.colors}\""));
    }

    @Test
    public void releaseClearsTheTagsState() throws Exception
    {
        // After release, the data source getter and both evaluators return null.
        tag.setDataSource("name");
        tag.setDefaultValue("plain");
        tag.setOptionsDataSource("colors");
        tag.release();
        assertNull(tag.getDataSource());
        assertNull(tag.evaluateDefaultValue());
        assertNull(tag.evaluateOptionsDataSource());
    }
}
