package customerdb;

import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ClientInitializer;

/**
 * Class CustomerDBImplClientInitializer initializes the control fields of a CustomerDBImpl client.
 */
public class CustomerDBImplClientInitializer extends ClientInitializer
{
    // Statics
    //-----------------------------------------------------------------------------------------------------------------

    // System Controls
    static final Field dbconnField;
    /**
     * Resolves the field once per class load. A missing field surfaces as
     * ExceptionInInitializerError, so the class cannot load at all rather than failing on each
     * client.
     */
    static
    {
        try
        {
            dbconnField = CustomerDBImpl.class.getDeclaredField("dbconn");
            // Control fields are private, initializer must be able to access them
            dbconnField.setAccessible(true);
        }
        catch (NoSuchFieldException e)
        {
            // If the field doesn't exist, something has gone very awry.
            throw new ExceptionInInitializerError(e);
        }
    }

    // Protected & private
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Initialize the Control fields for a Client.
     *
     * @param cbc    The ControlBeanContext to use.
     * @param client The implementation object which requires initialization.
     */
    private static void initializeFields(ControlBeanContext cbc, CustomerDBImpl client)
    {
        try
        {
            {   // Initialize field dbconn, reusing a bean already present in the context
                final String id = "dbconn";
                // A null context skips the lookup, so a fresh bean is always instantiated.
                // Otherwise a bean already registered under the same id is reused rather than
                // duplicated.
                DB2Bean dbconn = (
                    cbc == null ? null : 
                        (DB2Bean) cbc.getBean(id)
                );
                if (dbconn == null)
                {
                    // The field's annotations become the new bean's property map, and the bean is
                    // registered under id "dbconn".
                    dbconn =
                        Controls.instantiate(
                            DB2Bean.class,
                            getAnnotationMap(cbc, dbconnField),
                            cbc,
                            id
                        );
                }
                // The client must be non-null; Field.set throws NullPointerException for a null
                // instance.
                dbconnField.set(client, dbconn);
            }
        }
        catch (RuntimeException re)
        {
            // Unchecked exceptions pass through unchanged. Only checked ones, such as
            // IllegalAccessException from the reflective set, are wrapped below.
            throw re;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new ControlException("Initializer failure", e);
        }
        
    }

    // Public
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Actually initialize the fields of a client instance using reflection.
     *
     * @param cbc    The ControlBeanContext to use
     * @param client The implementation object which requires initialization
     */
    public static void initialize(ControlBeanContext cbc, CustomerDBImpl client)
    {
        initializeFields(cbc, client);
    }
}
