/*
 * Orders MyFolder items by folder name, ascending, through compareValues, which puts null names
 * first; arguments that are not MyFolder throw ClassCastException.
 */
package app.bike.sort;

import com.sysazo.local.bike.data.my.MyFolder;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FolderNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyFolder) first).getFolderName(), ((MyFolder) second).getFolderName());
    }
}
