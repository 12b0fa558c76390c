/* Stand-in for the process server's message broker. */
package com.bea.wli.control.broker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MessageBroker
{
    /** Subscribes a process's start method to a broker channel. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface StaticSubscription
    {
        String channelName();

        String xquery();

        String messageBody();
    }
}
