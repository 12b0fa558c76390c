/*
 * Builds a Jython module that loads the WLST scripting commands into its own namespace. body sets
 * the module's __doc__ and __file__, imports WLSTUtil and sys, saves sys.ps1 and makes sure an
 * interpreter and its context exist. It then runs the online, offline, offline-module and common
 * scripts in that order, clears the interpreter reference and restores the prompt. Finally it runs
 * each script listed by getWLSTModules and sets wlstPrompt to "false". getMain hands out mainCode,
 * whose function index 0 call_function sends to body.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class wlst92$py extends PyFunctionTable
    implements PyRunnable
{

    /**
     * Single shared instance that mainCode names as its function table.
     */
    static final wlst92$py self = new wlst92$py();
    static final PyString fileName = Py.newString("D:\\User\\Work\\92samples\\AsyncBinSample2\\scripts\\wlst92.py");
    static final PyString falseString = Py.newString("false");
    static final PyString docString = Py.newString("\nThis is WLST Module that a user can import into other Jython Modules\n@author Alex Sample\nCopyright (c) 2004 by Example Vendor Co. All Rights Reserved.\n\nWARNING: This file is part of the WLST implementation and as such may\nchange between versions of WLST. You should not try to reuse the logic\nin this script or keep copies of this script. Doing so could cause\nyour WLST scripts to fail when you upgrade to a different version of\nWLST.\n\n");
    /**
     * Code object taking no arguments with function index 0, so running it reaches case 0 in
     * call_function.
     */
    static final PyCode mainCode = Py.newCode(0, new String[0],
            "D:\\User\\Work\\92samples\\AsyncBinSample2\\scripts\\wlst92.py", "?", 0, false, false, wlst92$py.self, 0,
            null, null, 0, 0);

    public PyObject body(PyFrame pyframe)
    {
        pyframe.setglobal("__doc__", docString);
        pyframe.setglobal("__file__", fileName);
        // The setline calls only record the current script line for tracebacks.
        pyframe.setline(1);
        pyframe.setline(13);
        pyframe.setlocal("WLSTUtil", imp.importFrom("weblogic.management.scripting.utils", new String[] { "WLSTUtil" }, pyframe)[0]);
        pyframe.setline(14);
        pyframe.setlocal("sys", imp.importOne("sys", pyframe));
        pyframe.setline(15);
        pyframe.setlocal("origPrompt", pyframe.getname("sys").__getattr__("ps1"));
        pyframe.setline(16);
        pyframe.setlocal("theInterpreter", pyframe.getname("WLSTUtil").invoke("ensureInterpreter"));
        pyframe.setline(17);
        pyframe.getname("WLSTUtil").invoke("ensureWLCtx", pyframe.getname("theInterpreter"));
        pyframe.setline(18);
        pyframe.getname("execfile").__call__(pyframe.getname("WLSTUtil").invoke("getWLSTScriptPath"));
        pyframe.setline(19);
        pyframe.getname("execfile").__call__(pyframe.getname("WLSTUtil").invoke("getOfflineWLSTScriptPath"));
        pyframe.setline(20);
        // Unlike the execfile calls, which take a path, this runs the returned script content
        // directly.
        Py.exec(pyframe.getname("WLSTUtil").invoke("getOfflineWLSTScriptForModule"), null, null);
        pyframe.setline(21);
        pyframe.getname("execfile").__call__(pyframe.getname("WLSTUtil").invoke("getWLSTCommonModulePath"));
        pyframe.setline(22);
        pyframe.setlocal("theInterpreter", pyframe.getname("None"));
        pyframe.setline(23);
        pyframe.getname("sys").__setattr__("ps1", pyframe.getname("origPrompt"));
        pyframe.setline(24);
        pyframe.setlocal("modules", pyframe.getname("WLSTUtil").invoke("getWLSTModules"));
        pyframe.setline(25);
        PyObject modules = pyframe.getname("modules");
        int index = 0;
        // Execute every registered WLST module script in turn
        while (true)
        {
            pyframe.setline(25);
            // __finditem__ returns null once past the end: with two modules, indexes 0 and 1 run
            // and index 2 ends the loop; with none, no script runs.
            PyObject module = modules.__finditem__(index);
            if (module == null)
            {
                pyframe.setline(27);
                pyframe.setlocal("wlstPrompt", falseString);
                return Py.None;
            }
            pyframe.setlocal("mods", module);
            pyframe.setline(26);
            // Each module object must answer getAbsolutePath, whose result execfile runs.
            pyframe.getname("execfile").__call__(pyframe.getname("mods").invoke("getAbsolutePath"));
            index++;
        }
    }

    public PyCode getMain()
    {
        return mainCode;
    }

    public PyObject call_function(int i, PyFrame pyframe)
    {
        // Only index 0 exists; any other index yields null.
        switch (i)
        {
            case 0:
                return body(pyframe);
            default:
                return null;
        }
    }
}
