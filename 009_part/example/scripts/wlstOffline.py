# The offline script (a sample).
loaded.append('wlstOffline')
