package com.bea.wlw.netui.tags;

import java.io.Serializable;

/**
 * Data about an error that occurred during the evaluation stage of a tag. Errors are collected by an
 * {@link ErrorReporter}. Fields are public and assigned directly.
 */
public abstract class AbstractPageError implements Serializable
{
    /**
     * The name of the tag that raised the error.
     */
    public String tagType;
}
