/*
 * Fills the control fields of a LargeFileBatch instance. The static block looks up the five
 * private control fields by name once and makes them writable. initialize then handles each field
 * in turn: it reuses a bean already registered under the field's name in the given context, or
 * instantiates one with that field's annotation map, and stores it in the field. Checked failures
 * are printed and rethrown as a ControlException, and runtime exceptions pass through unchanged.
 */
package processes;

import customerdb.CustomerDBBean;

import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ClientInitializer;

public class LargeFileBatchClientInitializer
		extends ClientInitializer
{
    static final Field ReadFileField;
    static final Field batchCustomerField;
    static final Field readFileField;
    static final Field testField;
    static final Field sendResponseField;

    static
    {
        try
        {
            // The names must match the LargeFileBatch fields exactly; if one is renamed,
            // getDeclaredField throws and this class fails to load.
            ReadFileField = LargeFileBatch.class.getDeclaredField("ReadFile");
            // The fields are private, so setAccessible is needed before Field.set can write them.
            ReadFileField.setAccessible(true);

            batchCustomerField = LargeFileBatch.class.getDeclaredField("batchCustomer");
            batchCustomerField.setAccessible(true);

            readFileField = LargeFileBatch.class.getDeclaredField("readFile");
            readFileField.setAccessible(true);

            testField = LargeFileBatch.class.getDeclaredField("test");
            testField.setAccessible(true);

            sendResponseField = LargeFileBatch.class.getDeclaredField("sendResponse");
            sendResponseField.setAccessible(true);
        }
        catch (NoSuchFieldException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void initializeFields(ControlBeanContext cbc, LargeFileBatch client) {
        try {
            // The id equals the field name, so the context lookup and the instantiation both use
            // the same name.
            String id = "ReadFile";
            // With no context, nothing is looked up and a new bean is always created; with a
            // context, a bean already held under this id is reused.
            ReadFileBean localReadFile = cbc == null ? null : (ReadFileBean)cbc.getBean(id);
            if (localReadFile == null) {
                localReadFile = Controls.instantiate(ReadFileBean.class, getAnnotationMap(cbc, ReadFileField), cbc, id);
            }
            ReadFileField.set(client, localReadFile);

            id = "batchCustomer";
            CustomerDBBean batchCustomerBean = cbc == null ? null : (CustomerDBBean)cbc.getBean(id);
            if (batchCustomerBean == null) {
                batchCustomerBean = Controls.instantiate(CustomerDBBean.class, getAnnotationMap(cbc, batchCustomerField), cbc, id);
            }
            batchCustomerField.set(client, batchCustomerBean);

            // readFile and test use ids different from ReadFile, so each field gets its own
            // ReadFileBean.
            id = "readFile";
            ReadFileBean readFileBean = cbc == null ? null : (ReadFileBean)cbc.getBean(id);
            if (readFileBean == null) {
                readFileBean = Controls.instantiate(ReadFileBean.class, getAnnotationMap(cbc, readFileField), cbc, id);
            }
            readFileField.set(client, readFileBean);

            id = "test";
            ReadFileBean testBean = cbc == null ? null : (ReadFileBean)cbc.getBean(id);
            if (testBean == null) {
                testBean = Controls.instantiate(ReadFileBean.class, getAnnotationMap(cbc, testField), cbc, id);
            }
            testField.set(client, testBean);

            id = "sendResponse";
            // A bean registered as sendResponse that is not a JMSCont1Bean throws
            // ClassCastException here, which passes through the RuntimeException branch.
            JMSCont1Bean sendResponseBean = cbc == null ? null : (JMSCont1Bean)cbc.getBean(id);
            if (sendResponseBean == null) {
                sendResponseBean = Controls.instantiate(JMSCont1Bean.class, getAnnotationMap(cbc, sendResponseField), cbc, id);
            }
            sendResponseField.set(client, sendResponseBean);
        }
        catch (RuntimeException e) {
            // Rethrown as is, so the next catch wraps only checked exceptions, such as
            // IllegalAccessException from Field.set.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ControlException("Initializer failure", e);
        }
    }

    public static void initialize(ControlBeanContext cbc, LargeFileBatch client)
    {
        // Must run before any process step uses a control, because each control field stays null
        // until it is set here.
        initializeFields(cbc, client);
    }
}
