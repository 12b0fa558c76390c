/*
 * Stand-in for the server's JDBC control bean. It is its own implementation: getConnection hands out a
 * connection of the DataSource bound in JNDI under the control interface's @ConnectionDataSource jndiName,
 * and keeps it open for the calls that follow.
 */
package com.bea.control;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

public abstract class JdbcControlBean extends ControlBean implements JdbcControl
{
    private Connection connection;

    protected JdbcControlBean(ControlBeanContext context, String id, PropertyMap props, Class controlClass)
    {
        super(context, id, props, controlClass);
    }

    public synchronized Connection getConnection() throws SQLException
    {
        if (connection == null || connection.isClosed()) {
            String jndiName = ((ConnectionDataSource) controlInterface.getAnnotation(ConnectionDataSource.class)).jndiName();
            try {
                connection = ((DataSource) new InitialContext().lookup(jndiName)).getConnection();
            }
            catch (NamingException e) {
                throw new SQLException("No DataSource is bound under " + jndiName, e);
            }
        }
        return connection;
    }
}
