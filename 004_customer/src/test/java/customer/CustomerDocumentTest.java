/*
 * Tests the generated CustomerDocument bindings and CustomerMflObject. The tests cover schema
 * validation, serialized form, parsing from each input source, the type system holder, and
 * conversion of record lines, including the single document each record caches.
 */
package customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xmlbeans.XmlException;
import org.junit.Test;
import org.xml.sax.InputSource;

import schemaorg_apache_xmlbeans.system.sD4A4E702942251C52C9961C0497E88BA.TypeSystemHolder;

public class CustomerDocumentTest
{
    /**
     * Elements appear in the order of the record fields, which is the order the schema expects.
     * The serialized form carries no namespace.
     */
    private static final String XML = "<Customer><CustomerID>7</CustomerID><Name>Ann Lee</Name><Address>12 Main St</Address>"
        + "<City>Springfield</City><State>IL</State><Zip>62701</Zip><AreaCode>217</AreaCode><Phone>5550101</Phone></Customer>";

    @Test
    public void aNewDocumentWithEveryChildValidates()
    {
        CustomerDocument doc = CustomerDocument.Factory.newInstance();
        CustomerDocument.Customer customer = doc.addNewCustomer();
        customer.setCustomerID("7");
        customer.setName("Ann Lee");
        customer.setAddress("12 Main St");
        customer.setCity("Springfield");
        customer.setState("IL");
        customer.setZip("62701");
        customer.setAreaCode("217");
        // The document is still invalid while Phone is missing. Setting the last field makes it
        // valid.
        assertFalse(doc.validate());
        customer.setPhone("5550101");
        assertTrue(doc.validate());
        assertEquals(XML, doc.xmlText());
    }

    @Test
    public void documentsParseFromEverySource() throws Exception
    {
        File file = File.createTempFile("customer", ".xml");
        file.deleteOnExit();
        Files.write(file.toPath(), XML.getBytes(StandardCharsets.UTF_8));
        // The same XML is parsed from a string, file, stream, reader, DOM node and URL. Each must
        // give the same city and validate.
        CustomerDocument[] docs = {
            CustomerDocument.Factory.parse(XML),
            CustomerDocument.Factory.parse(file),
            CustomerDocument.Factory.parse(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8))),
            CustomerDocument.Factory.parse(new StringReader(XML)),
            CustomerDocument.Factory.parse(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                                                 .parse(new InputSource(new StringReader(XML)))),
            CustomerDocument.Factory.parse(file.toURI().toURL())};
        for (CustomerDocument doc : docs) {
            assertEquals("Springfield", doc.getCustomer().getCity());
            assertTrue(doc.validate());
        }
    }

    @Test
    public void invalidDocumentsAreRefused() throws Exception
    {
        // A missing Zip still parses, but it fails validation.
        assertFalse(CustomerDocument.Factory.parse(XML.replace("<Zip>62701</Zip>", "")).validate());
        // The replacement renames both the start and end tags. A Client root is no document type
        // of the schema, so parsing itself throws XmlException.
        assertThrows(XmlException.class, () -> CustomerDocument.Factory.parse(XML.replace("Customer>", "Client>")));
    }

    @Test
    public void theTypeSystemHolderLoadsTheCustomerSchema()
    {
        // The holder's type system lists the Customer document type first, and its name ends with
        // the holder's package segment.
        assertSame(CustomerDocument.type, TypeSystemHolder.typeSystem.documentTypes()[0]);
        assertTrue(TypeSystemHolder.typeSystem.getName().endsWith(".sD4A4E702942251C52C9961C0497E88BA"));
    }

    @Test
    public void aRecordLineBecomesItsCustomerDocument()
    {
        CustomerMflObject record = CustomerMflObject.newInstance("7,Ann Lee,12 Main St,Springfield,IL,62701,217,5550101");
        CustomerDocument doc = record.convertToXml();
        assertEquals(XML, doc.xmlText());
        assertTrue(doc.validate());
        // The second conversion returns the cached instance instead of building a new document.
        assertSame(doc, record.convertToXml());
    }

    @Test
    public void aMalformedRecordLineIsRefused()
    {
        // Three fields, nine fields (the phone split by a stray comma) and null, which becomes an
        // empty array, each fail the eight-field check.
        for (String line : new String[]{"7,Ann Lee,12 Main St", "7,Ann Lee,12 Main St,Springfield,IL,62701,217,555,0101", null})
            assertThrows(IllegalArgumentException.class, () -> CustomerMflObject.newInstance(line));
    }
}
