package com.bea.wlw.netui.tags;

import java.util.ArrayList;

/**
 * ErrorReporter maintains a list of errors during the evaluation phase of tags.
 * <p/>
 * The AbstractPageError objects, that accumulate data about an error that occurred during the
 * evaluation stage of tags, are added to this container.
 */
public interface ErrorReporter
{
    /**
     * Static variable to store this object in the PageContext
     */
    public static final String CONTAINER_ERRORS = "_netui-compat.ErrorReporter";

    /**
     * Add an AbstractPageError object to the container.
     *
     * @param info the error to add
     */
    public void addError(AbstractPageError info);


    /**
     * Return the errors from the container
     *
     * @return the list of errors
     */
    public ArrayList returnErrors();

    /**
     * Return if the <code>ErrorReporter</code> is collecting errors or ignoring them.
     *
     * @return <code>true</code> if errors are collected
     */
    public boolean isReporting();
}
