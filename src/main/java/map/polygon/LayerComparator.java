/*
 * Treats every pair of overlay items as equal, so a stable sort keeps them in the order they were
 * queued.
 */
package map.polygon;

import java.util.Comparator;

public final class LayerComparator implements Comparator<OverlayItem> {
    @Override
    public int compare(final OverlayItem lhs, final OverlayItem rhs) {
        // 全て同順位として扱う
        return 0;
    }
}
