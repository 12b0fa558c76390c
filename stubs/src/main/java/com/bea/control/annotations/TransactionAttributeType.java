/* Stand-in for the server's transaction attribute types. */
package com.bea.control.annotations;

public enum TransactionAttributeType
{
    REQUIRED
}
