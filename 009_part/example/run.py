# Does the host's part: runs the compiled wlst92 module into a module of its own, then shows what it loaded.
import sys
from java.lang import Class
from org.python.core import Py, imp

prompt = sys.ps1
module = imp.addModule("wlst92")
Py.runCode(Class.forName("wlst92$py").newInstance().getMain(), module.__dict__, module.__dict__)
print "loaded:", module.loaded
print "sys.ps1 kept:", sys.ps1 == prompt
print "wlstPrompt:", module.wlstPrompt
