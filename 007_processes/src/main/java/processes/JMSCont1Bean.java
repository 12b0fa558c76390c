/*
 * Implements the JMS control as a control bean. The static block resolves the reflected
 * sendTextMessage method once and records its parameter name. sendTextMessage wraps each call in
 * preInvoke and postInvoke around the implementation returned by ensureControl. The
 * controlImplementation property is read and written through the bean's property map under one
 * static key, and annotation-derived property maps are cached in one static map that all instances
 * share.
 */
package processes;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.system.jms.JMSControlBean;

public class JMSCont1Bean
		extends JMSControlBean
		implements JMSCont1
{
    static final Method sendTextMessageMethod;
    /**
     * Maps each reflected method to its declared parameter names, which reflection does not
     * supply; getParameterNames checks this map before falling back to the superclass.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    public static final PropertyKey ControlImplementationKey;
    private static HashMap annotCache;
    private static final long serialVersionUID = 1L;

    static {
        try {
            sendTextMessageMethod = JMSCont1.class.getMethod("sendTextMessage", String.class);
            methodParamMap.put(sendTextMessageMethod, new String[] {
                    "payload" });
        } catch (NoSuchMethodException e) {
            // This fails only if JMSCont1 no longer has sendTextMessage(String), and then the
            // class cannot be loaded.
            throw new ExceptionInInitializerError(e);
        }

        ControlImplementationKey = new PropertyKey(BaseProperties.class, "controlImplementation");

        annotCache = new HashMap();
    }

    public JMSCont1Bean(ControlBeanContext context, String id, PropertyMap props)
    {
        this(context, id, props, JMSCont1.class);
    }

    public JMSCont1Bean() {
        this(null, null, null);
    }

    protected JMSCont1Bean(ControlBeanContext context, String id, PropertyMap props, Class controlClass) {
        super(context, id, props, controlClass);
    }

    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m)) {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public void sendTextMessage(String payload) {
        Object[] argArray = new Object[] { payload };
        // thrown stays null on success, so postInvoke in the finally block can tell a failed call
        // from a normal one.
        Throwable thrown = null;
        final Extensible target = (Extensible)ensureControl();
        try {
            preInvoke(sendTextMessageMethod, argArray);
            target.invoke(sendTextMessageMethod, argArray);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            // Checked exceptions are wrapped because sendTextMessage declares none and they cannot
            // leave the method as they are.
            throw new UndeclaredThrowableException(t);
        }
        finally
        {
            // Runs on both success and failure; the result argument is null because the method is
            // void.
            postInvoke(sendTextMessageMethod, argArray, null, thrown);
        }
    }

    /**
     * synchronized, so concurrent calls to this setter update the property map one at a time.
     */
    public synchronized void setControlImplementation(String value) {
        setControlProperty(ControlImplementationKey, value);
    }

    public String getControlImplementation() {
        return (String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Returns the shared static cache, so every instance reuses the same annotation-derived
     * property maps.
     */
    protected Map getPropertyMapCache() {
        return annotCache;
    }
}
