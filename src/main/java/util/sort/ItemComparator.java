/*
 * Orders elements by the double sortKey they hold after casting each one to
 * FeatureCourseRouteSearchMapper, ascending. An element of any other type throws
 * ClassCastException.
 */
package util.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T o1, T o2)
    {
        final double value1 = ((FeatureCourseRouteSearchMapper)o1).sortKey;
        final double value2 = ((FeatureCourseRouteSearchMapper)o2).sortKey;

        return ComparisonsKt.compareValues(value1, value2);
    }
}
