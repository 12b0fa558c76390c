/*
 * Bean form of the DB1 JDBC control; its behaviour comes from JdbcControlBean. It adds
 * constructors that name DB1 as the control interface, a controlImplementation property and a
 * static property-map cache.
 */
package customerdb;

import com.bea.control.JdbcControlBean;

import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class DB1Bean
extends JdbcControlBean
implements DB1
{
    
    public DB1Bean (ControlBeanContext __context,
                    String __id,
                    PropertyMap __props) {
        this(__context, __id, __props, DB1.class);
    }
    
    /**
     * Creates an unattached bean with no context, id or properties.
     */
    public DB1Bean () {
        this(null,null,null);
    }
    
    protected DB1Bean (ControlBeanContext __context,
                       String __id,
                       PropertyMap __props,
                       Class __controlClass) {
        super(__context, __id, __props, __controlClass);
    }
    
    public static final PropertyKey ControlImplementationKey =
    new PropertyKey( BaseProperties.class, "controlImplementation");
    
    /**
     * Synchronized setter that stores the value under ControlImplementationKey in the bean's
     * property map; the getter reads the same key.
     */
    public synchronized void setControlImplementation(String controlImplementation) {
        setControlProperty( ControlImplementationKey, controlImplementation);
    }
    
    public String getControlImplementation() {
        return (String) getControlProperty( ControlImplementationKey);
    }
    /**
     * Static, so all DB1Bean instances share one cache, separate from CustomerDBBean's.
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
