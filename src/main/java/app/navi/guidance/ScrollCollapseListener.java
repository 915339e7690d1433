/*
 * Nested-scroll listener that collapses the bottom sheet with a downward fling once its scrollable
 * content has reached the top. It reads the current scroll offset from the given DefaultSpec and
 * reports SheetState.COLLAPSED through the given callback.
 */
package app.navi.guidance;

import app.compose2.DefaultSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.ScrollValue;
import scroll.NestedScrollListener;

public final class ScrollCollapseListener implements NestedScrollListener {
    public final DefaultSpec scrollState;
    public final Function1<SheetState, Unit> onStateChanged;

    public ScrollCollapseListener(DefaultSpec scrollState, Function1<? super SheetState, Unit> onStateChanged) {
        this.scrollState = scrollState;
        this.onStateChanged = (Function1<SheetState, Unit>) onStateChanged;
    }

    /**
     * The low 32 bits of the packed velocity are read back as a float. For example, an offset of 0
     * with a component of 30.0 collapses the sheet, while an offset of 5 or a component of 10.0
     * leaves it as it is.
     */
    @Override
    public final long onPostFling(int source, long velocity) {
        // Collapse the sheet when the content is at the top and the vertical component exceeds 24
        if (((ScrollValue) this.scrollState.scrollValue).offset() == 0 && Float.intBitsToFloat((int) (velocity & 0xffffffffL)) > 24.0f) {
            this.onStateChanged.invoke(SheetState.COLLAPSED);
        }
        // Returns 0L in both cases, whether or not the sheet collapsed.
        return 0L;
    }
}
