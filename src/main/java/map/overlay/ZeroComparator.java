/*
 * Comparator that treats any two overlay items as equal: both arguments are cast, then 0 is
 * compared with 0.
 */
package map.overlay;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ZeroComparator<T > implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        ((BaseOverlayItem) obj).getClass();
        // A stable sort with this comparator leaves the order as it was.
        Integer valueOf = 0;
        ((BaseOverlayItem) obj2).getClass();
        return ComparisonsKt.compareValues(valueOf, valueOf);
    }
}
