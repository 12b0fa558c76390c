/*
 * Declares the XQuery transformations that turn a parsed customer record into database insert
 * arguments. Each abstract method names a stored XQuery file, with schema validation turned off
 * for both its parameter and its result. Each returns a serializable holder whose public fields
 * carry the eight customer columns.
 */
package processes;

import com.bea.transform.TransformSource;
import com.bea.wli.common.XQuery;
import com.bea.wli.transform.DataTransformation;
import com.bea.wli.transform.XQueryTransform;

import customer.CustomerMflObject;

import java.io.Serializable;

@XQuery(version=XQuery.Version.v2002)
@DataTransformation
public abstract class LargeFileTransformation
		implements TransformSource
{
    static final long serialVersionUID = 1L;

    @XQueryTransform(value="LargeFileDBinsert.xq", transformType=XQueryTransform.TransformMethodType.XQUERY_REF, schemaValidate=@XQueryTransform.SchemaValidate(returnValue=false, parameters=false))
    public abstract DBinsertObject DBinsert(CustomerMflObject customerRecord);

    /**
     * The process calls this one in batchCustomerAddBatchStmt and passes the eight fields to
     * addBatchStmt in this order.
     */
    @XQueryTransform(value="LargeFileBatchbatchCustomeraddBatchStmt.xq", transformType=XQueryTransform.TransformMethodType.XQUERY_REF, schemaValidate=@XQueryTransform.SchemaValidate(returnValue=false, parameters=false))
    public abstract batchCustomeraddBatchStmtObject batchCustomeraddBatchStmt(CustomerMflObject customerRecord);

    /**
     * Has the same eight fields, in the same order, as batchCustomeraddBatchStmtObject, but is a
     * separate type returned only by DBinsert.
     */
    public static class DBinsertObject
            implements Serializable
    {
        public int custid;
        public String name;
        public String address;
        public String city;
        public String state;
        public String zip;
        public String area_code;
        public String phone;
    }

    public static class batchCustomeraddBatchStmtObject
            implements Serializable
    {
        public int custid;
        public String name;
        public String address;
        public String city;
        public String state;
        public String zip;
        public String area_code;
        public String phone;
    }
}
