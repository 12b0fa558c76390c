/*
 * Describes the JMS control bean to JavaBeans introspection. Each public getter allocates an array
 * and fills it through the matching init method. That method writes this class's entries from the
 * given index and then passes the next free index to the superclass's init method. The
 * sendTextMessage descriptor takes its parameter names from the static name map built in the
 * static block. The bean descriptor also carries a persistence delegate for writing the bean out.
 */
package processes;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.runtime.bean.BeanPersistenceDelegate;
import org.apache.beehive.controls.system.jms.JMSControlBeanBeanInfo;

public class JMSCont1BeanBeanInfo
		extends JMSControlBeanBeanInfo
{
    static final Method sendTextMessageMethod;
    /**
     * Holds the parameter names that reflection cannot supply; initMethodDescriptors reads them to
     * name each ParameterDescriptor.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();

    static {
        try {
            sendTextMessageMethod = JMSCont1.class.getMethod("sendTextMessage", String.class);
            methodParamMap.put(sendTextMessageMethod, new String[] {
                    "payload" });
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public JMSCont1BeanBeanInfo()
    {
        // Describes JMSCont1Bean; the protected constructor lets a subclass describe a different
        // bean class.
        super(JMSCont1Bean.class);
    }

    protected JMSCont1BeanBeanInfo(Class beanClass) {
        super(beanClass);
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(JMSCont1Bean.class);

        bd.setName("JMSCont1Bean");
        bd.setDisplayName("JMSCont1Bean");
        // Stored under the persistenceDelegate attribute, which java.beans encoders consult for a
        // per-class delegate.
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());

        return bd;
    }

    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index)
            throws IntrospectionException
    {
        // With the single name payload, the loop builds one ParameterDescriptor whose name and
        // display name are both payload.
        String[] paramNames = methodParamMap.get(sendTextMessageMethod);
        ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        MethodDescriptor md = new MethodDescriptor(sendTextMessageMethod, paramDescriptors);

        // index++ writes the given slot and then moves past it, so when called with 0 this entry
        // takes slot 0 and the superclass starts at 1.
        methodDescriptors[index++] = md;

        super.initMethodDescriptors(methodDescriptors, index);
    }

    public MethodDescriptor[] getMethodDescriptors() {
        // The chain starts at slot 0, where sendTextMessage goes; the superclass chain fills the
        // later slots.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[8];
        try {
            initMethodDescriptors(methodDescriptors, 0);
        } catch (IntrospectionException e) {
            // IntrospectionException is checked, so it is rewrapped as a ControlException; this
            // keeps the getter's signature free of checked exceptions.
            throw new ControlException("Unable to create MethodDescriptor", e);
        }
        return methodDescriptors;
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index)
            throws IntrospectionException
    {
        // Binds the property to its getter and setter by name; renaming either method in
        // JMSCont1Bean makes this throw IntrospectionException.
        PropertyDescriptor pd = new PropertyDescriptor("controlImplementation", JMSCont1Bean.class, "getControlImplementation", "setControlImplementation");

        propDescriptors[index++] = pd;

        super.initPropertyDescriptors(propDescriptors, index);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Slot 0 takes controlImplementation, and the superclass chain continues from index 1.
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[27];
        try {
            initPropertyDescriptors(propDescriptors, 0);
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create PropertyDescriptor", e);
        }

        return propDescriptors;
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index)
            throws IntrospectionException
    {
        // Adds no event sets of its own and passes the index on unchanged.
        super.initEventSetDescriptors(eventSetDescriptors, index);
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        // Zero-length array; the superclass chain is still called, starting at index 0.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];
        try {
            initEventSetDescriptors(eventSetDescriptors, 0);
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create EventSetDescriptor", e);
        }
        return eventSetDescriptors;
    }
}
