# A registered module script (a sample).
loaded.append('jms')
