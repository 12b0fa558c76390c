/* Stand-in for the control framework's JMS system control: a control whose extension methods send messages. */
package org.apache.beehive.controls.system.jms;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface JMSControl
{
    public enum DestinationType
    {
        Queue, Topic
    }

    /** Where messages go: the JNDI names of the destination and of its connection factory. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Destination
    {
        DestinationType sendType();

        String sendJndiName();

        boolean transacted();

        String jndiConnectionFactory();
    }
}
