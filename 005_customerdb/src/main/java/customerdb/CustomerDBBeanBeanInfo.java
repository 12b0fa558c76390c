/*
 * Describes CustomerDBBean to JavaBeans introspection. It supplies a bean descriptor with names
 * and a persistence delegate, one MethodDescriptor per interface method with named parameters, one
 * controlImplementation property, and no event sets. A static block resolves the Method objects
 * and parameter names again, as CustomerDBBean does. Each public getter sizes its array to the
 * number of descriptors its init method writes, and rethrows IntrospectionException as
 * ControlException.
 */
package customerdb;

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
import org.apache.beehive.controls.runtime.bean.ControlBeanInfo;

public class CustomerDBBeanBeanInfo extends ControlBeanInfo {
    static final Method executeBatchMethod;
    
    static final Method addBatchStmtMethod;
    
    /**
     * Parameter names per Method, read by initMethodDescriptors; both methods must be entered
     * here, or get returns null and reading its length throws NullPointerException.
     */
    static HashMap<Method,String[]> methodParamMap =
    new HashMap<Method,String[]>();
    
    
    static {
        try {
            executeBatchMethod =
                CustomerDB.class.getMethod("executeBatch");
            methodParamMap.put(executeBatchMethod, new String[] {  });
            addBatchStmtMethod =
                CustomerDB.class.getMethod("addBatchStmt",int.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class);
            methodParamMap.put(addBatchStmtMethod, new String[] { "custid","name","address","city","state","zip","area_code","phone" });
        } catch (NoSuchMethodException nsme) {
            throw new ExceptionInInitializerError(nsme);
        }
    }
    public CustomerDBBeanBeanInfo () {
        super(CustomerDBBean.class);
    }
    
    /**
     * Lets a subclass describe a different bean class through the same ControlBeanInfo base.
     */
    protected CustomerDBBeanBeanInfo (Class beanClass) {
        super(beanClass);
    }
    
    /**
     * Builds a new descriptor on each call; the delegate is attached under the persistenceDelegate
     * attribute that java.beans encoders look up.
     */
    public BeanDescriptor getBeanDescriptor () {
        BeanDescriptor bd = new BeanDescriptor(CustomerDBBean.class);
        
        // BEGIN PROTECTED USER CODE AREA /beanInfo/getBeanDecriptor/setBDFields
        bd.setName("CustomerDBBean");
        bd.setDisplayName("CustomerDBBean");
        // END PROTECTED USER CODE AREA /beanInfo/getBeanDecriptor/setBDFields
        
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }
    
    
    /**
     * Writes executeBatch at index and addBatchStmt at index+1, so the array needs two free slots
     * starting at index; the incremented index is local and is not returned.
     */
    protected void initMethodDescriptors
    (MethodDescriptor [] methodDescriptors, int index)
        throws IntrospectionException {
        // initialize MethodDescriptor which executeBatch
        String[] paramNames = methodParamMap.get(executeBatchMethod);
        // executeBatch has no parameter names, so this array is empty and the loop body never
        // runs.
        ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int i = 0; i < paramNames.length; i++) {
            paramDescriptors[i] = new ParameterDescriptor();
            paramDescriptors[i].setName(paramNames[i]);
            paramDescriptors[i].setDisplayName(paramNames[i]);
        }
        MethodDescriptor md =
        new MethodDescriptor(
                            executeBatchMethod,
                            paramDescriptors   // set parameter descriptors
                            );
        methodDescriptors[index++] = md;
        // initialize MethodDescriptor which addBatchStmt
        paramNames = methodParamMap.get(addBatchStmtMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        // For addBatchStmt this builds eight descriptors, each using the same string as name and
        // display name, for example custid.
        for (int i = 0; i < paramNames.length; i++) {
            paramDescriptors[i] = new ParameterDescriptor();
            paramDescriptors[i].setName(paramNames[i]);
            paramDescriptors[i].setDisplayName(paramNames[i]);
        }
        md =
        new MethodDescriptor(
                            addBatchStmtMethod,
                            paramDescriptors   // set parameter descriptors
                            );
        methodDescriptors[index++] = md;
    }
    
    /**
     * A length of 2 matches the two descriptors written from index 0; a new array is built on
     * every call.
     */
    public MethodDescriptor[] getMethodDescriptors () {
        // initialize MethodDescriptor array which will be returned
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[2];
        try {
            initMethodDescriptors(methodDescriptors, 0);
            return methodDescriptors;
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create MethodDescriptor", e);
        }
    }
    
    
    /**
     * The getter and setter are looked up by name on CustomerDBBean; if either is missing, the
     * PropertyDescriptor constructor throws IntrospectionException.
     */
    protected void initPropertyDescriptors
    (PropertyDescriptor [] propDescriptors, int index)
        throws IntrospectionException {
        // initialize PropertyDescriptor which controlImplementation
        PropertyDescriptor pd =
        new PropertyDescriptor("controlImplementation",
                            CustomerDBBean.class,
                            "getControlImplementation",  // getter method
                            "setControlImplementation"   // setter method
                            );
        propDescriptors[index++] = pd;
    }
    
    /**
     * Sized 1 for the single controlImplementation descriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors () {
        // initialize PropertyDescriptor array which will be returned
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[1];
        try {
            initPropertyDescriptors(propDescriptors, 0);
            return propDescriptors;
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create PropertyDescriptor", e);
        }
    }
    
    
    /**
     * Writes nothing, because the bean exposes no event sets.
     */
    protected void initEventSetDescriptors
    (EventSetDescriptor [] eventSetDescriptors, int index)
        throws IntrospectionException {
    }
    
    public EventSetDescriptor[] getEventSetDescriptors () {
        // Zero-length array, matching the empty init method.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];
        try {
            initEventSetDescriptors(eventSetDescriptors, 0);
            return eventSetDescriptors;
        } catch (IntrospectionException e) {
            throw new ControlException("Unable to create EventSetDescriptor", e);
        }
    }
    
}
