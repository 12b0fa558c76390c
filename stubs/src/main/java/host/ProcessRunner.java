/*
 * Stand-in for the process engine and the application server that host a process. startServer binds the
 * server's resources in JNDI: the DataSource cgDataSource (H2, with the CUSTOMER table from 005's schema
 * file), the JMS connection factory weblogic.jws.jms.QueueConnectionFactory and the queue
 * file.eg.sample.response (an ActiveMQ vm:// broker). run builds a process with its controls and
 * transformations, delivers a file event naming the file to the subscription and walks the flow of the
 * process's @Process annotation, node by node. The server's transaction service is not rebuilt: a
 * transaction node runs its children.
 *
 * Usage: ProcessRunner <process class> <file>; prints the reply on the response queue and the CUSTOMER rows.
 */
package host;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.wli.jpd.Process;
import com.bea.wli.jpd.Transform;
import com.bea.wli.transform.runtime.DtfHandler;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.xmlbeans.XmlObject;
import org.h2.jdbcx.JdbcDataSource;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ProcessRunner
{
    public static final String DATA_SOURCE = "cgDataSource";
    public static final String CONNECTION_FACTORY = "weblogic.jws.jms.QueueConnectionFactory";
    public static final String RESPONSE_QUEUE = "file.eg.sample.response";

    private static boolean started;

    public static synchronized void startServer() throws Exception
    {
        if (started)
            return;
        JdbcDataSource dataSource = new JdbcDataSource();
        // Unlike a server's data source, this H2 database lives only in memory; DB_CLOSE_DELAY=-1
        // keeps it open past the last closed connection until the JVM exits, so rows do not
        // survive between runs.
        dataSource.setURL("jdbc:h2:mem:cg;DB_CLOSE_DELAY=-1");
        try (java.sql.Connection c = dataSource.getConnection(); Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:/customerdb/CUSTOMER.sql'");
        }
        InitialContext jndi = new InitialContext();
        jndi.rebind(DATA_SOURCE, dataSource);
        jndi.rebind(CONNECTION_FACTORY, new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false"));
        jndi.rebind(RESPONSE_QUEUE, new ActiveMQQueue(RESPONSE_QUEUE));
        started = true;
    }

    /** Runs one instance of the process on a file event for the file, and returns the instance. */
    public static Object run(Class processClass, File file) throws Exception
    {
        Object process = processClass.getDeclaredConstructor().newInstance();
        // The generated initializer gets a null bean context here, not a container supplied by the
        // engine.
        Class.forName(processClass.getName() + "ClientInitializer", true, processClass.getClassLoader())
             .getMethod("initialize", ControlBeanContext.class, processClass).invoke(null, null, process);
        for (Field field : processClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Transform.class)) {
                Object transformation = Class.forName(field.getType().getName() + "Impl", true, processClass.getClassLoader())
                                             .getDeclaredConstructor().newInstance();
                transformation.getClass().getField("___handler").set(transformation, new DtfHandler(field.getType()));
                field.setAccessible(true);
                field.set(process, transformation);
            }
        }

        FileControlPropertiesDocument event = FileControlPropertiesDocument.Factory.newInstance();
        FileControlPropertiesDocument.FileControlProperties properties = event.addNewFileControlProperties();
        properties.setDirectoryName(file.getAbsoluteFile().getParent());
        properties.setFileName(file.getName());

        String flow = ((Process) processClass.getAnnotation(Process.class)).process();
        walk(process, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                            .parse(new InputSource(new StringReader(flow))).getDocumentElement(), event);
        return process;
    }

    private static void walk(Object process, Element node, XmlObject event) throws Exception
    {
        String method = node.getAttribute("method");
        switch (node.getTagName()) {
            case "process":
            case "block":
            case "transaction":
                walkChildren(process, node, event);
                break;
            case "clientRequest":
                call(process, method, event);
                break;
            case "perform":
            case "controlSend":
                call(process, method);
                break;
            case "doWhile":
                do {
                    walkChildren(process, node, event);
                } while ((Boolean) call(process, node.getAttribute("conditionMethod")));
                break;
            case "whileDo":
                while ((Boolean) call(process, node.getAttribute("conditionMethod")))
                    walkChildren(process, node, event);
                break;
            // Only the node kinds above are walked; any other flow node ends the run with this
            // exception.
            default:
                throw new IllegalArgumentException("Unknown flow node " + node.getTagName());
        }
    }

    private static void walkChildren(Object process, Element node, XmlObject event) throws Exception
    {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            if (child instanceof Element)
                walk(process, (Element) child, event);
    }

    private static Object call(Object process, String name, Object... args) throws Exception
    {
        for (Method m : process.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(process, args);
                }
                catch (InvocationTargetException e) {
                    throw (e.getCause() instanceof Exception) ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static void main(String[] args) throws Exception
    {
        startServer();
        InitialContext jndi = new InitialContext();
        // this connection keeps the vm:// broker up until the reply is read
        Connection jms = ((ConnectionFactory) jndi.lookup(CONNECTION_FACTORY)).createConnection();
        try {
            jms.start();
            MessageConsumer replies = jms.createSession(false, Session.AUTO_ACKNOWLEDGE)
                                         .createConsumer((Queue) jndi.lookup(RESPONSE_QUEUE));
            run(Class.forName(args[0]), new File(args[1]));
            System.out.println("Reply on " + RESPONSE_QUEUE + ":\n" + ((TextMessage) replies.receive(10000)).getText());
        }
        finally {
            jms.close();
        }

        System.out.println("Rows in CUSTOMER:");
        try (java.sql.Connection c = ((javax.sql.DataSource) jndi.lookup(DATA_SOURCE)).getConnection();
             ResultSet rows = c.createStatement().executeQuery("SELECT * FROM CUSTOMER ORDER BY CUSTID")) {
            while (rows.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++)
                    row.append(i > 1 ? ", " : "").append(rows.getString(i));
                System.out.println(row);
            }
        }
    }
}
