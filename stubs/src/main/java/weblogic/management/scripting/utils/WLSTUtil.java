/*
 * Stand-in for the server scripting tool's host utilities; the tool itself is not rebuilt. Its scripts come
 * from the folder that the system property wlst.scripts names: wlst.py (the main script), wlstOffline.py (the
 * offline script), wlstOfflineModule.py (the offline code that runs inside the module), wlstCommon.py (the
 * common module) and modules/*.py (the registered module scripts, in name order).
 */
package weblogic.management.scripting.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.python.util.PythonInterpreter;

public class WLSTUtil
{
    private static PythonInterpreter interpreter;

    public static synchronized PythonInterpreter ensureInterpreter()
    {
        if (interpreter == null)
            interpreter = new PythonInterpreter();
        return interpreter;
    }

    /** There is no server here to connect the interpreter to. */
    public static void ensureWLCtx(PythonInterpreter interpreter)
    {
    }

    public static String getWLSTScriptPath()
    {
        return script("wlst.py").getPath();
    }

    public static String getOfflineWLSTScriptPath()
    {
        return script("wlstOffline.py").getPath();
    }

    public static String getOfflineWLSTScriptForModule() throws IOException
    {
        return new String(Files.readAllBytes(script("wlstOfflineModule.py").toPath()), StandardCharsets.UTF_8);
    }

    public static String getWLSTCommonModulePath()
    {
        return script("wlstCommon.py").getPath();
    }

    public static List<File> getWLSTModules()
    {
        File[] modules = script("modules").listFiles((dir, name) -> name.endsWith(".py"));
        if (modules == null)
            modules = new File[0];
        Arrays.sort(modules);
        return Arrays.asList(modules);
    }

    private static File script(String name)
    {
        return new File(System.getProperty("wlst.scripts", "."), name);
    }
}
