/*
 * Stand-in for the control framework's ControlBeanInfo, the base of generated BeanInfo classes. The framework's
 * own bean adds no methods, properties or events, so the init methods write nothing.
 */
package org.apache.beehive.controls.runtime.bean;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ControlBeanInfo extends SimpleBeanInfo
{
    protected ControlBeanInfo(Class beanClass)
    {
    }

    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index)
            throws IntrospectionException
    {
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index)
            throws IntrospectionException
    {
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index)
            throws IntrospectionException
    {
    }
}
