/* Stand-in for the control framework's Extensible: a control that runs the methods its extensions declare. */
package org.apache.beehive.controls.api.bean;

import java.lang.reflect.Method;

public interface Extensible
{
    public Object invoke(Method m, Object[] args) throws Throwable;
}
