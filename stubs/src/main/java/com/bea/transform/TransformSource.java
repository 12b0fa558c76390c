/* Stand-in for the process server's TransformSource, which every transformation class implements. */
package com.bea.transform;

public interface TransformSource
{
}
