package customerdb;

import com.bea.control.JdbcControl;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Control;

/**
 * Inserts customers into table CUSTOMER in batches, through the connection of the dbconn control.
 * The client initializer sets dbconn before the first call.
 */
public class CustomerDBImpl implements CustomerDB {
	@Control
	private JdbcControl dbconn;

	/**
	 * The statement of the batch being collected, or null before the first row of a batch.
	 */
	private PreparedStatement batch;

	public void addBatchStmt (int custid, String name, String address, String city, String state, String zip, String area_code, String phone) {
		try {
			if (batch == null)
				batch = dbconn.getConnection().prepareStatement(
					"INSERT INTO CUSTOMER (CUSTID, NAME, ADDRESS, CITY, STATE, ZIP, AREA_CODE, PHONE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
			batch.setInt(1, custid);
			batch.setString(2, name);
			batch.setString(3, address);
			batch.setString(4, city);
			batch.setString(5, state);
			batch.setString(6, zip);
			batch.setString(7, area_code);
			batch.setString(8, phone);
			batch.addBatch();
		} catch (SQLException e) {
			throw new ControlException("Unable to add customer " + custid + " to the batch", e);
		}
	}

	public void executeBatch() {
		if (batch == null)
			return;
		try {
			batch.executeBatch();
		} catch (SQLException e) {
			throw new ControlException("Unable to insert the batch of customers", e);
		} finally {
			try {
				batch.close();
			} catch (SQLException e) {
				// the batch has run or failed already
			}
			batch = null;
		}
	}
}
