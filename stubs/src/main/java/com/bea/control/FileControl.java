/* Stand-in for the server's file control interface, which file control extensions extend. */
package com.bea.control;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface FileControl
{
    /** The folder and file a control reads when no dynamic properties are set. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface FileInfo
    {
        String directoryName();

        String fileMask();
    }

    /** What an extension's method does with the file. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface IOOperation
    {
        String delimiterString();

        FileIOType ioType();

        boolean delimiterCheckbox();
    }

    public enum FileIOType
    {
        READLINE
    }

    /** Names the file to read, in place of @FileInfo. */
    public void setProperties(FileControlPropertiesDocument properties);
}
