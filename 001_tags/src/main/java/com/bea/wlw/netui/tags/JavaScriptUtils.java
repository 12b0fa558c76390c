package com.bea.wlw.netui.tags;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import weblogic.utils.UnsyncStringBuffer;

/**
 * Utility methods for writing out the appropriate javascript included
 * in the HTML tags.
 */
public class JavaScriptUtils implements Serializable
{
    //-------------------------------------------------------------------------
    // Private Static Fields
    //-------------------------------------------------------------------------
    private static final String BUNDLE_NAME = "com.bea.wlw.netui.tags.javaScript";

    //-------------------------------------------------------------------------
    // Private Properties
    //-------------------------------------------------------------------------
    private boolean _anchorFormSubmit = false;
    /**
     * Once-only flags: each function is emitted at most once per instance, so one instance must
     * serve the whole page to avoid duplicates.
     */
    private boolean _rollover = false;
    private boolean _writeLookupMethods = false;

    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    /**
     * Writes the anchor form submit function.
     *
     * @return String Javascript
     */
    public String writeAnchorFormSubmit(ScriptReporter scriptReporter)
    {
        // Later calls return null even without a reporter; callers must accept null.
        if (_anchorFormSubmit) return null;
        // Set before the text is fetched, so a failed lookup is not retried on a later call.
        _anchorFormSubmit = true;

        String s = getString("anchorFormSubmit", null);

        if (scriptReporter != null)
        {
            // With a reporter, the reporter owns the output and nothing is returned for inline
            // writing.
            scriptReporter.addScriptFunction(s);
            return null;
        }
        else
        {
            UnsyncStringBuffer sb = new UnsyncStringBuffer();
            writeScriptBlock(sb, s);

            return sb.toString();
        }
    }

    /**
     * Writes the anchor form submit action function.
     *
     * @param compatibleActionName String
     * @param strutsActionMapping  String
     * @return String Javascript
     */
    public String writeAnchorFormSubmitAction(String compatibleActionName, String strutsActionMapping)
    {
        // Checked only when assertions are enabled; otherwise null reaches MessageFormat as the
        // text "null".
        assert compatibleActionName != null;
        assert strutsActionMapping != null;

        return getString("anchorFormSubmitAction", new Object[]{compatibleActionName, strutsActionMapping});
    }

    /**
     * Returns the set focus JavaScript block.
     *
     * @param id      name of the form
     * @param handler name of the field to focus
     * @return <code>String</code> containing the set focus script
     */
    public static String getFocusScript(String id, String handler)
    {
        assert id != null;
        assert handler != null;

        String s = getString("setFocus", new Object[]{id, handler});

        UnsyncStringBuffer sb = new UnsyncStringBuffer();
        writeScriptBlock(sb, s);

        return sb.toString();
    }

    /**
     * Get the javascript for the single ID mapping (writes the method(s) required to find
     * the correct element on the page for the script).
     *
     * @param id   the tag id
     * @param type the value mapped to the tag id
     * @return String the id to element name as a string
     */
    public String getTagIdMapping(String id, String type)
    {
        String s = getString("singleIdMappingTable", new Object[]{id, type});
        // Passing null returns the lookup functions as text, but only on the first call for this
        // instance.
        String meths = writeNetuiNameFunctions(null);
        if (meths != null)
            s += meths;

        UnsyncStringBuffer sb = new UnsyncStringBuffer();
        writeScriptBlock(sb, s);

        return sb.toString();
    }

    /**
     * Returns the rollover javascript.
     *
     * @return String Javascript
     */
    public String writeRollover(ScriptReporter scriptReporter)
    {
        if (_rollover) return null;
        _rollover = true;

        String s = getString("rollover", null);

        if (scriptReporter != null)
        {
            scriptReporter.addScriptFunction(s);
            return null;
        }
        else
        {
            UnsyncStringBuffer sb = new UnsyncStringBuffer();
            writeScriptBlock(sb, s);

            return sb.toString();
        }
    }

    /**
     * Write the ID map containing the entries for the ID to element name.  If a reporter is
     * given the script is added to it and <code>null</code> is returned.
     *
     * @param tableEntries the idMap entries
     * @return String the id to element name as a string
     */
    public String writeIdMap(ScriptReporter scriptReporter, String tableEntries)
    {
        // Unlike the other writers, the returned text is not wrapped in a script block; the caller
        // must wrap it.
        String s = getString("idMappingTable", new Object[]{tableEntries});

        if (scriptReporter != null)
        {
            scriptReporter.addScriptCode(s);
            return null;
        }
        else
        {
            return s;
        }
    }

    /**
     * Writes the name lookup functions (getNetuiTagName, getNetuiTagNameAdvanced and getScopeId),
     * only once per instance.  If a reporter is given the functions are added to it.
     *
     * @return the string containing the methods, or <code>null</code> if a reporter was used
     * or the methods were already written
     */
    public String writeNetuiNameFunctions(ScriptReporter scriptReporter)
    {
        if (_writeLookupMethods) return null;
        _writeLookupMethods = true;

        UnsyncStringBuffer sb = null;
        // The buffer exists only without a reporter, which is why the final return yields null
        // when a reporter is used.
        if (scriptReporter == null)
        {
            sb = new UnsyncStringBuffer();
        }

        String s = getString("getNetuiTagName", null);
        if (scriptReporter != null)
        {
            scriptReporter.addScriptFunction(s);
        }
        else
        {
            sb.append(s);
            sb.append("\n");
        }

        s = getString("getNetuiTagNameAdvanced", null);
        if (scriptReporter != null)
        {
            scriptReporter.addScriptFunction(s);
        }
        else
        {
            sb.append(s);
            sb.append("\n");
        }

        s = getString("getScopeId", null);
        if (scriptReporter != null)
        {
            scriptReporter.addScriptFunction(s);
        }
        else
        {
            sb.append(s);
            sb.append("\n");
        }

        return sb != null ? sb.toString() : null;
    }

    /**
     * Write the results to the UnsyncStringBuffer enclosed in the javascript element tags.
     *
     * @param results a <code>UnsyncStringBuffer</code> to write the results out to.
     * @param script  the <code>String</code> containing the script to write to the tag block.
     */
    public static void writeScriptBlock(UnsyncStringBuffer results, String script)
    {
        assert results != null;

        results.append("\n\n<script language=\"JavaScript\" type=\"text/JavaScript\">\n");
        // The HTML comment markers hide the script body from browsers that do not run scripts.
        results.append("<!--\n");
        // Appended as is: without a trailing newline the closing marker lands on the script's last
        // line.
        results.append(script);
        results.append("-->\n");
        results.append("</script>\n\n");
    }

    //-------------------------------------------------------------------------
    // Static Helper Methods
    //-------------------------------------------------------------------------

    /**
     * Convenience method for retrieving strings.
     *
     * @param key       the key for the string in the javaScript properties file
     * @param arguments arguments for use in MessageFormat, or null
     * @return String
     */
    public static String getString(String key, Object[] arguments)
    {
        assert key != null;

        String pattern = getBundle().getString(key);
        // Without arguments the pattern skips MessageFormat, so quote and brace escapes stay
        // literal. With arguments, '' becomes a single quote.
        if (arguments == null) return pattern;

        MessageFormat format = new MessageFormat(pattern);
        return format.format(arguments);
    }

    /**
     * Returns the bundle.
     *
     * @return ResourceBundle
     */
    private static ResourceBundle getBundle()
    {
        // Looked up on each call with the default locale. A missing key throws
        // MissingResourceException out of getString.
        return ResourceBundle.getBundle(BUNDLE_NAME);
    }
}
