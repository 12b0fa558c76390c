/* Stand-in for the server's @TransactionAttribute: how a control method joins a transaction. */
package com.bea.control.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TransactionAttribute
{
    TransactionAttributeType value();
}
