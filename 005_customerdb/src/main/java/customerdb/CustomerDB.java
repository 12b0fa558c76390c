/*
 * Declares a Beehive control interface with two methods, both marked to require a transaction:
 * addBatchStmt takes a customer id and seven string fields, and executeBatch takes no arguments.
 */
package customerdb;

import com.bea.control.annotations.TransactionAttribute;
import com.bea.control.annotations.TransactionAttributeType;

import org.apache.beehive.controls.api.bean.ControlInterface;

public @ControlInterface interface CustomerDB {
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public void addBatchStmt (int custid, String name, String address, String city, String state, String zip, String area_code, String phone);
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public void executeBatch();
}
