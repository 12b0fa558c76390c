/* Stand-in for the control framework's ControlBeanContext: the container that holds control beans by id. */
package org.apache.beehive.controls.api.context;

import org.apache.beehive.controls.runtime.bean.ControlBean;

public interface ControlBeanContext
{
    public ControlBean getBean(String id);
}
