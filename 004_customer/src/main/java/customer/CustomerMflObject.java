package customer;

/**
 * One customer record of a flat file: a line of comma separated fields in the order of the Customer
 * schema (CustomerID, Name, Address, City, State, Zip, AreaCode, Phone).
 */
public class CustomerMflObject
{
    private final String[] fields;
    private CustomerDocument document;

    private CustomerMflObject(String[] fields)
    {
        this.fields = fields;
    }

    /**
     * Parses one line.
     *
     * @param line the record's line
     * @throws IllegalArgumentException if the line does not hold the eight fields
     */
    public static CustomerMflObject newInstance(String line)
    {
        String[] fields = (line == null) ? new String[0] : line.split(",", -1);
        if (fields.length != 8)
            throw new IllegalArgumentException("A customer record has 8 comma separated fields: " + line);
        return new CustomerMflObject(fields);
    }

    /**
     * Builds the record's CustomerDocument on the first call and keeps it.
     */
    public CustomerDocument convertToXml()
    {
        if (document == null) {
            CustomerDocument doc = CustomerDocument.Factory.newInstance();
            CustomerDocument.Customer customer = doc.addNewCustomer();
            customer.setCustomerID(fields[0]);
            customer.setName(fields[1]);
            customer.setAddress(fields[2]);
            customer.setCity(fields[3]);
            customer.setState(fields[4]);
            customer.setZip(fields[5]);
            customer.setAreaCode(fields[6]);
            customer.setPhone(fields[7]);
            document = doc;
        }
        return document;
    }
}
