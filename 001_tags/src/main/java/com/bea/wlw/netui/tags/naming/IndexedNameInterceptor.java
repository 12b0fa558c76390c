package com.bea.wlw.netui.tags.naming;

import com.bea.wlw.netui.tags.DataSourceTag;

/**
 * Rewrites the name of a tag that repeats inside an indexed container into the name of the current
 * item. The tags of this library hold no indexed container, so names pass through unchanged.
 */
public class IndexedNameInterceptor
        implements NameInterceptor
{
    /**
     * @param tag the tag whose names are rewritten
     */
    public IndexedNameInterceptor(DataSourceTag tag)
    {
    }

    public String rewriteName(String name)
    {
        return name;
    }
}
