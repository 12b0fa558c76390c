/* Stand-in for the server's JDBC control interface, which database control extensions extend. */
package com.bea.control;

public interface JdbcControl extends org.apache.beehive.controls.system.jdbc.JdbcControl
{
}
