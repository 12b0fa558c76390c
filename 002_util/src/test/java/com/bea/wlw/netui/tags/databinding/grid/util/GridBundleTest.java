/*
 * Tests GridBundle lookups: plain, with one argument, with an argument array, and with a missing
 * key.
 */
package com.bea.wlw.netui.tags.databinding.grid.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class GridBundleTest
{
    @Test
    public void messagesAreReadAndFormatted()
    {
        assertEquals("There are no rows to show.", GridBundle.getString("Grid_Empty", Locale.ENGLISH));
        assertEquals("Page 2", GridBundle.getString("Pager_Page", 2, Locale.ENGLISH));
        assertEquals("Row 3 of 10", GridBundle.getString("Pager_RowOfRows", new Object[]{3, 10}, Locale.ENGLISH));
    }

    @Test
    public void aMissingKeyGivesTheStringNotFoundMessage()
    {
        // A missing key with no arguments returns a not-found message, but with arguments the
        // lookup throws MissingResourceException.
        assertEquals("The string for the key \"Nothing\" was not found.", GridBundle.getString("Nothing", Locale.ENGLISH));
    }

    @Test(expected = MissingResourceException.class)
    public void aMissingKeyToFormatIsThrown()
    {
        GridBundle.getString("Nothing", new Object[]{1}, Locale.ENGLISH);
    }
}
