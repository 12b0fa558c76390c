/* Stand-in for the control framework's Controls: builds a control bean from its (context, id, props) constructor. */
package org.apache.beehive.controls.api.bean;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

public class Controls
{
    public static <T extends ControlBean> T instantiate(Class<T> beanClass, PropertyMap props,
                                                       ControlBeanContext context, String id)
    {
        try {
            return beanClass.getConstructor(ControlBeanContext.class, String.class, PropertyMap.class)
                            .newInstance(context, id, props);
        }
        catch (ReflectiveOperationException e) {
            throw new ControlException("Unable to instantiate " + beanClass.getName(), e);
        }
    }
}
