/* Stand-in for the control framework's InterceptorPivotException: an interceptor took over a call. */
package org.apache.beehive.controls.spi.svc;

public class InterceptorPivotException extends Exception
{
    private final String interceptorName;

    public InterceptorPivotException(String interceptorName)
    {
        this.interceptorName = interceptorName;
    }

    public String getInterceptorName()
    {
        return interceptorName;
    }
}
