/*
 * Declares a JMS control that sends each text payload to one queue, found by JNDI name through the
 * given connection factory, with no transaction.
 */
package processes;

import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.system.jms.JMSControl;

@ControlExtension
@JMSControl.Destination(
    sendType=JMSControl.DestinationType.Queue,
    sendJndiName="file.eg.sample.response",
    transacted=false,
    jndiConnectionFactory="weblogic.jws.jms.QueueConnectionFactory"
)

public interface JMSCont1 extends JMSControl
{
    static final long serialVersionUID = 1L;

    void sendTextMessage(String payload);
}
