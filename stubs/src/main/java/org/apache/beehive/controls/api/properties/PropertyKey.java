/* Stand-in for the control framework's PropertyKey: names one property of a property set. */
package org.apache.beehive.controls.api.properties;

import java.util.Objects;

public class PropertyKey
{
    private final Class propertySet;
    private final String propertyName;

    /**
     * Unlike the framework's class, this never checks that the set declares the property.
     */
    public PropertyKey(Class propertySet, String propertyName)
    {
        this.propertySet = propertySet;
        this.propertyName = propertyName;
    }

    public boolean equals(Object o)
    {
        return o instanceof PropertyKey && ((PropertyKey) o).propertySet == propertySet
               && ((PropertyKey) o).propertyName.equals(propertyName);
    }

    public int hashCode()
    {
        return Objects.hash(propertySet, propertyName);
    }
}
