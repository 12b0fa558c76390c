/*
 * Tests a CustomerDBBean against an in-memory H2 database. Before each test, the CUSTOMER table is
 * dropped and rebuilt from the classpath script, and the database is rebound as cgDataSource, so
 * every test starts from an empty table. Rows go in through add, which fixes every field but
 * CUSTID and NAME. The helper names reads NAME back ordered by CUSTID over its own connection.
 * Besides batching, the tests check the DB1 control the initializer injects, a new batch after a
 * failed one, the controlImplementation property and the bean infos.
 */
package customerdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Test;

public class CustomerDBBeanTest
{
    private final JdbcDataSource database = new JdbcDataSource();
    /**
     * The field is initialized when JUnit 4 builds the test object, once per test method, so the
     * bean exists before setUp binds cgDataSource.
     */
    private final CustomerDBBean bean = Controls.instantiate(CustomerDBBean.class, null, null, "batchCustomer");

    @Before
    public void setUp() throws Exception
    {
        database.setURL("jdbc:h2:mem:customerdb;DB_CLOSE_DELAY=-1");
        // With DB_CLOSE_DELAY=-1 the named database outlives each test, so the previous test's
        // table is dropped before the script creates it again.
        sql("DROP TABLE IF EXISTS CUSTOMER");
        sql("RUNSCRIPT FROM 'classpath:/customerdb/CUSTOMER.sql'");
        new InitialContext().rebind("cgDataSource", database);
    }

    private void sql(String statement) throws Exception
    {
        try (Connection c = database.getConnection()) {
            c.createStatement().execute(statement);
        }
    }

    private List<String> names() throws Exception
    {
        List<String> names = new ArrayList<String>();
        try (Connection c = database.getConnection();
             ResultSet rows = c.createStatement().executeQuery("SELECT NAME FROM CUSTOMER ORDER BY CUSTID")) {
            while (rows.next())
                names.add(rows.getString(1));
        }
        return names;
    }

    private void add(int custid, String name)
    {
        bean.addBatchStmt(custid, name, "12 Main St", "Springfield", "IL", "62701", "217", "5550101");
    }

    @Test
    public void executeBatchInsertsTheRowsAddedThroughDB1() throws Exception
    {
        add(1, "Ann");
        add(2, "Bob");
        // Added rows only sit in the batch, so the table is still empty before executeBatch.
        assertEquals(Arrays.asList(), names());
        bean.executeBatch();
        assertEquals(Arrays.asList("Ann", "Bob"), names());
        try (Connection c = database.getConnection();
             ResultSet row = c.createStatement().executeQuery("SELECT * FROM CUSTOMER WHERE CUSTID = 1")) {
            row.next();
            // Arrays.toString of all eight columns checks each value landed in its own column, in
            // the order addBatchStmt takes them.
            assertEquals("[1, Ann, 12 Main St, Springfield, IL, 62701, 217, 5550101]", Arrays.toString(new Object[]{
                row.getInt(1), row.getString(2), row.getString(3), row.getString(4), row.getString(5),
                row.getString(6), row.getString(7), row.getString(8)}));
        }
    }

    @Test
    public void theInitializerGivesCustomerDBImplADB1() throws Exception
    {
        CustomerDBImpl impl = new CustomerDBImpl();
        CustomerDBImplClientInitializer.initialize(null, impl);
        assertSame(DB1Bean.class, CustomerDBImplClientInitializer.dbconnField.get(impl).getClass());
    }

    @Test
    public void rowsAddedAfterAnExecuteBatchGoInTheNextOne() throws Exception
    {
        add(1, "Ann");
        bean.executeBatch();
        add(2, "Bob");
        // Bob was added after the first executeBatch, so he waits for the second one.
        assertEquals(Arrays.asList("Ann"), names());
        bean.executeBatch();
        assertEquals(Arrays.asList("Ann", "Bob"), names());
    }

    @Test
    public void aDatabaseErrorMakesExecuteBatchThrow() throws Exception
    {
        add(1, "Ann");
        // Repeated three times, this name is far longer than its own text's 100 characters, and
        // the test expects the database to reject it when the batch runs.
        add(2, "A name longer than the 100 characters of its column".repeat(3));
        assertThrows(ControlException.class, () -> bean.executeBatch());
        // After the failed batch a new one starts, and CUSTID 2 can be used again. Only Bob is
        // checked, so the test does not settle whether Ann's row from the failed batch was stored.
        add(2, "Bob");
        bean.executeBatch();
        assertTrue(names().contains("Bob"));
    }

    @Test
    public void theBeanKeepsItsControlImplementation() throws Exception
    {
        bean.setControlImplementation("customerdb.CustomerDBImpl");
        assertEquals("customerdb.CustomerDBImpl", bean.getControlImplementation());
        add(1, "Ann");
        bean.executeBatch();
        assertEquals(Arrays.asList("Ann"), names());
    }

    @Test
    public void beanInfosDescribeWhatEachBeanAdds() throws Exception
    {
        BeanInfo info = Introspector.getBeanInfo(CustomerDBBean.class);
        List<String> described = new ArrayList<String>();
        // Each method with parameter descriptors becomes a string such as executeBatch[] or
        // addBatchStmt[custid, ...]. These strings are compared below.
        for (MethodDescriptor md : info.getMethodDescriptors())
            if (md.getParameterDescriptors() != null)
                described.add(md.getName() + Arrays.toString(Arrays.stream(md.getParameterDescriptors()).map(p -> p.getName()).toArray()));
        // The whole described list is the failure message, so a mismatch shows every method string
        // that was found.
        assertTrue(described.toString(), described.contains("executeBatch[]"));
        assertTrue(described.toString(), described.contains("addBatchStmt[custid, name, address, city, state, zip, area_code, phone]"));
        PropertyDescriptor property = Arrays.stream(info.getPropertyDescriptors())
                                            .filter(p -> p.getName().equals("controlImplementation")).findFirst().get();
        assertEquals("setControlImplementation", property.getWriteMethod().getName());

        // The first property of DB1BeanBeanInfo must be controlImplementation, with its read
        // method declared on DB1Bean itself.
        PropertyDescriptor db1 = new DB1BeanBeanInfo().getPropertyDescriptors()[0];
        assertEquals("controlImplementation", db1.getName());
        assertSame(DB1Bean.class, db1.getReadMethod().getDeclaringClass());
        assertEquals("DB1Bean", new DB1BeanBeanInfo().getBeanDescriptor().getName());
    }
}
