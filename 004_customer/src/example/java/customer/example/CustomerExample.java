/*
 * Builds a CustomerDocument from one eight-field record line, prints it with its validation
 * result, parses its XML back, and shows that the document no longer validates once the Phone
 * element is removed.
 */
package customer.example;

import customer.CustomerDocument;
import customer.CustomerMflObject;

/**
 * Example: a customer line becomes a CustomerDocument, which validates and parses back.
 */
public class CustomerExample
{
    public static void main(String[] args) throws Exception
    {
        CustomerDocument doc = CustomerMflObject.newInstance("1001,Ann Lee,12 Main St,Springfield,IL,62701,217,5550101").convertToXml();
        System.out.println(doc.xmlText() + "\nvalid: " + doc.validate());

        CustomerDocument parsed = CustomerDocument.Factory.parse(doc.xmlText());
        System.out.println("parsed name: " + parsed.getCustomer().getName());

        // Phone is a required child, so removing it gives false.
        CustomerDocument noPhone = CustomerDocument.Factory.parse(doc.xmlText().replace("<Phone>5550101</Phone>", ""));
        System.out.println("valid without a phone: " + noPhone.validate());
    }
}
