/*
 * Checks the 006 build, where the client initializer gives CustomerDBImpl a DB2Bean. It covers the
 * injected type, a two-row batch through a CustomerDBBean into an in-memory H2 database of its
 * own, and the first property of DB2BeanBeanInfo.
 */
package customerdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.apache.beehive.controls.api.bean.Controls;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class CustomerDBThroughDB2Test
{
    @Test
    public void theInitializerGivesCustomerDBImplADB2() throws Exception
    {
        CustomerDBImpl impl = new CustomerDBImpl();
        CustomerDBImplClientInitializer.initialize(null, impl);
        assertSame(DB2Bean.class, CustomerDBImplClientInitializer.dbconnField.get(impl).getClass());
    }

    @Test
    public void executeBatchInsertsTheRowsThroughDB2() throws Exception
    {
        JdbcDataSource database = new JdbcDataSource();
        // The separate database name keeps this table apart from other tests. DB_CLOSE_DELAY=-1
        // keeps it alive after the setup connection closes.
        database.setURL("jdbc:h2:mem:db2;DB_CLOSE_DELAY=-1");
        try (Connection c = database.getConnection()) {
            c.createStatement().execute("RUNSCRIPT FROM 'classpath:/customerdb/CUSTOMER.sql'");
        }
        // rebind replaces any earlier cgDataSource binding, so the bean's connection comes from
        // this database.
        new InitialContext().rebind("cgDataSource", database);

        CustomerDBBean bean = Controls.instantiate(CustomerDBBean.class, null, null, "batchCustomer");
        bean.addBatchStmt(1, "Ann", "12 Main St", "Springfield", "IL", "62701", "217", "5550101");
        bean.addBatchStmt(2, "Bob", "4 Oak Ave", "Portland", "OR", "97201", "503", "5550102");
        bean.executeBatch();
        try (Connection c = database.getConnection();
             ResultSet rows = c.createStatement().executeQuery("SELECT COUNT(*) FROM CUSTOMER")) {
            rows.next();
            // A count of 2 shows both rows of the batch were inserted by the single executeBatch.
            assertEquals(2, rows.getInt(1));
        }
    }

    @Test
    public void theBeanInfoDescribesTheControlImplementation()
    {
        PropertyDescriptor property = new DB2BeanBeanInfo().getPropertyDescriptors()[0];
        assertEquals("controlImplementation", property.getName());
        assertSame(DB2Bean.class, property.getReadMethod().getDeclaringClass());
    }
}
