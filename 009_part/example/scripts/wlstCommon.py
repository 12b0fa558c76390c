# The common module (a sample).
loaded.append('wlstCommon')
