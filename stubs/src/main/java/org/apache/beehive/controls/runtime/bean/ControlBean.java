/*
 * Stand-in for the control framework's ControlBean, the base of every generated control bean. It keeps the
 * bean's properties and joins the bean to its implementation. The interceptors a bean names are services of
 * the host server (such as its transaction service) and are not run here.
 */
package org.apache.beehive.controls.runtime.bean;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.spi.svc.InterceptorPivotException;

public abstract class ControlBean
{
    private static final PropertyKey CONTROL_IMPLEMENTATION =
        new PropertyKey(BaseProperties.class, "controlImplementation");

    protected final ControlBeanContext context;
    protected final Class controlInterface;
    private final PropertyMap properties;
    private Object control;

    protected ControlBean(ControlBeanContext context, String id, PropertyMap props, Class controlInterface)
    {
        this.context = context;
        this.controlInterface = controlInterface;
        this.properties = (props == null) ? new PropertyMap() : props;
    }

    /**
     * Creates the implementation on first use: the class the controlImplementation property names, else the
     * control interface's name + "Impl". Its ClientInitializer then fills the implementation's control fields.
     */
    protected synchronized Object ensureControl()
    {
        if (control == null) {
            String name = (String) getControlProperty(CONTROL_IMPLEMENTATION);
            if (name == null)
                name = controlInterface.getName() + "Impl";
            try {
                ClassLoader loader = controlInterface.getClassLoader();
                Class implClass = Class.forName(name, true, loader);
                Object impl = implClass.getDeclaredConstructor().newInstance();
                Class.forName(name + "ClientInitializer", true, loader)
                     .getMethod("initialize", ControlBeanContext.class, implClass)
                     .invoke(null, context, impl);
                control = impl;
            }
            catch (ReflectiveOperationException e) {
                throw new ControlException("Unable to create the control implementation " + name, e);
            }
        }
        return control;
    }

    protected void preInvoke(Method m, Object[] args, String[] interceptorNames)
            throws InterceptorPivotException
    {
    }

    protected void preInvoke(Method m, Object[] args)
    {
    }

    protected void postInvoke(Method m, Object[] args, Object retval, Throwable t, String[] interceptorNames,
                              String pivotedInterceptor)
    {
    }

    protected void postInvoke(Method m, Object[] args, Object retval, Throwable t)
    {
    }

    protected String[] getParameterNames(Method m)
    {
        return Arrays.stream(m.getParameters()).map(Parameter::getName).toArray(String[]::new);
    }

    protected void setControlProperty(PropertyKey key, Object value)
    {
        properties.put(key, value);
    }

    protected Object getControlProperty(PropertyKey key)
    {
        return properties.get(key);
    }
}
