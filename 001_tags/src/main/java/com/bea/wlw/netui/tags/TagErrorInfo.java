package com.bea.wlw.netui.tags;

/**
 * Built by registerTagError: an error that is described by its message alone.
 */
public class TagErrorInfo extends AbstractPageError
{
    public String message;
}
