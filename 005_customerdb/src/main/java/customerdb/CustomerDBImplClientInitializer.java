/*
 * Fills the dbconn field of a CustomerDBImpl with a DB1Bean. It reuses a bean already registered
 * in the given context under the id dbconn, or otherwise instantiates one using that field's
 * annotations. The Field is found and made accessible once in a static block, and initialize is
 * the entry point.
 */
package customerdb;

import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ClientInitializer;

public class CustomerDBImplClientInitializer extends ClientInitializer {
    /**
     * Cache field reflection data.
     */
    static final Field dbconnField;

    static {

        try {
            dbconnField =
                CustomerDBImpl.class.getDeclaredField("dbconn");
            // Lets set() write the field regardless of its access modifier.
            dbconnField.setAccessible(true);
        } catch (NoSuchFieldException nsfe) {
            throw new ExceptionInInitializerError(nsfe);
        }
    }

    private static void initializeFields(ControlBeanContext __context,
                                         CustomerDBImpl client) {
        try {
            // initialize the dbconn control field with a DB1Bean
            {
                final String id = "dbconn";
                // With a null context no lookup is tried, and a fresh bean is always created.
                DB1Bean ctrl =
                    (__context == null) ? null : (DB1Bean)__context.getBean(id);
                if (ctrl == null) {
                    ctrl =
                            Controls.instantiate(DB1Bean.class,
                                                                         getAnnotationMap(__context,
                                                                                          dbconnField),
                                                                         __context,
                                                                         id);
                }
                dbconnField.set(client, ctrl);
            } // end of dbconn field initialization
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ControlException("Initializer failure", e);
        }
    }

    public static void initialize(ControlBeanContext __context,
                                  CustomerDBImpl client) {
        initializeFields(__context, client);
    }
}
