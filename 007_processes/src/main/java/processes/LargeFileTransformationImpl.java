/*
 * Implements the transformations by handing each call, with its method name and record, to the
 * runtime handler, then casting the result to the declared holder type.
 */
package processes;

import com.bea.wli.transform.runtime.DtfHandler;

import customer.CustomerMflObject;

import java.io.Serializable;

public class LargeFileTransformationImpl
		extends LargeFileTransformation
		implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * Must be assigned before use; calling either method while it is null throws a
     * NullPointerException.
     */
    public DtfHandler ___handler;

    public LargeFileTransformation.DBinsertObject DBinsert(CustomerMflObject customerRecord)
    {
        return (LargeFileTransformation.DBinsertObject)this.___handler.invoke("DBinsert", new Object[] { customerRecord });
    }

    public LargeFileTransformation.batchCustomeraddBatchStmtObject batchCustomeraddBatchStmt(CustomerMflObject customerRecord)
    {
        return (LargeFileTransformation.batchCustomeraddBatchStmtObject)this.___handler.invoke("batchCustomeraddBatchStmt", new Object[] { customerRecord });
    }
}
