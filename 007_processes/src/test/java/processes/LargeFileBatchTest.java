/*
 * Runs the LargeFileBatch process through ProcessRunner and checks three results: the customer
 * rows in the server's database, the reply text on the response queue, and the process's own
 * counters. Before each test, a JMS consumer is opened on the response queue and CUSTOMER is
 * emptied. The helper file writes the input into a temporary file, and customers runs SQL on the
 * server's data source. The last tests drive single parts one at a time: the ReadFile control, the
 * JMSCont1 sender and both transformations.
 */
package processes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.wli.transform.runtime.DtfHandler;

import customer.CustomerMflObject;

import host.ProcessRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.beehive.controls.api.bean.Controls;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LargeFileBatchTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final InitialContext jndi;
    private Connection jms;
    private MessageConsumer replies;

    public LargeFileBatchTest() throws Exception
    {
        // JUnit 4 builds a new test object per test method, so startServer is called before each
        // test, ahead of the JNDI lookups.
        ProcessRunner.startServer();
        jndi = new InitialContext();
    }

    @Before
    public void listen() throws Exception
    {
        jms = ((ConnectionFactory) jndi.lookup(ProcessRunner.CONNECTION_FACTORY)).createConnection();
        // A JMS connection delivers no messages until started, so without this the consumer would
        // never receive the reply.
        jms.start();
        replies = jms.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer((Queue) jndi.lookup(ProcessRunner.RESPONSE_QUEUE));
        // Clearing the table means counts and CUSTID lists below see only the rows of this run.
        customers("DELETE FROM CUSTOMER");
    }

    @After
    public void close() throws Exception
    {
        jms.close();
    }

    private File file(String content) throws Exception
    {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Runs the statement on the server's database; for a query, the first column of its rows, one after another. */
    private String customers(String statement) throws Exception
    {
        StringBuilder values = new StringBuilder();
        try (java.sql.Connection c = ((DataSource) jndi.lookup(ProcessRunner.DATA_SOURCE)).getConnection();
             java.sql.Statement s = c.createStatement()) {
            // execute returns true only when the statement yields a result set. For DELETE nothing
            // is appended and the result is "". For two rows 7001 and 7003 it is "7001 7003".
            if (s.execute(statement))
                for (ResultSet rows = s.getResultSet(); rows.next(); )
                    values.append(values.length() > 0 ? " " : "").append(rows.getString(1));
        }
        return values.toString();
    }

    private static String line(int custid)
    {
        // For example, line(7) gives "7,Name 7,12 Main St,Springfield,IL,62701,217,5550101", which
        // has eight comma-separated fields.
        return custid + ",Name " + custid + ",12 Main St,Springfield,IL,62701,217,5550101";
    }

    @Test
    public void aFileOf205LinesIsInsertedInThreeBatchesAndAnswered() throws Exception
    {
        StringBuilder content = new StringBuilder();
        // Every line ends in CRLF, the terminator the ReadFile test shows the control splitting
        // on.
        for (int i = 1; i <= 205; i++)
            content.append(line(i)).append("\r\n");

        LargeFileBatch process = (LargeFileBatch) ProcessRunner.run(LargeFileBatch.class, file(content.toString()));
        assertEquals(205, process.TotalCount);
        // For example, with loopCount 2 the expected counter is 205 - 2 * 3 = 199.
        assertEquals(205 - 2 * (process.loopCount + 1), process.counter);

        // receive returns null after 10 seconds without a message, and getText then fails the test
        // with a NullPointerException.
        String reply = ((TextMessage) replies.receive(10000)).getText();
        // The expected average is computed from the process's own TotalTime field, so it matches
        // whatever time the run took.
        assertEquals("Total Records=205\nAvgTimePerRecord=" + process.TotalTime / 205, reply);
        // H2's || joins the count and the lowest and highest CUSTID into one value. "205 1 205"
        // therefore says all 205 rows, 1 through 205, were stored.
        assertEquals("205 1 205", customers("SELECT COUNT(*) || ' ' || MIN(CUSTID) || ' ' || MAX(CUSTID) FROM CUSTOMER"));
    }

    @Test
    public void aMalformedLineAddsNoRecordAndTheRunGoesOn() throws Exception
    {
        // The middle line has two fields instead of eight. The reply still counts 3 records, but
        // only 7001 and 7003 reach the table.
        File file = file("7001,Zed Ali,1 A St,Reno,NV,89501,775,5551111\r\n7002,missing fields\r\n"
                         + "7003,Yan Bo,2 B St,Boise,ID,83701,208,5552222\r\n");

        LargeFileBatch process = (LargeFileBatch) ProcessRunner.run(LargeFileBatch.class, file);
        assertEquals("Total Records=3\nAvgTimePerRecord=" + process.TotalTime / 3, ((TextMessage) replies.receive(10000)).getText());
        assertEquals("7001 7003", customers("SELECT CUSTID FROM CUSTOMER ORDER BY CUSTID"));
    }

    @Test
    public void anEmptyFileIsAnsweredWithNoRecords() throws Exception
    {
        ProcessRunner.run(LargeFileBatch.class, file(""));
        // With no lines, the reply reports 0 records and an average of 0.
        assertEquals("Total Records=0\nAvgTimePerRecord=0", ((TextMessage) replies.receive(10000)).getText());
    }

    @Test
    public void readFileReadsCrlfLinesUntilTheEnd() throws Exception
    {
        // Only \r\n ends a line. The bare \n stays inside the second line, and the unterminated
        // last line is still returned before null marks the end.
        File file = file("first\r\nsecond\nstill second\r\nlast");
        FileControlPropertiesDocument properties = FileControlPropertiesDocument.Factory.newInstance();
        // The dynamic properties name the temporary file's folder and name, so the control reads
        // that file in place of its @FileInfo default.
        properties.addNewFileControlProperties().setDirectoryName(file.getParent());
        properties.getFileControlProperties().setFileName(file.getName());

        ReadFile readFile = Controls.instantiate(ReadFileBean.class, null, null, "ReadFile").create();
        readFile.setProperties(properties);
        assertEquals("first", readFile.readLine());
        assertEquals("second\nstill second", readFile.readLine());
        assertEquals("last", readFile.readLine());
        assertNull(readFile.readLine());
    }

    @Test
    public void jmsCont1SendsAMessageAConsumerReceives() throws Exception
    {
        Controls.instantiate(JMSCont1Bean.class, null, null, "sendResponse").sendTextMessage("hello");
        assertEquals("hello", ((TextMessage) replies.receive(10000)).getText());
    }

    @Test
    public void bothTransformationsMapARecord()
    {
        LargeFileTransformationImpl transformations = new LargeFileTransformationImpl();
        // The test gives the transformation a DtfHandler for LargeFileTransformation by hand
        // before calling either mapping.
        transformations.___handler = new DtfHandler(LargeFileTransformation.class);
        CustomerMflObject record = CustomerMflObject.newInstance("7,Ann Lee,12 Main St,Springfield,IL,62701,217,5550101");

        // Both mappings must carry all eight fields of the record over unchanged and in order.
        LargeFileTransformation.DBinsertObject row = transformations.DBinsert(record);
        assertEquals("7 Ann Lee 12 Main St Springfield IL 62701 217 5550101", row.custid + " " + row.name + " " + row.address + " "
                     + row.city + " " + row.state + " " + row.zip + " " + row.area_code + " " + row.phone);

        LargeFileTransformation.batchCustomeraddBatchStmtObject args = transformations.batchCustomeraddBatchStmt(record);
        assertEquals("7 Ann Lee 12 Main St Springfield IL 62701 217 5550101", args.custid + " " + args.name + " " + args.address + " "
                     + args.city + " " + args.state + " " + args.zip + " " + args.area_code + " " + args.phone);
    }
}
