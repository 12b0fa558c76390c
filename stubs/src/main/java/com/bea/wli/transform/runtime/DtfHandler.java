/*
 * Stand-in for the process server's transformation runtime. invoke runs the method's @XQueryTransform file
 * with Saxon-HE, the argument as the context item (an MFL record as the XML that its convertToXml gives), and
 * fills the public fields of the method's result class from the child elements of the query's result.
 */
package com.bea.wli.transform.runtime;

import com.bea.wli.transform.XQueryTransform;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.XQueryEvaluator;
import net.sf.saxon.s9api.XQueryExecutable;
import net.sf.saxon.s9api.XdmNode;
import net.sf.saxon.s9api.streams.Predicates;
import org.apache.xmlbeans.XmlObject;

public class DtfHandler
{
    private static final Processor processor = new Processor(false);
    private final Class transformation;
    /** Each method's query, compiled on its first call. */
    private final Map<Method, XQueryExecutable> queries = new HashMap<Method, XQueryExecutable>();

    public DtfHandler(Class transformation)
    {
        this.transformation = transformation;
    }

    public synchronized Object invoke(String methodName, Object[] args)
    {
        try {
            Method method = null;
            for (Method m : transformation.getMethods())
                if (m.getName().equals(methodName))
                    method = m;
            if (!queries.containsKey(method)) {
                try (InputStream in = transformation.getResourceAsStream(method.getAnnotation(XQueryTransform.class).value())) {
                    queries.put(method, processor.newXQueryCompiler().compile(in));
                }
            }
            XQueryEvaluator query = queries.get(method).load();
            Object xml = (args[0] instanceof XmlObject) ? args[0] : args[0].getClass().getMethod("convertToXml").invoke(args[0]);
            query.setContextItem(processor.newDocumentBuilder().build(new StreamSource(new StringReader(((XmlObject) xml).xmlText()))));

            Object result = method.getReturnType().getDeclaredConstructor().newInstance();
            for (XdmNode child : ((XdmNode) query.evaluateSingle()).children(Predicates.isElement())) {
                Field field = result.getClass().getField(child.getNodeName().getLocalName());
                String value = child.getStringValue();
                field.set(result, (field.getType() == int.class) ? Integer.valueOf(value.trim()) : value);
            }
            return result;
        }
        catch (Exception e) {
            throw new RuntimeException("The transformation " + methodName + " failed", e);
        }
    }
}
