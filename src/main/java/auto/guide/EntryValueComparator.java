/*
 * Orders map entries by Integer value, largest first, because the arguments are swapped. A value
 * of 5 sorts before 2.
 */
package auto.guide;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class EntryValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) entry.getValue());
    }
}
