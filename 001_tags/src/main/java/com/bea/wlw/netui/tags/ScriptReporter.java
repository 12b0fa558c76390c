package com.bea.wlw.netui.tags;

import weblogic.utils.UnsyncStringBuffer;

/**
 * ScriptReporter collects script functions, script code and tag ids from nested tags
 * so that they can be written out together.
 */
public interface ScriptReporter
{
    /**
     * Functions are kept apart from plain code, which JavaScriptUtils hands over through
     * addScriptCode.
     */
    public void addScriptFunction(String funcCode);

    public void addScriptCode(String code);

    public void addTagId(String id, String tagInfo);

    public void writeScript(UnsyncStringBuffer ubuff);

    public boolean isScriptWritten();
}
