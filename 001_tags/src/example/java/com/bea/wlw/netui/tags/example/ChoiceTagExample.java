/*
 * Runs a small select tag built on OptionsDataSourceTag twice against mock servlet objects, with a
 * CustomerForm stored under the Struts bean attribute, which the tags reach as actionForm. The
 * first run takes its selection and options from the form. The second shows that a malformed data
 * source ends in a JspException, since the page context holds no error reporter.
 */
package com.bea.wlw.netui.tags.example;

import com.bea.wlw.netui.tags.OptionsDataSourceTag;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionForm;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * Example: a small select tag built on OptionsDataSourceTag, run against a page whose request holds a form.
 */
public class ChoiceTagExample
{
    public static class CustomerForm extends ActionForm
    {
        /**
         * Returning null here makes the first run fall back to the default value.
         */
        public String getColor() { return null; }

        public String[] getColors() { return new String[]{"red", "green", "blue"}; }
    }

    /**
     * Writes a select box: the options come from optionsDataSource, the selection from dataSource or else
     * from the default value.
     */
    public static class ChoiceTag extends OptionsDataSourceTag
    {
        public String getTagName() { return "choice"; }

        public int doStartTag() throws JspException
        {
            // In the first run, color is qualified to {actionForm.color} and evaluates to null, so
            // value becomes the default "green".
            Object value = evaluateDataSource();
            if (value == null)
                value = evaluateDefaultValue();
            // doNaming qualifies the bare data source, so the first run writes
            // name="{actionForm.color}".
            StringBuilder html = new StringBuilder("<select name=\"" + doNaming() + "\">");
            // The options come from getColors: red, green and blue. Only the option equal to the
            // selection, green, is written as selected.
            for (Object option : (Object[]) evaluateOptionsDataSource())
                html.append(option.equals(value) ? "<option selected>" : "<option>").append(option).append("</option>");
            System.out.println(html.append("</select>"));
            return SKIP_BODY;
        }
    }

    public static void main(String[] args) throws Exception
    {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setAttribute("org.apache.struts.taglib.html.BEAN", new CustomerForm());
        ChoiceTag tag = new ChoiceTag();
        tag.setPageContext(new MockPageContext(new MockServletContext(), request, new MockHttpServletResponse()));

        tag.setDataSource("color");
        tag.setDefaultValue("green");
        tag.setOptionsDataSource("colors");
        tag.doStartTag();

        // color{1} holds braces without being an expression, so it can't be qualified. With no
        // reporter, doStartTag throws when it evaluates the data source.
        tag.setDataSource("color{1}");
        try {
            tag.doStartTag();
        }
        catch (JspException e) {
            System.out.println("JspException: " + e.getMessage());
        }
    }
}
