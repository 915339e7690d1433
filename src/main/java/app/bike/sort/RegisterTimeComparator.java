/*
 * Orders MyFolder items by register time, oldest first, through compareValues, which puts null
 * times first; arguments that are not MyFolder throw ClassCastException.
 */
package app.bike.sort;

import com.sysazo.local.bike.data.my.MyFolder;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RegisterTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyFolder) first).getRegisterTime(), ((MyFolder) second).getRegisterTime());
    }
}
