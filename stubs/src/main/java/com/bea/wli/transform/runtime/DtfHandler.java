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

import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.XQueryEvaluator;
import net.sf.saxon.s9api.XdmNode;
import net.sf.saxon.s9api.streams.Predicates;
import org.apache.xmlbeans.XmlObject;

public class DtfHandler
{
    private static final Processor processor = new Processor(false);
    private final Class transformation;

    public DtfHandler(Class transformation)
    {
        this.transformation = transformation;
    }

    public Object invoke(String methodName, Object[] args)
    {
        try {
            Method method = null;
            for (Method m : transformation.getMethods())
                if (m.getName().equals(methodName))
                    method = m;
            XQueryEvaluator query;
            try (InputStream in = transformation.getResourceAsStream(method.getAnnotation(XQueryTransform.class).value())) {
                query = processor.newXQueryCompiler().compile(in).load();
            }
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
