package com.bea.wlw.netui.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Messages of the NetUI tags and runtime, formatted with MessageFormat.
 */
public class Bundle
{
    private static final String BUNDLE_NAME = "com.bea.wlw.netui.util.netui";

    /**
     * Only static methods are used, so no instances are made.
     */
    private Bundle()
    {
    }

    /**
     * Retrieve a message from the bundle and format it.
     *
     * @param key  the key of the message
     * @param args the objects to format into the message
     * @return the formatted message
     */
    public static String getString(String key, Object[] args)
    {
        String pattern = ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
        return new MessageFormat(pattern).format(args);
    }

    /**
     * Retrieve a message from the bundle and format one object into it.
     *
     * @param key the key of the message
     * @param arg the object to format into the message
     * @return the formatted message
     */
    public static String getString(String key, Object arg)
    {
        return getString(key, new Object[]{arg});
    }
}
