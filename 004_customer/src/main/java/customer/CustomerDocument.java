package customer;

/**
 * An XML document.
 * This is a document type.
 */
public interface CustomerDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, through the class loader that loaded
     * CustomerDocument. The type system name and the handle must both match the compiled schema
     * resources visible to that loader. If they don't, this constant can't be resolved, and every
     * Factory method below fails with it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CustomerDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD4A4E702942251C52C9961C0497E88BA").resolveHandle("customer6377doctype");
    
    /**
     * Gets the "Customer" element
     */
    customer.CustomerDocument.Customer getCustomer();
    
    /**
     * Sets the "Customer" element
     */
    void setCustomer(customer.CustomerDocument.Customer customer);
    
    /**
     * Appends and returns a new empty "Customer" element
     */
    customer.CustomerDocument.Customer addNewCustomer();
    
    /**
     * An XML Customer element.
     *
     * This is a complex type.
     */
    public interface Customer extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Comes from the same type system as the document type, under its own handle.
         * Customer.Factory depends on it, so the two constants must stay in step with one compiled
         * schema.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Customer.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD4A4E702942251C52C9961C0497E88BA").resolveHandle("customere2adelemtype");
        
        /**
         * Gets the "CustomerID" element
         */
        java.lang.String getCustomerID();
        
        /**
         * Gets (as xml) the "CustomerID" element
         */
        org.apache.xmlbeans.XmlString xgetCustomerID();
        
        /**
         * Sets the "CustomerID" element
         */
        void setCustomerID(java.lang.String customerID);
        
        /**
         * Sets (as xml) the "CustomerID" element
         */
        void xsetCustomerID(org.apache.xmlbeans.XmlString customerID);
        
        /**
         * Gets the "Name" element
         */
        java.lang.String getName();
        
        /**
         * Gets (as xml) the "Name" element
         */
        org.apache.xmlbeans.XmlString xgetName();
        
        /**
         * Sets the "Name" element
         */
        void setName(java.lang.String name);
        
        /**
         * Sets (as xml) the "Name" element
         */
        void xsetName(org.apache.xmlbeans.XmlString name);
        
        /**
         * Gets the "Address" element
         */
        java.lang.String getAddress();
        
        /**
         * Gets (as xml) the "Address" element
         */
        org.apache.xmlbeans.XmlString xgetAddress();
        
        /**
         * Sets the "Address" element
         */
        void setAddress(java.lang.String address);
        
        /**
         * Sets (as xml) the "Address" element
         */
        void xsetAddress(org.apache.xmlbeans.XmlString address);
        
        /**
         * Gets the "City" element
         */
        java.lang.String getCity();
        
        /**
         * Gets (as xml) the "City" element
         */
        org.apache.xmlbeans.XmlString xgetCity();
        
        /**
         * Sets the "City" element
         */
        void setCity(java.lang.String city);
        
        /**
         * Sets (as xml) the "City" element
         */
        void xsetCity(org.apache.xmlbeans.XmlString city);
        
        /**
         * Gets the "State" element
         */
        java.lang.String getState();
        
        /**
         * Gets (as xml) the "State" element
         */
        org.apache.xmlbeans.XmlString xgetState();
        
        /**
         * Sets the "State" element
         */
        void setState(java.lang.String state);
        
        /**
         * Sets (as xml) the "State" element
         */
        void xsetState(org.apache.xmlbeans.XmlString state);
        
        /**
         * Gets the "Zip" element
         */
        java.lang.String getZip();
        
        /**
         * Gets (as xml) the "Zip" element
         */
        org.apache.xmlbeans.XmlString xgetZip();
        
        /**
         * Sets the "Zip" element
         */
        void setZip(java.lang.String zip);
        
        /**
         * Sets (as xml) the "Zip" element
         */
        void xsetZip(org.apache.xmlbeans.XmlString zip);
        
        /**
         * Gets the "AreaCode" element
         */
        java.lang.String getAreaCode();
        
        /**
         * Gets (as xml) the "AreaCode" element
         */
        org.apache.xmlbeans.XmlString xgetAreaCode();
        
        /**
         * Sets the "AreaCode" element
         */
        void setAreaCode(java.lang.String areaCode);
        
        /**
         * Sets (as xml) the "AreaCode" element
         */
        void xsetAreaCode(org.apache.xmlbeans.XmlString areaCode);
        
        /**
         * Gets the "Phone" element
         */
        java.lang.String getPhone();
        
        /**
         * Gets (as xml) the "Phone" element
         */
        org.apache.xmlbeans.XmlString xgetPhone();
        
        /**
         * Sets the "Phone" element
         */
        void setPhone(java.lang.String phone);
        
        /**
         * Sets (as xml) the "Phone" element
         */
        void xsetPhone(org.apache.xmlbeans.XmlString phone);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone Customer element that is not attached to any document.
             */
            public static customer.CustomerDocument.Customer newInstance() {
              // Instances come from the context type loader, not from the loader used to resolve
              // the type constant. Both loaders must be able to see the same schema, or the lookup
              // or the cast can fail.
              return (customer.CustomerDocument.Customer) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( customer.CustomerDocument.Customer.type, null );
            }
            
            public static customer.CustomerDocument.Customer newInstance(org.apache.xmlbeans.XmlOptions options) {
              // Same as the no-argument creation, but with caller options.
              return (customer.CustomerDocument.Customer) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( customer.CustomerDocument.Customer.type, options );
            }
            
            /**
             * A private constructor, so the class is only used through its static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static customer.CustomerDocument newInstance() {
          // Passing null options means the library defaults apply. The result is an empty
          // document, and the Customer element has to be added with addNewCustomer or setCustomer.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( customer.CustomerDocument.type, null );
        }
        
        public static customer.CustomerDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The options are passed through unchanged, so any load or creation settings the caller
          // sets apply here.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( customer.CustomerDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static customer.CustomerDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The text is parsed against the document type. An XmlException is thrown when the text
          // is not well-formed XML or its root does not fit this type, so callers never get back a
          // document of another type.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, customer.CustomerDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static customer.CustomerDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the single-argument parse, but the caller's options control how parsing is
          // done.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, customer.CustomerDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static customer.CustomerDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // An IOException means the file could not be read. An XmlException means its content did
          // not parse as this type.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, customer.CustomerDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static customer.CustomerDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the file overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, customer.CustomerDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static customer.CustomerDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is loaded from the URL, so an IOException can come from opening or
          // reading that resource.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, customer.CustomerDocument.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static customer.CustomerDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the URL overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, customer.CustomerDocument.type, options );
        }
        
        /** @param is the inputstream from which to load an xml document */
        public static customer.CustomerDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Bytes are read from the stream, and the parser determines the character encoding.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, customer.CustomerDocument.type, null );
        }
        
        /** @param is the inputstream from which to load an xml document */
        public static customer.CustomerDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the stream overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, customer.CustomerDocument.type, options );
        }
        
        /** @param r the reader from which to load an xml document */
        public static customer.CustomerDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters are read as given, so any byte decoding has already been done by whoever
          // built the reader.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, customer.CustomerDocument.type, null );
        }
        
        /** @param r the reader from which to load an xml document */
        public static customer.CustomerDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the reader overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, customer.CustomerDocument.type, options );
        }
        
        /** @param sr an xml document reader */
        public static customer.CustomerDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reading from a StAX reader raises no IOException, so only XmlException is declared
          // here.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, customer.CustomerDocument.type, null );
        }
        
        /** @param sr an xml document reader */
        public static customer.CustomerDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the StAX overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, customer.CustomerDocument.type, options );
        }
        
        /** @param node the DOM node to parse */
        public static customer.CustomerDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The DOM node is read as the source of the document, and it must fit this document
          // type.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, customer.CustomerDocument.type, null );
        }
        
        /** @param node the DOM node to parse */
        public static customer.CustomerDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the DOM overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, customer.CustomerDocument.type, options );
        }
        
        /** @param xis the xml input stream to parse */
        public static customer.CustomerDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload also throws XMLStreamException, which comes from reading the event
          // stream rather than from the XML content.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, customer.CustomerDocument.type, null );
        }
        
        /** @param xis the xml input stream to parse */
        public static customer.CustomerDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the XMLInputStream overload above, with caller options applied.
          return (customer.CustomerDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, customer.CustomerDocument.type, options );
        }
        
        /** @param xis the xml input stream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapped stream rather than a document. Events are checked against this
          // document type as they are read, so validation errors surface while the stream is
          // consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, customer.CustomerDocument.type, null );
        }
        
        /** @param xis the xml input stream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the wrapping above, with caller options applied to validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, customer.CustomerDocument.type, options );
        }
        
        /**
         * A private constructor, so the class is only used through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
