/*
 * Describes DB1Bean to JavaBeans introspection by extending the JDBC control bean's BeanInfo. It
 * supplies its own bean descriptor and puts a controlImplementation property first, and otherwise
 * leaves method, property and event-set descriptors to the superclass. Each public getter
 * allocates a fixed-size array, fills it through the matching init method from index 0, and
 * converts IntrospectionException into ControlException.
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

public class DB1BeanBeanInfo extends JdbcControlBeanBeanInfo {
    
    public DB1BeanBeanInfo () {
        super(DB1Bean.class);
    }
    
    protected DB1BeanBeanInfo (Class beanClass) {
        super(beanClass);
    }
    
    /**
     * Built afresh on each call, with the DB1Bean name and a persistence delegate for java.beans
     * encoders.
     */
    public BeanDescriptor getBeanDescriptor () {
        BeanDescriptor bd = new BeanDescriptor(DB1Bean.class);
        
        // BEGIN PROTECTED USER CODE AREA /beanInfo/getBeanDecriptor/setBDFields
        bd.setName("DB1Bean");
        bd.setDisplayName("DB1Bean");
        // END PROTECTED USER CODE AREA /beanInfo/getBeanDecriptor/setBDFields
        
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }
    
    
    /**
     * Adds nothing of its own and passes index on unchanged.
     */
    protected void initMethodDescriptors
    (MethodDescriptor [] methodDescriptors, int index)
        throws IntrospectionException {
        super.initMethodDescriptors(methodDescriptors, index);
    }
    
    /**
     * Five slots: the superclass's method descriptors must fit in them, or writing past the end
     * throws ArrayIndexOutOfBoundsException; unused slots stay null.
     */
    public MethodDescriptor[] getMethodDescriptors () {
        // initialize MethodDescriptor array which will be returned
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[5];
        try {
            initMethodDescriptors(methodDescriptors, 0);
            return methodDescriptors;
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create MethodDescriptor", e);
        }
    }
    
    
    protected void initPropertyDescriptors
    (PropertyDescriptor [] propDescriptors, int index)
        throws IntrospectionException {
        // initialize PropertyDescriptor which controlImplementation
        PropertyDescriptor pd =
        new PropertyDescriptor("controlImplementation",
                            DB1Bean.class,
                            "getControlImplementation",  // getter method
                            "setControlImplementation"   // setter method
                            );
        // controlImplementation takes slot index, and the incremented index makes the superclass
        // continue at the next slot instead of overwriting it.
        propDescriptors[index++] = pd;
        super.initPropertyDescriptors(propDescriptors, index);
    }
    
    public PropertyDescriptor[] getPropertyDescriptors () {
        // initialize PropertyDescriptor array which will be returned
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[36];
        try {
            initPropertyDescriptors(propDescriptors, 0);
            return propDescriptors;
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create PropertyDescriptor", e);
        }
    }
    
    
    protected void initEventSetDescriptors
    (EventSetDescriptor [] eventSetDescriptors, int index)
        throws IntrospectionException {
        super.initEventSetDescriptors(eventSetDescriptors, index);
    }
    
    public EventSetDescriptor[] getEventSetDescriptors () {
        // Zero-length array, so any event-set descriptor the superclass tried to store here would
        // be out of bounds.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];
        try {
            initEventSetDescriptors(eventSetDescriptors, 0);
            return eventSetDescriptors;
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create EventSetDescriptor", e);
        }
    }
    
}
