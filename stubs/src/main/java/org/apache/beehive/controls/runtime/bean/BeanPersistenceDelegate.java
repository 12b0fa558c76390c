/* Stand-in for the control framework's BeanPersistenceDelegate: writes a control bean through its properties. */
package org.apache.beehive.controls.runtime.bean;

import java.beans.DefaultPersistenceDelegate;

public class BeanPersistenceDelegate extends DefaultPersistenceDelegate
{
}
