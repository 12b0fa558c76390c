/*
 * Creates an in-memory H2 database, builds the CUSTOMER table from a classpath script and binds
 * the database in JNDI as cgDataSource before any bean is used. It then prints which connection
 * control the client initializer injects into a CustomerDBImpl. Next it inserts three customers
 * through a CustomerDBBean in one batch and lists them back ordered by CUSTID.
 */
package customerdb;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.apache.beehive.controls.api.bean.Controls;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Example: binds an H2 database as cgDataSource, inserts three customers in one batch through a
 * CustomerDBBean and reads them back. Run in 005 the bean works through DB1, in 006 through DB2.
 */
public class CustomerDBExample
{
    public static void main(String[] args) throws Exception
    {
        JdbcDataSource database = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
        // Without it, the table the script creates would vanish when the try block closes the
        // connection.
        database.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
        try (Connection c = database.getConnection()) {
            c.createStatement().execute("RUNSCRIPT FROM 'classpath:/customerdb/CUSTOMER.sql'");
        }
        new InitialContext().rebind("cgDataSource", database);

        CustomerDBImpl impl = new CustomerDBImpl();
        CustomerDBImplClientInitializer.initialize(null, impl);
        System.out.println("CustomerDBImpl's dbconn control: " + CustomerDBImplClientInitializer.dbconnField.get(impl).getClass().getSimpleName());

        CustomerDBBean customers = Controls.instantiate(CustomerDBBean.class, null, null, "customers");
        customers.addBatchStmt(1001, "Ann Lee", "12 Main St", "Springfield", "IL", "62701", "217", "5550101");
        customers.addBatchStmt(1002, "Bob Stone", "4 Oak Ave", "Portland", "OR", "97201", "503", "5550102");
        customers.addBatchStmt(1003, "Cara Diaz", "77 Pine Rd", "Austin", "TX", "73301", "512", "5550103");
        // The three rows added above reach the table only here, together in one batch.
        customers.executeBatch();

        // The rows are read over a new connection from the same data source, not through the bean.
        try (Connection c = database.getConnection();
             ResultSet rows = c.createStatement().executeQuery("SELECT CUSTID, NAME, CITY FROM CUSTOMER ORDER BY CUSTID")) {
            while (rows.next())
                System.out.println(rows.getInt(1) + " " + rows.getString(2) + ", " + rows.getString(3));
        }
    }
}
