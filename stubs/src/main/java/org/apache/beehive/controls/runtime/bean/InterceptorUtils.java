/* Stand-in for the control framework's InterceptorUtils. */
package org.apache.beehive.controls.runtime.bean;

public class InterceptorUtils
{
    /** No interceptor priorities are configured without the host server, so the declared order stays. */
    public static String[] prioritizeInterceptors(String[] interceptors)
    {
        return interceptors;
    }
}
