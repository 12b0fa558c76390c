/* Stand-in for the server's BeanInfo base of FileControl extensions: it describes nothing beyond the extension's own. */
package com.bea.control;

import org.apache.beehive.controls.runtime.bean.ControlBeanInfo;

public class FileControlBeanBeanInfo extends ControlBeanInfo
{
    protected FileControlBeanBeanInfo(Class beanClass)
    {
        super(beanClass);
    }
}
