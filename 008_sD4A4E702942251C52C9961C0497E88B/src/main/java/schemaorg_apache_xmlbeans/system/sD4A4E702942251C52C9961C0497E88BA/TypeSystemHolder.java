/*
 * Builds an XMLBeans schema type system once, during class initialization, and exposes it through
 * a public static field. The implementation is looked up by name and constructed reflectively,
 * passing this holder class; any failure becomes a RuntimeException.
 */
package schemaorg_apache_xmlbeans.system.sD4A4E702942251C52C9961C0497E88BA;

import org.apache.xmlbeans.SchemaTypeSystem;

public  class TypeSystemHolder {
	
	public static final SchemaTypeSystem typeSystem = loadTypeSystem();
	
	private TypeSystemHolder() {
		/* prevent construction */
	}
	
	/* read the appropriate type system for this jar file */
	private static final SchemaTypeSystem loadTypeSystem() {
		try {
			// Looking up through the holder's own class loader resolves the implementation from
			// the loader that loaded this holder.
			return (SchemaTypeSystem) Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, TypeSystemHolder.class.getClassLoader())
				.getConstructor(new Class[] { Class.class })
				.newInstance(new Object[] { TypeSystemHolder.class });
		}
		catch (ClassNotFoundException cnfe) {
			String message = "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.";
			throw new RuntimeException(message, cnfe);
		}
		catch (Exception e) {
			// Covers reflective failures other than a missing class, such as a missing
			// constructor.
			String message = "Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?";
			throw new RuntimeException(message, e);
		}
	}

}
