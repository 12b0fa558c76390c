# The offline code run inside the module (a sample).
loaded.append('wlstOfflineModule')
