/* Stand-in for the control framework's BeanInfo base of JMS control extensions: it describes nothing beyond the extension's own. */
package org.apache.beehive.controls.system.jms;

import org.apache.beehive.controls.runtime.bean.ControlBeanInfo;

public class JMSControlBeanBeanInfo extends ControlBeanInfo
{
    protected JMSControlBeanBeanInfo(Class beanClass)
    {
        super(beanClass);
    }
}
