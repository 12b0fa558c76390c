/* Stand-in for the server's ServiceBrokerControl, which a process's callback interface extends. */
package com.bea.control;

public interface ServiceBrokerControl
{
}
