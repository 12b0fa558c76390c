/*
 * Stand-in for the server's file control bean. It is its own implementation: a READLINE method returns the
 * next line of the file, up to the method's delimiterString, and null at the end of the file; create returns
 * a new control of the same kind. The file is the one the dynamic properties name, else @FileInfo's.
 */
package com.bea.control;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

/**
 * Reads only: a method whose IOOperation is not READLINE throws UnsupportedOperationException,
 * whereas the server's file control can also write and append files.
 */
public abstract class FileControlBean extends ControlBean implements FileControl, Extensible
{
    private FileControlPropertiesDocument properties;
    private BufferedReader reader;

    protected FileControlBean(ControlBeanContext context, String id, PropertyMap props, Class controlClass)
    {
        super(context, id, props, controlClass);
    }

    protected Object ensureControl()
    {
        return this;
    }

    public synchronized void setProperties(FileControlPropertiesDocument properties)
    {
        this.properties = properties;
        reader = null;
    }

    public synchronized Object invoke(Method m, Object[] args) throws Throwable
    {
        if (m.getName().equals("create"))
            return Controls.instantiate(getClass(), new PropertyMap(), context, null);

        IOOperation operation = m.getAnnotation(IOOperation.class);
        if (operation == null || operation.ioType() != FileIOType.READLINE)
            throw new UnsupportedOperationException(m.getName());
        return readLine(operation.delimiterString());
    }

    private String readLine(String delimiter) throws Exception
    {
        if (reader == null)
            reader = Files.newBufferedReader(getFile(), StandardCharsets.UTF_8);

        StringBuilder line = new StringBuilder();
        for (int c = reader.read(); c != -1; c = reader.read()) {
            line.append((char) c);
            int end = line.length() - delimiter.length();
            if (end >= 0 && line.indexOf(delimiter, end) == end) {
                line.setLength(end);
                return line.toString();
            }
        }
        return (line.length() == 0) ? null : line.toString();
    }

    private Path getFile()
    {
        if (properties != null && properties.getFileControlProperties() != null) {
            FileControlPropertiesDocument.FileControlProperties p = properties.getFileControlProperties();
            return Paths.get(p.getDirectoryName(), p.getFileName());
        }
        FileInfo info = (FileInfo) controlInterface.getAnnotation(FileInfo.class);
        // The fileMask is used here as a literal file name, whereas the server's file control
        // matches it as a pattern against the folder's files.
        return Paths.get(info.directoryName(), info.fileMask());
    }
}
