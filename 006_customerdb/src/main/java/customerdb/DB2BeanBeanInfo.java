/*
 * Describes DB2Bean to JavaBeans introspection by layering its own entries over those of
 * JdbcControlBeanBeanInfo. Each public get method allocates a fixed-length array, calls the
 * matching init method from index 0 and wraps any IntrospectionException in a ControlException. An
 * init method writes its own entries first and then passes the next free index to the superclass,
 * so the array length must cover the entries of the whole chain. The bean descriptor also attaches
 * a BeanPersistenceDelegate.
 */
package customerdb;

import com.bea.control.JdbcControlBeanBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.runtime.bean.BeanPersistenceDelegate;

/**
 * Class DB2BeanBeanInfo is the BeanInfo class for DB2Bean.
 */
public class DB2BeanBeanInfo extends JdbcControlBeanBeanInfo
{
    public DB2BeanBeanInfo()
    {
        // The public constructor describes DB2Bean, while the protected one lets a subclass's
        // BeanInfo describe its own bean class.
        super(DB2Bean.class);
    }

    protected DB2BeanBeanInfo(Class beanClass)
    {
        super(beanClass);
    }


    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor bd = new BeanDescriptor(DB2Bean.class);
        bd.setName("DB2Bean");
        bd.setDisplayName("DB2Bean");
        // Stored under persistenceDelegate, the attribute name that java.beans encoders look up to
        // choose how to persist the bean.
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }

    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index)
            throws IntrospectionException
    {
        // DB2Bean adds no methods of its own, so all entries from index onward are left to the
        // superclass.
        super.initMethodDescriptors(methodDescriptors, index);
    }

    /**
     * Get method descriptors for the bean.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        // The length is fixed at 5 here, and all of it is filled by the superclass chain starting
        // at slot 0.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[5];
        try
        {
            initMethodDescriptors(methodDescriptors, 0);

        }
        catch (IntrospectionException ie)
        {
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }
        return methodDescriptors;
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index)
            throws IntrospectionException
    {
        PropertyDescriptor pd;
        // property descriptor for controlImplementation
        pd = new PropertyDescriptor("controlImplementation", DB2Bean.class,
                "getControlImplementation", "setControlImplementation");
        // The property takes the slot at index, and the increment moves the superclass to the next
        // one. When called with 0, slot 0 gets controlImplementation and the superclass starts
        // writing at 1.
        propDescriptors[index++] = pd;

        super.initPropertyDescriptors(propDescriptors, index);
    }

    /**
     * Get property descriptors for the bean.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Of the 36 slots, one holds controlImplementation and the other 35 are left for the
        // descriptors the superclass chain writes.
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[36];
        try
        {
            initPropertyDescriptors(propDescriptors, 0);

        }
        catch (IntrospectionException ie)
        {
            throw new ControlException("Unable to create PropertyDescriptor", ie);
        }
        return propDescriptors;
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index)
            throws IntrospectionException
    {
        super.initEventSetDescriptors(eventSetDescriptors, index);
    }

    /**
     * Get event set descriptors for the bean.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        // The zero length means no event sets are reported, and the superclass is called at index
        // 0 with no room to write.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];
        try
        {
            initEventSetDescriptors(eventSetDescriptors, 0);

        }
        catch (IntrospectionException ie)
        {
            throw new ControlException("Unable to create EventSetDescriptor", ie);
        }
        return eventSetDescriptors;
    }
}
