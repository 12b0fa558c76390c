/*
 * Runs a business process that loads a file into a database in batches and reports the timing over
 * JMS. A broker subscription delivers file metadata, which becomes dynamic properties on the file
 * control. The first line is read, and then each outer pass resets counter. Inside one
 * transaction, it converts and batches lines while foo holds, then executes the batch. Passes
 * repeat while checkLine still sees a line. performCalculation then builds respMessage, and the
 * JMS control sends it. Steps share state only through this instance's fields, so the step order
 * in the process annotation matters.
 */
package processes;

import com.bea.control.ServiceBrokerControl;
import com.bea.jpd.JpdContext;
import com.bea.jpd.ProcessDefinition;
import com.bea.wli.common.XQuery;
import com.bea.wli.control.broker.MessageBroker;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.wli.jpd.CallbackInterface;
import com.bea.wli.jpd.Context;
import com.bea.wli.jpd.Transform;

import customer.CustomerMflObject;

import customerdb.CustomerDB;

import java.sql.Connection;

import org.apache.beehive.controls.api.bean.Control;
import org.apache.xmlbeans.XmlObject;

@XQuery(version=XQuery.Version.v2002, prolog="")
@com.bea.wli.jpd.Process(process="<process name=\"process\">   <clientRequest name=\"Subscription to File EG\" method=\"subscription\"/>   <perform name=\"Create Dynamic Properties\" method=\"performCreateProperties\"/>   <block name=\"Group\">     <controlSend name=\"set Properties on file control\" method=\"readFileSetProperties\"/>     <controlSend name=\"readLine\" method=\"readFileReadLine11\"/>     <doWhile name=\"Do While\" conditionMethod=\"checkLine\">       <perform name=\"Reset Counters\" method=\"performReset\"/>       <transaction name=\"Transaction\" retryCount=\"0\">         <whileDo name=\"While Do\" conditionMethod=\"foo\">           <perform name=\"perform mfl transformation\" method=\"performConvert\"/>           <controlSend name=\"addBatchStmt\" method=\"batchCustomerAddBatchStmt\"/>           <perform name=\"increase counter\" method=\"performIncrement\"/>           <controlSend name=\"readLine\" method=\"readFileReadLine1\"/>         </whileDo>         <controlSend name=\"executeBatch\" method=\"batchCustomerExecuteBatch\"/>       </transaction>     </doWhile>   </block>   <perform name=\"calculate average time\" method=\"performCalculation\"/>   <controlSend name=\"sendTextMessage to client\" method=\"sendResponseSendTextMessage\"/> </process>")
public class LargeFileBatch
		implements ProcessDefinition
{
    public String respMessage;
    public Connection dbconn;
    public String strDataSource = "cgSampleDataSource";

    public CustomerMflObject CustomerRecord;
    /**
     * Upper bound that foo compares counter against for the current batch.
     */
    public int loopCount = 100;
    public int counter;
    /**
     * Counts every line processed across all batches, including lines whose conversion failed,
     * because performIncrement runs either way.
     */
    public int TotalCount = 0;
    public long TotalTime = 0L;
    public long startTime = 0L;

    public XmlObject FileEGMetaData;
    public FileControlPropertiesDocument DynamicProps;
    /**
     * foo and checkLine both treat null as meaning no further line.
     */
    public String strLine = null;
    static final long serialVersionUID = 1L;

    @com.bea.wli.jpd.Callback
    public Callback callback;

    @Control
    private ReadFile ReadFile;

    @Transform
    private LargeFileTransformation transformations;

    @Control
    private CustomerDB batchCustomer;

    @Control
    private ReadFile readFile;

    @Control
    private ReadFile test;

    @Control
    private JMSCont1 sendResponse;

    @Context
    JpdContext context;

    @MessageBroker.StaticSubscription(channelName="/SampleFile/SampleEGFileChannel", xquery="data($message)", messageBody="{x0}")
    public void subscription(XmlObject x0)
            throws Exception
    {
        this.FileEGMetaData = x0;
    }

    public void readFileReadLine() throws Exception {
        this.strLine = this.ReadFile.readLine();
    }

    public void readFileSetProperties() throws Exception {
        // Must follow performCreateProperties, so that DynamicProps already holds the subscription
        // metadata.
        this.ReadFile.setProperties(this.DynamicProps);
    }

    public void readFileReadLine1() throws Exception {
        this.strLine = this.ReadFile.readLine();
    }

    /**
     * The first read happens before the outer loop so that checkLine and foo have a line to test;
     * readFileReadLine1 does the later reads inside the inner loop.
     */
    public void readFileReadLine11() throws Exception {
        this.strLine = this.ReadFile.readLine();
    }

    public void batchCustomerExecuteBatch() throws Exception {
        // Runs once per outer pass, inside the same transaction as the statements added during
        // that pass.
        this.batchCustomer.executeBatch();
    }

    public void batchCustomerAddBatchStmt() throws Exception {
        // A null record comes from a failed conversion; the line adds no statement but is still
        // counted by performIncrement.
        if (this.CustomerRecord == null)
            return;
        // Maps the parsed record through the XQuery transformation, then queues one insert with
        // its eight fields in holder order.
        LargeFileTransformation.batchCustomeraddBatchStmtObject obj = this.transformations.batchCustomeraddBatchStmt(this.CustomerRecord);
        this.batchCustomer.addBatchStmt(obj.custid, obj.name, obj.address, obj.city, obj.state, obj.zip, obj.area_code, obj.phone);
    }

    public void sendResponseSendTextMessage() throws Exception {
        this.sendResponse.sendTextMessage(this.respMessage);
    }

    public void performCalculation()
            throws Exception
    {
        System.out.println("done");
        // Elapsed milliseconds from the start of performCreateProperties to this point.
        this.TotalTime = System.currentTimeMillis() - this.startTime;
        System.out.println("Number of Records =" + this.TotalCount);
        // This uses integer division in milliseconds: 2500 ms over 1000 records gives 2. When
        // TotalCount is 0, the average is 0.
        System.out.println("AvgTime=" + (this.TotalCount == 0 ? 0 : this.TotalTime / this.TotalCount));
        System.out.println("Total Time=" + this.TotalTime);
        this.respMessage = "Total Records=" + this.TotalCount + "\nAvgTimePerRecord=" + (this.TotalCount == 0 ? 0 : this.TotalTime / this.TotalCount);
    }

    public void performCreateProperties()
            throws Exception
    {
        // Taken before the file is read, so TotalTime covers property setup and every batch.
        this.startTime = System.currentTimeMillis();
        this.DynamicProps = FileControlPropertiesDocument.Factory.newInstance();
        try {
            // On failure, the stack trace is printed and the process ends in the exception.
            this.DynamicProps.set(this.FileEGMetaData);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public void performIncrement() throws Exception {
        // counter bounds the current batch and is reset on each outer pass, while TotalCount keeps
        // running for the final report.
        this.counter += 1;
        this.TotalCount += 1;
    }

    public boolean foo() {
        // Inner-loop test: with counter reset to 0 and loopCount 100, it passes while counter is 0
        // through 100. Each transaction therefore handles at most 101 lines.
        if (this.strLine != null && this.counter <= this.loopCount)
            return true;
        return false;
    }

    public void performConvert()
            throws Exception
    {
        try
        {
            // If parsing throws, CustomerRecord is null, and the next step adds no record.
            this.CustomerRecord = CustomerMflObject.newInstance(this.strLine);

            // A failure in convertToXml also lands in the catch and leaves CustomerRecord null.
            this.CustomerRecord.convertToXml();
        }
        catch (Exception e) {
            e.printStackTrace();
            this.CustomerRecord = null;
        }
    }

    public boolean checkLine() {
        // Outer-loop test, checked after each transaction; a null line ends the loop and moves on
        // to the calculation.
        if (this.strLine != null)
            return true;
        return false;
    }

    public void performReset()
            throws Exception
    {
        // Only counter is reset here; TotalCount and startTime carry over across passes.
        this.counter = 0;
    }

    /**
     * Declares no callback methods; the process returns its result over JMS rather than through
     * callback.
     */
    @CallbackInterface
    public interface Callback
            extends ServiceBrokerControl
    {
    }
}
