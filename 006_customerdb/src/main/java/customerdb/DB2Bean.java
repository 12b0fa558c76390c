/*
 * Provides the control bean that implements the DB2 extension on top of JdbcControlBean. Every
 * constructor funnels into the protected one, which hands the control interface class to the
 * superclass. The controlImplementation property is kept in the control property map under its own
 * key, and annotation-derived property maps are cached in one static map per bean class.
 */
package customerdb;

import com.bea.control.JdbcControlBean;

import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Class DB2Bean is the control bean for the DB2 control extension.
 */
public class DB2Bean extends JdbcControlBean implements DB2
{
    public DB2Bean( ControlBeanContext context, String id, PropertyMap props )
    {
        // Passes DB2.class as the control interface, so a subclass can name its own interface
        // through the protected constructor instead.
        this(context, id, props, DB2.class);
    }

    public DB2Bean()
    {
        // The no-argument form delegates with no context, id or property map.
        this(null, null, null);
    }

     protected DB2Bean( ControlBeanContext context, String id, PropertyMap props, Class controlClass )
    {
        super(context, id, props, controlClass);
    }

    /**
     * Pairs BaseProperties with the name controlImplementation, and both accessors below read and
     * write the control property map through this key.
     */
    public static final PropertyKey ControlImplementationKey = new PropertyKey(BaseProperties.class,
            "controlImplementation");

    public synchronized void setControlImplementation(String value)
    {
        setControlProperty(ControlImplementationKey, value);
    }

    public String getControlImplementation()
    {
        return (String) getControlProperty(ControlImplementationKey);
    }


    // Private
    //-----------------------------------------------------------------------------------------------------------------


    // Property map cache shared by all instances of this bean class.
    private static HashMap annotCache = new HashMap();

    /**
     * Provide the version to enable serialization
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the static map rather than a per-instance one, so every DB2Bean shares the same
     * cached annotation property maps.
     */
    protected Map getPropertyMapCache()
    {
        return annotCache;
    }

}
