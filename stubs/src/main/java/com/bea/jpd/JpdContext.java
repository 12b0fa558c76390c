/* Stand-in for the process server's JpdContext: what the engine tells a running process about itself. */
package com.bea.jpd;

public interface JpdContext
{
}
