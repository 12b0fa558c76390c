/*
 * Proxies the CustomerDB interface for the Beehive control runtime. Each public method gets the
 * implementation through ensureControl, runs preInvoke with that method's interceptor list, calls
 * the implementation, and always calls postInvoke in a finally block, passing any caught failure.
 * The Method objects, parameter names and prioritized interceptor lists are static: they are built
 * once when the class loads and shared by all instances. An InterceptorPivotException is swallowed
 * and the name of its interceptor is passed to postInvoke; any other failure is rethrown.
 */
package customerdb;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;
import org.apache.beehive.controls.runtime.bean.InterceptorUtils;
import org.apache.beehive.controls.spi.svc.InterceptorPivotException;

public class CustomerDBBean
extends ControlBean
implements CustomerDB
{
    /**
     * Resolved once from the CustomerDB interface in the static block below, and passed to
     * preInvoke and postInvoke to identify the call.
     */
    static final Method executeBatchMethod;
    
    static final Method addBatchStmtMethod;
    
    /**
     * Maps each interface Method to its declared parameter names; it is filled in the static
     * block, shared by all instances and read by getParameterNames.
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
            // A missing interface method becomes ExceptionInInitializerError, so the class fails
            // to load instead of running with null Method fields.
            throw new ExceptionInInitializerError(nsme);
        }
    }
    /**
     * Interceptor class names applied to each call; the static block below replaces each array
     * with the order that InterceptorUtils.prioritizeInterceptors returns.
     */
    private static String [] executeBatchMethodInterceptors             = new String[] { "com.bea.control.interceptors.TransactionInterceptor" };
    private static String [] addBatchStmtMethodInterceptors             = new String[] { "com.bea.control.interceptors.TransactionInterceptor" };
    
    static {
        executeBatchMethodInterceptors = InterceptorUtils.prioritizeInterceptors(executeBatchMethodInterceptors);
        addBatchStmtMethodInterceptors = InterceptorUtils.prioritizeInterceptors(addBatchStmtMethodInterceptors);
    }
    
    
    public CustomerDBBean (ControlBeanContext __context,
                           String __id,
                           PropertyMap __props) {
        this(__context, __id, __props, CustomerDB.class);
    }
    
    public CustomerDBBean () {
        this(null,null,null);
    }
    
    protected CustomerDBBean (ControlBeanContext __context,
                              String __id,
                              PropertyMap __props,
                              Class __controlClass) {
        super (__context, __id, __props, __controlClass);
    }
    
    /**
     * Returns names from methodParamMap for the two known methods; any other Method falls back to
     * ControlBean's lookup.
     */
    protected String[] getParameterNames(Method m) {
        if (methodParamMap.containsKey(m)) {
            return methodParamMap.get(m);
        } else {
            return super.getParameterNames(m);
        }
    }
    
    /**
     * ensureControl runs before the try, so a failure there reaches the caller without preInvoke
     * or postInvoke running.
     */
    public void executeBatch () {
        // declare the method invocation the parameters
        final Object argArray[] = new Object[] {  };
        // return value or an exception will be declared if necessary
        Throwable t = null;
        // get the underling ControlImplementation
        final CustomerDB targetBean = (CustomerDB)ensureControl();
        // Pivot state
        String pivotedInterceptor = null;
        try {
            // preInvoke() call
            preInvoke(executeBatchMethod, argArray,  executeBatchMethodInterceptors);
            // invoke the control method
            targetBean.executeBatch();
        } catch (InterceptorPivotException ipe) {
            // A pivot is not rethrown: t stays null, the interceptor's name goes to postInvoke,
            // and the method returns normally.
            pivotedInterceptor = ipe.getInterceptorName();
        } catch (Throwable e) {
            // Recorded before rethrowing so that the finally block can report the failure to
            // postInvoke.
            t = e;
            if (e instanceof Error) {
                throw (Error)e;
            } else if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                // The interface declares no checked exceptions, so any checked exception is
                // wrapped before it is rethrown.
                throw new UndeclaredThrowableException(e);
            }
        } finally {
            // The method is void, so postInvoke always gets null as the return value.
            // postInvoke() call
            postInvoke(executeBatchMethod, argArray, null, t,  executeBatchMethodInterceptors, pivotedInterceptor);
        }
        
    }
    /**
     * Follows the same invocation pattern as executeBatch; the eight arguments are boxed into
     * argArray in declaration order, with custid as an Integer.
     */
    public void addBatchStmt (int custid, String name, String address, String city, String state, String zip, String area_code, String phone) {
        // declare the method invocation the parameters
        final Object argArray[] = new Object[] { custid, name, address, city, state, zip, area_code, phone };
        // return value or an exception will be declared if necessary
        Throwable t = null;
        // get the underling ControlImplementation
        final CustomerDB targetBean = (CustomerDB)ensureControl();
        // Pivot state
        String pivotedInterceptor = null;
        try {
            // preInvoke() call
            preInvoke(addBatchStmtMethod, argArray,  addBatchStmtMethodInterceptors);
            // invoke the control method
            targetBean.addBatchStmt(custid,name,address,city,state,zip,area_code,phone);
        } catch (InterceptorPivotException ipe) {
            pivotedInterceptor = ipe.getInterceptorName();
        } catch (Throwable e) {
            t = e;
            if (e instanceof Error) {
                throw (Error)e;
            } else if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new UndeclaredThrowableException(e);
            }
        } finally {
            // postInvoke() call
            postInvoke(addBatchStmtMethod, argArray, null, t,  addBatchStmtMethodInterceptors, pivotedInterceptor);
        }
        
    }
    
    /**
     * Key under which controlImplementation is stored in the bean's property map, scoped to
     * BaseProperties.
     */
    public static final PropertyKey ControlImplementationKey =
    new PropertyKey( BaseProperties.class, "controlImplementation");
    
    /**
     * Synchronized so that concurrent setters update the property map one at a time; the getter is
     * not synchronized.
     */
    public synchronized void setControlImplementation(String controlImplementation) {
        setControlProperty( ControlImplementationKey, controlImplementation);
    }
    
    public String getControlImplementation() {
        return (String) getControlProperty( ControlImplementationKey);
    }
    /**
     * Static, so the cache returned by getPropertyMapCache is shared by every CustomerDBBean
     * instance.
     */
    private static HashMap annotCache = new HashMap();
    
    protected Map getPropertyMapCache () {
        return annotCache;
    }
    
    /**
     * Serial version ID for this class.
     */
    private static final long serialVersionUID = 1L;
}
