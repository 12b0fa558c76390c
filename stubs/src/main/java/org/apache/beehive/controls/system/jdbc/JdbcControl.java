/* Stand-in for the control framework's JDBC system control: a control that hands out a database connection. */
package org.apache.beehive.controls.system.jdbc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.sql.Connection;
import java.sql.SQLException;

public interface JdbcControl
{
    /** The JNDI name of the DataSource that connections come from. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ConnectionDataSource
    {
        String jndiName();
    }

    public Connection getConnection() throws SQLException;
}
