package com.bea.wlw.netui.tags.databinding.grid.util;

import com.bea.wlw.netui.util.Bundle;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Utilty class to encapsulate access to the resources for the GRID tags.
 *
 */
public class GridBundle {
    //=========================================================================
    // Constants
    private static final String BUNDLE_NAME =
        "com.bea.wlw.netui.tags.databinding.grid.util.grid";

    /**
     * Only static methods are used, so no instances are made.
     */
    private GridBundle() {
    }

    /**
     * Return the fully qualified bundle name for this JSP tag library
     *
     * @return The name of the grid bundle.
     */
    public static final String getBundleName()
    {
        return BUNDLE_NAME;
    }

    //=========================================================================
    // Implementation
    /**
     * Get the resource bundle for this JSP Tag library
     *
     * @param locale The locale to use for retrieving the resource bundle
     * @return The Resource bundle for the grid JSP Tag library.
     */
    private static ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }

    /**
     * Retrieve a value from the resource bundle
     *
     * @param key The key for the string resource.
     * @param locale The locale to use for retrieving the resource bundle
     * @return The string identified by the key
     */
    public static String getString(String key, Locale locale) {
        try {
            return getBundle(locale).getString(key);
        }
        catch (Exception ex) {
            // Any failure, such as a missing bundle or key or a null argument, yields the system
            // "string not found" message naming the key.
            return Bundle.getString("System_StringNotFound",
                                    new Object [] { key });
        }
    }

    /**
     * Retrieve a value from the resource bundle
     *
     * @param key The key for the string resource.
     * @param arg An object to format into the string resource.
     * @param locale The locale to use for retrieving the resource bundle
     * @return The string identified by the key
     */
    public static String getString(String key,
                                   Object arg, Locale locale) {
        // A null arg still becomes a one-element array, so it fills {0}.
        return getString(key, new Object [] {arg}, locale);
    }

    /**
     * Retrieve a value from the resource bundle
     *
     * @param key The key for the string resource.
     * @param allArgs The array of objects to format into the string resource.
     * @param locale The locale to use for retrieving the resource bundle
     * @return The string identified by the key
     */
    public static String getString(String key, Object [] allArgs,
                                   Locale locale) {

        // Unlike the one-argument lookup, a missing bundle or key is not caught here, so
        // MissingResourceException reaches the caller.
        String pattern = getBundle(locale).getString(key);

        // The pattern is in MessageFormat syntax, where single quotes escape text. For example,
        // "Row {0} of {1}" with {3, 10} gives "Row 3 of 10".
        MessageFormat formatter = new MessageFormat(pattern);

        return formatter.format(allArgs);
    }
}
