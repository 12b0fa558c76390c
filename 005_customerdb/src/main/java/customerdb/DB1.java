/*
 * Declares a JDBC control extension whose connections come from the data source bound in JNDI as
 * cgDataSource; it adds no methods.
 */
package customerdb;

import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.system.jdbc.JdbcControl;

@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "cgDataSource")
public interface DB1
        extends com.bea.control.JdbcControl
{


    /**
     * Serial version ID for this class.
     */
    long serialVersionUID = 1L;
}
