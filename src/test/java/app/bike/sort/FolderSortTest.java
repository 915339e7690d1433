/*
 * Sorts three folders with each comparator to check where a missing name or time lands, then
 * checks how stored sort indexes map to sort types.
 */
package app.bike.sort;

import static org.junit.Assert.assertEquals;

import com.sysazo.local.bike.data.LanraZoSortType;
import com.sysazo.local.bike.data.MyFolderSortType;
import com.sysazo.local.bike.data.my.MyFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/** Sorting the rider's spot folders: by name, oldest registered first, newest updated first. */
public class FolderSortTest {

    private static MyFolder folder(String name, String registered, String updated) {
        return new MyFolder(registered, updated, name, null, "f-" + name, null);
    }

    /**
     * A has every value, B lacks an update time, and N lacks a name and a registration time but
     * holds the newest update.
     */
    private static final MyFolder A = folder("Aso", "20240105", "20250301");
    private static final MyFolder B = folder("Biwa", "20230101", null);
    private static final MyFolder N = folder(null, null, "20250401");

    @SuppressWarnings("unchecked")
    private static List<MyFolder> sorted(Comparator comparator) {
        // B, A, N matches none of the expected orders, so each comparator has to move entries.
        List<MyFolder> list = new ArrayList<>(Arrays.asList(B, A, N));
        list.sort(comparator);
        return list;
    }

    @Test
    public void comparatorsOrderFoldersAndPlaceMissingValues() {
        assertEquals(Arrays.asList(N, A, B), sorted(new FolderNameComparator<MyFolder>()));
        // Registration ascending puts N's missing time first, then the 2023 folder before the 2024
        // one.
        assertEquals(Arrays.asList(N, B, A), sorted(new RegisterTimeComparator<MyFolder>()));
        // Update descending puts N's newer value before A's, with B's missing time last.
        assertEquals(Arrays.asList(N, A, B), sorted(new UpdateTimeDescComparator<MyFolder>()));
    }

    @Test
    public void storedSortIndexFallsBackPerList() {
        assertEquals(MyFolderSortType.UPDATE_TIME_DESC, MyFolderSortType.Companion.findByIndex(2));
        assertEquals(MyFolderSortType.NAME, MyFolderSortType.Companion.findByIndex(3));
        // Index 3 gives NAME for folders but DISTANCE for spot lists, so each type keeps its own
        // table and fallback.
        assertEquals(LanraZoSortType.DISTANCE, LanraZoSortType.Companion.findByIndex(3));
        assertEquals(LanraZoSortType.REGISTER_TIME_ASC, LanraZoSortType.Companion.findByIndex(-1));
    }
}
