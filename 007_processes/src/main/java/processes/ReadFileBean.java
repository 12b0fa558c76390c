/*
 * Exposes the ReadFile operations create and readLine as a bean by routing each call through the
 * inherited control runtime. ensureControl supplies the implementation target, preInvoke runs
 * before the reflective invoke, and postInvoke runs afterwards with the result or the thrown
 * cause. The Method objects are looked up once in a static block and shared by all instances,
 * together with a table of their parameter names that getParameterNames consults before deferring
 * to the superclass. One property, controlImplementation, is stored through the inherited property
 * accessors.
 */
package processes;

import com.bea.control.FileControlBean;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class ReadFileBean extends FileControlBean  implements ReadFile
{

    //
    // Control methods
    //

    static final Method _createMethod;
    static final Method _readLineMethod;
    static HashMap<Method, String[]> _methodParamMap = new HashMap<Method, String[]>();
    /**
     * Both lookups must succeed for the class to load. A missing ReadFile method becomes an
     * ExceptionInInitializerError at first use of the class rather than a failure at call time.
     */
    static
    {
        try 
        {

            _createMethod = ReadFile.class.getMethod("create");
            // Both arrays are empty because neither method takes arguments.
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

    public ReadFileBean(ControlBeanContext beanContext,String id,PropertyMap props) 
    { 
        this(beanContext, id, props, ReadFile.class);
    }

    public ReadFileBean() 
    {
        this(null, null, null);
    }

    protected ReadFileBean(ControlBeanContext beanContext,String id,PropertyMap props, Class controlClass)
    {
        super(beanContext,id,props, controlClass);
    }
    
    @Override
    protected String [] getParameterNames(Method m) 
    {
        // Only create and readLine are keyed here, so every other Method falls through to the
        // superclass lookup.
        if(_methodParamMap.containsKey(m)) 
            return _methodParamMap.get(m);
        else return super.getParameterNames(m);
    }


    //
    // Control interface methods
    //


    public ReadFile create() 
    {
        Object [] argArray = new Object[0];
        Throwable thrown = null;
        // ensureControl runs before the try, so if it fails, neither preInvoke nor postInvoke is
        // called.
        Extensible target = (Extensible)ensureControl();

        ReadFile retval = null;
        try
        {
            preInvoke(_createMethod,argArray);
            retval = (ReadFile)target.invoke(_createMethod,argArray);
        }
        catch (Throwable t)
        {
            thrown = t;
            // Error and RuntimeException are rethrown unchanged. Any checked throwable is wrapped,
            // because create declares no checked exceptions.
            if (t instanceof Error)
            {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException)t;
            }
            else
            {
                throw new UndeclaredThrowableException(t);
            }
        }
        finally
        {
            // postInvoke runs in finally, so it sees every call, including failed ones. When
            // invoke threw, retval is still null and thrown holds the cause.
            postInvoke(_createMethod,argArray,retval,thrown);
        }
        // This value is whatever the target returned, and it may be null.
        return retval;
    }

    public String readLine() 
    {
        Object [] argArray = new Object[0];
        Throwable thrown = null;
        Extensible target = (Extensible)ensureControl();

        String retval = null;
        try
        {
            preInvoke(_readLineMethod,argArray);
            // If invoke throws, retval stays null. Otherwise the result must be a String or null,
            // or the cast fails.
            retval = (String)target.invoke(_readLineMethod,argArray);
        }
        catch (Throwable t)
        {
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException)t;
            }
            else
            {
                throw new UndeclaredThrowableException(t);
            }
        }
        finally
        {
            postInvoke(_readLineMethod,argArray,retval,thrown);
        }
        return retval;
    }


    //
    // PropertySet methods
    //

    public final static PropertyKey ControlImplementationKey = new PropertyKey(
        BaseProperties.class, "controlImplementation");

    /**
     * The value is stored under ControlImplementationKey. The getter casts it back to String, so
     * only String values round-trip.
     */
    public synchronized void setControlImplementation(String value)
    {
        setControlProperty(ControlImplementationKey, value);
   }
    public String getControlImplementation()
    {
        return (String)getControlProperty(ControlImplementationKey);
    }


    /**
     * Identifies the <code>ControlProperty</code> values with annotations for this <code>ControlBean</code>.
     *
     * @return A <code>Map</code> containing the set of property annotations for this control
     */
    protected Map getPropertyMapCache()
    {
        return annotCache;
    }

    /**
     * The cache is static, so all ReadFileBean instances share this one map through
     * getPropertyMapCache.
     */
    private static HashMap annotCache = new HashMap();



    private static final long serialVersionUID = 1L;
}
