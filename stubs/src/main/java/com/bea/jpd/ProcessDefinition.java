/* Stand-in for the process server's ProcessDefinition, which every process class implements. */
package com.bea.jpd;

public interface ProcessDefinition
{
}
