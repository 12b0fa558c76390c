/*
 * Fills a caller-supplied map with named JSP and servlet objects (tag, page context, request,
 * session, response, application, Struts form), skipping null sources. The page-context path
 * passes through the request step, which also picks up the form stored under the Struts bean
 * request attribute.
 */
package com.bea.wlw.netui.util;

import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.action.ActionForm;

public final class PopulateContextHelper {

	public static void populate(Map contexts, PageContext pageContext, Tag currentTag) {
		if (currentTag != null) {
			contexts.put("currentTag", currentTag);
		}
		
		if (pageContext != null) {
			contexts.put("pageContext", pageContext);

			/**
			 * Get the 'request' and 'response' objects from pageContext
			 */
			populate(contexts, pageContext.getRequest(), pageContext.getResponse());
			/**
			 * Get the 'application' object from pageContext
			 */
			contexts.put("application", pageContext.getServletContext());
		}
	}
	
	public static void populate(Map contexts, ServletRequest request, ServletResponse response, ActionForm actionForm) {
		
		// Order matters: a non-null explicit form, stored second, replaces any form taken from the
		// request attribute.
		populate(contexts, request, response);
		populate(contexts, actionForm);
	}
	
	private static final void populate(Map contexts, ServletRequest request, ServletResponse response) {
		if (request != null) {
			contexts.put("request", request);
			if(request instanceof HttpServletRequest) {
				// Without arguments, getSession creates a session when none exists.
				if(((HttpServletRequest)request).getSession() != null) {
					contexts.put("session", ((HttpServletRequest)request).getSession());
				}
			}
			// Stored whenever the request is non-null, even if the response is null.
			contexts.put("response", response);
			
			ActionForm bean = (ActionForm) request.getAttribute("org.apache.struts.taglib.html.BEAN");
			populate(contexts, bean);
		}		
	}

	private static final void populate(Map contexts, ActionForm form) {
		// A null form leaves any earlier "actionForm" entry unchanged.
		if (form != null) {
			contexts.put("actionForm", form);
		}
	}


}
