/* Stand-in for the page flow runtime's Logger: hands on to java.util.logging. */
package org.apache.beehive.netui.util.logging;

import java.util.logging.Level;

public class Logger
{
    private final java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger)
    {
        this.logger = logger;
    }

    public static Logger getInstance(Class clazz)
    {
        return new Logger(java.util.logging.Logger.getLogger(clazz.getName()));
    }

    public boolean isErrorEnabled()
    {
        return logger.isLoggable(Level.SEVERE);
    }

    public void error(Object message)
    {
        logger.severe(String.valueOf(message));
    }

    public void error(Object message, Throwable t)
    {
        logger.log(Level.SEVERE, String.valueOf(message), t);
    }
}
