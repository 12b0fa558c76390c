/*
 * Declares a file control whose readLine returns the next line, split on a carriage return plus
 * line feed.
 */
package processes;

import com.bea.control.FileControl;

import org.apache.beehive.controls.api.bean.ControlExtension;

@ControlExtension
@FileControl.FileInfo(directoryName="", fileMask="")
public interface ReadFile
		extends FileControl
{
    @IOOperation(delimiterString="\r\n", ioType=FileIOType.READLINE, delimiterCheckbox=false)
    public String readLine();

    public ReadFile create();
}
