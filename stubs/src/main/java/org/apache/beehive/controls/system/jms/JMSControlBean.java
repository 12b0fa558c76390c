/*
 * Stand-in for the control framework's JMS control bean. It is its own implementation: an extension method
 * with a String argument sends it as a TextMessage to the destination its interface's @Destination names,
 * through the connection factory bound in JNDI under jndiConnectionFactory.
 */
package org.apache.beehive.controls.system.jms;

import java.lang.reflect.Method;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

public abstract class JMSControlBean extends ControlBean implements JMSControl, Extensible
{
    protected JMSControlBean(ControlBeanContext context, String id, PropertyMap props, Class controlClass)
    {
        super(context, id, props, controlClass);
    }

    protected Object ensureControl()
    {
        return this;
    }

    public Object invoke(Method m, Object[] args) throws Throwable
    {
        Destination destination = (Destination) controlInterface.getAnnotation(Destination.class);
        InitialContext jndi = new InitialContext();
        ConnectionFactory factory = (ConnectionFactory) jndi.lookup(destination.jndiConnectionFactory());
        javax.jms.Destination target = (javax.jms.Destination) jndi.lookup(destination.sendJndiName());

        Connection connection = factory.createConnection();
        try {
            Session session = connection.createSession(destination.transacted(), Session.AUTO_ACKNOWLEDGE);
            session.createProducer(target).send(session.createTextMessage((String) args[0]));
            if (destination.transacted())
                session.commit();
        }
        finally {
            connection.close();
        }
        return null;
    }
}
