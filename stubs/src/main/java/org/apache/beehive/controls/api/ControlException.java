/* Stand-in for the control framework's ControlException: an unchecked failure of a control. */
package org.apache.beehive.controls.api;

public class ControlException extends RuntimeException
{
    public ControlException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
