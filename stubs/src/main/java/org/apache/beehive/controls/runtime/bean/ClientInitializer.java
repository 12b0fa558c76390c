/* Stand-in for the control framework's ClientInitializer, the base of generated initializers of control fields. */
package org.apache.beehive.controls.runtime.bean;

import java.lang.reflect.AnnotatedElement;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class ClientInitializer
{
    /**
     * The property values that a control field's annotations set. The fields here are annotated with
     * {@code @Control} alone, which sets none, so the map starts empty.
     */
    protected static PropertyMap getAnnotationMap(ControlBeanContext cbc, AnnotatedElement field)
    {
        return new PropertyMap();
    }
}
