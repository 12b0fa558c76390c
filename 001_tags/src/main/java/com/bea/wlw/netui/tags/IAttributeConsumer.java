package com.bea.wlw.netui.tags;

import javax.servlet.jsp.JspException;

/**
 * Interface for a tag that allows an extended set of attributes to be
 * set by the containing context.
 */
public interface IAttributeConsumer
{
    /**
     * Set an attribute on the tag.
     *
     * @param name  the name of the property
     * @param value the value of the property
     * @throws JspException if an error occurs while running
     */
    public void setAttribute(String name, String value)
            throws JspException;
}
