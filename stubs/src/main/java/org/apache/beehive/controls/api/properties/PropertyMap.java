/* Stand-in for the control framework's PropertyMap: the property values of one control bean. */
package org.apache.beehive.controls.api.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<PropertyKey, Object>
{
}
