(: Maps a customer record to the row that LargeFileTransformation.DBinsertObject holds. :)
let $customer := /Customer
return
<DBinsert>
    <custid>{ data($customer/CustomerID) }</custid>
    <name>{ data($customer/Name) }</name>
    <address>{ data($customer/Address) }</address>
    <city>{ data($customer/City) }</city>
    <state>{ data($customer/State) }</state>
    <zip>{ data($customer/Zip) }</zip>
    <area_code>{ data($customer/AreaCode) }</area_code>
    <phone>{ data($customer/Phone) }</phone>
</DBinsert>
