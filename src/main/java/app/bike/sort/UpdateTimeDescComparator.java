/*
 * Orders MyFolder items by update time, newest first, because the arguments are swapped, so null
 * times end up last; arguments that are not MyFolder throw ClassCastException.
 */
package app.bike.sort;

import com.sysazo.local.bike.data.my.MyFolder;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UpdateTimeDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyFolder) second).getUpdateTime(), ((MyFolder) first).getUpdateTime());
    }
}
