package app.lanrazo.folder;

import com.sysazo.local.bike.data.my.LanraZo;

import java.util.Iterator;

import kotlin.collections.Grouping;

/**
 * Kotlin Grouping that keys LanraZo elements by folder id.
 */
public final class LanraZoFolderGrouping implements Grouping {

    public final Iterable $receiver;

    public LanraZoFolderGrouping(Iterable $receiver) {
        this.$receiver = $receiver;
    }

    /**
     * A spot whose folder id is "0" lands in the same group as spots without a folder.
     */
    public Object keyOf(Object element) {
        // spots without a folder are grouped under "0"
        String folderId = ((LanraZo) element).getFolderId();
        if (folderId == null) {
            folderId = "0";
        }

        return folderId;
    }

    public Iterator sourceIterator() {
        return this.$receiver.iterator();
    }
}
