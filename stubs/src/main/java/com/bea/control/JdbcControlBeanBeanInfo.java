/* Stand-in for the server's BeanInfo base of JdbcControl extensions: it describes nothing beyond the extension's own. */
package com.bea.control;

import org.apache.beehive.controls.runtime.bean.ControlBeanInfo;

public class JdbcControlBeanBeanInfo extends ControlBeanInfo
{
    protected JdbcControlBeanBeanInfo(Class beanClass)
    {
        super(beanClass);
    }
}
