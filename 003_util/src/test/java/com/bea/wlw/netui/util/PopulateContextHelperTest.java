/*
 * Tests which implicit objects PopulateContextHelper puts into an expression context map. The test
 * uses both the page-context form and the request form, and shows where actionForm comes from.
 */
package com.bea.wlw.netui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts.action.ActionForm;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class PopulateContextHelperTest
{
    private final MockHttpServletRequest request = new MockHttpServletRequest();
    /**
     * An empty anonymous subclass, because Struts' ActionForm is abstract.
     */
    private final ActionForm requestForm = new ActionForm() { };
    private final Map contexts = new HashMap();

    @Test
    public void thePageContextGivesEveryImplicitObject()
    {
        request.setAttribute("org.apache.struts.taglib.html.BEAN", requestForm);
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockPageContext page = new MockPageContext(new MockServletContext(), request, response);

        // With a null tag, the page context yields exactly six entries, and actionForm is the
        // request's Struts bean attribute.
        PopulateContextHelper.populate(contexts, page, null);
        assertSame(page, contexts.get("pageContext"));
        assertSame(request, contexts.get("request"));
        assertSame(response, contexts.get("response"));
        assertSame(request.getSession(), contexts.get("session"));
        assertSame(page.getServletContext(), contexts.get("application"));
        assertSame(requestForm, contexts.get("actionForm"));
        assertEquals(6, contexts.size());
    }

    @Test
    public void aGivenFormReplacesTheRequestsOnlyWhenSet()
    {
        request.setAttribute("org.apache.struts.taglib.html.BEAN", requestForm);
        // With a null form, the request overload falls back to the bean attribute. A given form
        // replaces that entry in the same map.
        PopulateContextHelper.populate(contexts, request, null, null);
        assertSame(requestForm, contexts.get("actionForm"));

        ActionForm given = new ActionForm() { };
        PopulateContextHelper.populate(contexts, request, null, given);
        assertSame(given, contexts.get("actionForm"));
    }
}
