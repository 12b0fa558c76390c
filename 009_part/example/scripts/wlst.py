# The scripting tool's main script (a sample).
import sys
loaded = ['wlst']
sys.ps1 = 'wls:/offline> '
