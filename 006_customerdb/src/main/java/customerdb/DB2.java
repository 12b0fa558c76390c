/*
 * Declares a JDBC control extension whose connections come from the data source bound under JNDI
 * name cgDataSource.
 */
package customerdb;

import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.system.jdbc.JdbcControl;

@JdbcControl.ConnectionDataSource( jndiName = "cgDataSource" )
@ControlExtension
public interface DB2 extends com.bea.control.JdbcControl {

    long serialVersionUID = 1L;

}
