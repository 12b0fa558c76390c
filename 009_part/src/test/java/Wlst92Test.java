/*
 * Runs the module class wlst92$py in a fresh wlst92 module against small scripts in a temporary
 * folder, and checks what the module loads and in which order. setUp initializes Jython and writes
 * four scripts that append their names to the list loaded. It also points the wlst.scripts system
 * property at that folder. A test may add scripts under modules before runModule executes the
 * module, and then reads loaded, sys.ps1 and wlstPrompt.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.python.core.Py;
import org.python.core.PyModule;
import org.python.core.PyRunnable;
import org.python.core.PySystemState;
import org.python.core.imp;

public class Wlst92Test
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception
    {
        Properties properties = new Properties();
        // python.cachedir.skip stops Jython from building its package cache during initialization.
        properties.setProperty("python.cachedir.skip", "true");
        PySystemState.initialize(System.getProperties(), properties, new String[0]);
        // wlst.py creates the list loaded that the other scripts append to, so it has to run
        // first. It also changes sys.ps1.
        script("wlst.py", "import sys\nloaded = ['wlst']\nsys.ps1 = 'wls:/offline> '\n");
        script("wlstOffline.py", "loaded.append('wlstOffline')\n");
        script("wlstOfflineModule.py", "loaded.append('wlstOfflineModule')\n");
        script("wlstCommon.py", "loaded.append('wlstCommon')\n");
        // The module finds the scripts through this system property, so it must be set before
        // runModule.
        System.setProperty("wlst.scripts", folder.getRoot().getPath());
    }

    private void script(String name, String code) throws Exception
    {
        File file = new File(folder.getRoot(), name);
        // mkdirs creates the modules subfolder for names such as modules/a.py.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), code.getBytes(StandardCharsets.UTF_8));
    }

    /** The host's part: runs the compiled module into a new module wlst92. */
    private PyModule runModule() throws Exception
    {
        // A wlst92 left in sys.modules by an earlier test is removed, so addModule gives a new,
        // empty module rather than the old one with its list.
        if (Py.getSystemState().modules.__finditem__("wlst92") != null)
            Py.getSystemState().modules.__delitem__("wlst92");

        PyModule module = imp.addModule("wlst92");
        // The module's own __dict__ serves as both globals and locals, so top-level names such as
        // loaded and wlstPrompt become module attributes.
        Py.runCode(((PyRunnable) Class.forName("wlst92$py").newInstance()).getMain(), module.__dict__, module.__dict__);
        return module;
    }

    @Test
    public void theModuleLoadsEveryScriptInOrderAndRestoresThePrompt() throws Exception
    {
        script("modules/b.py", "loaded.append('b')\n");
        // b is written before a, yet the expected list has a before b.
        script("modules/a.py", "loaded.append('a')\n");
        String prompt = Py.getSystemState().ps1.toString();

        PyModule module = runModule();
        assertEquals("['wlst', 'wlstOffline', 'wlstOfflineModule', 'wlstCommon', 'a', 'b']", module.__getattr__("loaded").toString());
        // The prompt read before the run must be back afterwards, even though wlst.py sets sys.ps1
        // to its own value during the run.
        assertEquals(prompt, Py.getSystemState().ps1.toString());
        assertEquals("false", module.__getattr__("wlstPrompt").toString());
    }

    @Test
    public void anEmptyModuleListStillEndsWithThePromptSetting() throws Exception
    {
        PyModule module = runModule();
        // With no modules folder, only the four base scripts are loaded.
        assertEquals("['wlst', 'wlstOffline', 'wlstOfflineModule', 'wlstCommon']", module.__getattr__("loaded").toString());
        assertEquals("false", module.__getattr__("wlstPrompt").toString());
    }
}
