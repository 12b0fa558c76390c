/*
 * Tests the JavaScript writers of JavaScriptUtils. With no ScriptReporter, a writer returns its
 * script, and a second call on the same instance returns null. A reporter receives the functions
 * and code instead, and each writer then returns null.
 */
package com.bea.wlw.netui.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.utils.UnsyncStringBuffer;

public class JavaScriptUtilsTest
{
    /**
     * Records the functions and code passed in so the test can count and inspect them. The other
     * callbacks do nothing.
     */
    static class Reporter implements ScriptReporter
    {
        List functions = new ArrayList();
        List code = new ArrayList();

        public void addScriptFunction(String funcCode) { functions.add(funcCode); }

        public void addScriptCode(String code) { this.code.add(code); }

        public void addTagId(String id, String tagInfo) { }

        public void writeScript(UnsyncStringBuffer ubuff) { }

        public boolean isScriptWritten() { return false; }
    }

    /**
     * The wrapper expected around a script returned with no reporter: a script element whose body
     * sits inside HTML comment markers.
     */
    private static String block(String script)
    {
        return "\n\n<script language=\"JavaScript\" type=\"text/JavaScript\">\n<!--\n" + script + "-->\n</script>\n\n";
    }

    @Test
    public void writersReturnScriptBlocksOnce()
    {
        JavaScriptUtils js = new JavaScriptUtils();
        // The first call returns the wrapped anchorFormSubmit text. The second call on the same
        // instance returns null because the script has already been written.
        String submit = js.writeAnchorFormSubmit(null);
        assertEquals(block(JavaScriptUtils.getString("anchorFormSubmit", null)), submit);
        assertTrue(submit.contains("function anchor_submit_form(netuiName, newAction)\n{\n"));
        assertNull(js.writeAnchorFormSubmit(null));

        assertTrue(js.writeRollover(null).contains("function swapImage(control, image)\n{\n"));
        assertNull(js.writeRollover(null));

        // getFocusScript is static, so it keeps no written state and always returns its block.
        assertEquals(block("var netui_focusForm = document.forms[\"form1\"];\nif (netui_focusForm && netui_focusForm.elements[\"name\"])\n"
                           + "netui_focusForm.elements[\"name\"].focus();\n"),
                     JavaScriptUtils.getFocusScript("form1", "name"));
    }

    @Test
    public void formattedScriptsKeepTheirBraces()
    {
        JavaScriptUtils js = new JavaScriptUtils();
        // The action name and path are substituted while the literal braces of the function body
        // stay in the output. With no reporter, writeIdMap returns bare text, not a wrapped block.
        assertEquals("function anchor_submit_form_go(netuiName)\n{\nanchor_submit_form(netuiName, \"/app/go.do\");\n}\n",
                     js.writeAnchorFormSubmitAction("go", "/app/go.do"));
        assertEquals("var netui_tagIdMap = window.netui_tagIdMap || new Object();\nnetui_tagIdMap[\"a\"] = \"b\";\n",
                     js.writeIdMap(null, "netui_tagIdMap[\"a\"] = \"b\";"));
    }

    @Test
    public void tagIdMappingCarriesTheLookupFunctionsOnce()
    {
        JavaScriptUtils js = new JavaScriptUtils();
        String first = js.getTagIdMapping("id1", "name1");
        assertTrue(first.contains("netui_tagIdMap[\"id1\"] = \"name1\";\n"));
        assertTrue(first.contains("function getNetuiTagName(id)\n{\n"));
        assertTrue(first.contains("function getNetuiTagNameAdvanced(tag, id)\n{\n"));
        assertTrue(first.contains("function getScopeId(tag)\n{\n"));
        // The three lookup functions travel only with the first mapping written by an instance, so
        // a later mapping carries no function.
        assertFalse(js.getTagIdMapping("id2", "name2").contains("function"));
    }

    @Test
    public void aReporterReceivesTheScripts()
    {
        JavaScriptUtils js = new JavaScriptUtils();
        Reporter reporter = new Reporter();
        assertNull(js.writeAnchorFormSubmit(reporter));
        assertNull(js.writeRollover(reporter));
        assertNull(js.writeNetuiNameFunctions(reporter));
        assertNull(js.writeIdMap(reporter, "x();"));
        // The three writers pass five functions in all, the last being getScopeId. The id map line
        // goes to the code list, ending with the given code.
        assertEquals(5, reporter.functions.size());
        assertTrue(((String) reporter.functions.get(4)).startsWith("function getScopeId(tag)"));
        assertTrue(((String) reporter.code.get(0)).endsWith("x();\n"));
    }
}
