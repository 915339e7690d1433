package app.auto.spots;

import androidx.car.app.model.ItemList;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Passes the list's visible index range to the host's visibleRange.
 */
public final class VisibleRangeListener implements ItemList.OnItemVisibilityChangedListener {
    /**
     * Raw list. It is read only for its size when the reported range is negative.
     */
    public final List spots;
    public final SpotListViewModel2 host;

    public VisibleRangeListener(List list, SpotListViewModel2 viewModel) {
        this.spots = list;
        this.host = viewModel;
    }

    @Override
    public final void onItemVisibilityChanged(int start, int end) {
        Pair<Integer, Integer> range;
        // A negative start or end counts as unknown, so the whole list is used instead.
        if (start < 0 || end < 0) {
            range = TuplesKt.to(0, spots.size());
        } else {
            range = TuplesKt.to(start, end);
        }
        int rangeStart = range.component1().intValue();
        int rangeEnd = range.component2().intValue();
        // until leaves out the upper bound. With 5 spots the fallback 0 until 5 covers indexes 0
        // to 4, and an empty list gives 0 until 0, an empty range.
        this.host.getScreenLifecycle().setValue(RangesKt.until(rangeStart, rangeEnd));
    }
}
