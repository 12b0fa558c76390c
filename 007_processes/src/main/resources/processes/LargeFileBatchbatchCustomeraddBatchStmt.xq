(: Maps a customer record to the row that LargeFileTransformation.batchCustomeraddBatchStmtObject holds, the arguments of CustomerDB.addBatchStmt. :)
let $customer := /Customer
return
<addBatchStmt>
    <custid>{ data($customer/CustomerID) }</custid>
    <name>{ data($customer/Name) }</name>
    <address>{ data($customer/Address) }</address>
    <city>{ data($customer/City) }</city>
    <state>{ data($customer/State) }</state>
    <zip>{ data($customer/Zip) }</zip>
    <area_code>{ data($customer/AreaCode) }</area_code>
    <phone>{ data($customer/Phone) }</phone>
</addBatchStmt>
