/*
 * Supplies JavaBeans introspection metadata for ReadFileBean: a bean descriptor, method
 * descriptors, property descriptors and event set descriptors. Each public getter allocates a
 * fixed-size array and passes it, with index 0, to a matching init method. That method fills its
 * own entries and then hands the next free index to the superclass, so inherited entries follow.
 * Each array size is therefore the total of this class's entries plus the superclass's entries.
 * Introspection failures are rethrown as the unchecked ControlException.
 */
package processes;

import com.bea.control.FileControlBeanBeanInfo;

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

public class ReadFileBeanBeanInfo extends FileControlBeanBeanInfo
{

    //
    // Control methods
    //

    static final Method _createMethod;
    static final Method _readLineMethod;
    static HashMap<Method, String[]> _methodParamMap = new HashMap<Method, String[]>();
    /**
     * This repeats the lookups made in ReadFileBean. A missing method aborts class initialization
     * here too.
     */
    static
    {
        try 
        {

            _createMethod = ReadFile.class.getMethod("create");
            _methodParamMap.put(_createMethod, new String[] { });
        
            _readLineMethod = ReadFile.class.getMethod("readLine");
            _methodParamMap.put(_readLineMethod, new String[] { });
        
        }
        catch (NoSuchMethodException nsme) 
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }


    //
    // Bean constructors 
    // 

    public ReadFileBeanBeanInfo()
    {
        // java.beans.Introspector instantiates BeanInfo classes through this public no-argument
        // constructor. The protected one lets subclasses describe their own bean class.
        super(ReadFileBean.class);
    }

    protected ReadFileBeanBeanInfo(Class beanClass)
    {
        super(beanClass);
    }




    public BeanDescriptor getBeanDescriptor()
    {
        // A new descriptor is built on each call. The persistenceDelegate attribute is the key
        // java.beans encoders read to choose how the bean is written out.
        BeanDescriptor bd = new BeanDescriptor(ReadFileBean.class);
        bd.setName("ReadFileBean");
        bd.setDisplayName("ReadFileBean");
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }


    //
    // Control interface methods
    //
 
     protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int i)
        throws IntrospectionException
    {
        String [] paramNames = null;
        ParameterDescriptor [] paramDescriptors = null;
        MethodDescriptor md = null;

        paramNames = _methodParamMap.get(_createMethod);
        // Both parameter-name arrays are empty, so each loop runs zero times and each descriptor
        // gets an empty ParameterDescriptor array.
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j=0; j<paramNames.length; j++) 
        {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_createMethod, paramDescriptors);
        // Post-increment puts create at slot i and readLine at slot i+1. When called from
        // getMethodDescriptors, the superclass therefore starts at index 2.
        methodDescriptors[i++] = md;

        paramNames = _methodParamMap.get(_readLineMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j=0; j<paramNames.length; j++) 
        {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_readLineMethod, paramDescriptors);
        methodDescriptors[i++] = md;


        super.initMethodDescriptors(methodDescriptors, i);
    }


    public MethodDescriptor[] getMethodDescriptors()
    {
        // Eleven slots in total: two for create and readLine, nine left for what the superclass
        // writes.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[11];

        try
        {
            initMethodDescriptors(methodDescriptors, 0);
        }
        catch (IntrospectionException ie)
        {
            // Wrapping in an unchecked ControlException keeps the getter free of a throws clause.
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }
        return methodDescriptors;
    }


    //
    // PropertySet methods
    //

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int i)
        throws IntrospectionException
    {
        PropertyDescriptor pd = null;

        // The accessors are found by name on ReadFileBean. If either is renamed, this throws
        // IntrospectionException, which surfaces as ControlException.
        pd = new PropertyDescriptor("controlImplementation",ReadFileBean.class,"getControlImplementation","setControlImplementation");
        propDescriptors[i++] = pd;

        super.initPropertyDescriptors(propDescriptors, i);
    }
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // controlImplementation takes index 0, and the superclass fills from index 1 up to index
        // 17.
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[18];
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


    //
    // EventSet methods
    //

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int i)
        throws IntrospectionException
    {
        // No event sets of its own are added, so the index passes through unchanged.
        super.initEventSetDescriptors(eventSetDescriptors, i);
    }
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        // The array has zero length, so no event sets are reported and the init chain has no slots
        // to fill.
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
