/* Stand-in for the server's UnsyncStringBuffer: hands on to StringBuilder. */
package weblogic.utils;

public class UnsyncStringBuffer
{
    private final StringBuilder builder = new StringBuilder();

    public UnsyncStringBuffer append(String s)
    {
        builder.append(s);
        return this;
    }

    public String toString()
    {
        return builder.toString();
    }
}
