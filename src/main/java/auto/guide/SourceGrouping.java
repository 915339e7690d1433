/*
 * Kotlin Grouping over an iterable of strings. Each string's key is the group name computed by
 * MemoryMonitor's helper with the stored keySelector. Operations such as eachCount then collect
 * strings per group name.
 */
package auto.guide;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class SourceGrouping implements Grouping {
    public final Iterable source;
    public final MemoryMonitor keySelector;

    public SourceGrouping(Iterable source, MemoryMonitor keySelector) {
        this.source = source;
        this.keySelector = keySelector;
    }

    @Override
    public final Object keyOf(Object obj) {
        // Elements must be strings; any other element throws ClassCastException here.
        String name = (String) obj;
        return MemoryMonitor._access$toGroupName(keySelector, name);
    }

    @Override
    public final Iterator<String> sourceIterator() {
        return source.iterator();
    }
}
