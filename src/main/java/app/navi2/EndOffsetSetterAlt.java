package app.navi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.NaviOffsetHolder;

import androidx.compose.ui.unit.IntSize;

public final class EndOffsetSetterAlt implements Function1 {
    public final NaviOffsetHolder $offsets;

    public EndOffsetSetterAlt(NaviOffsetHolder naviOffsetHolder) {
        this.$offsets = naviOffsetHolder;
    }

    @Override
    public final Object invoke(Object size) {
        // The raw packed size overwrites endOffset in the holder given at construction. A
        // non-IntSize throws.
        long offset = ((IntSize) size).getPackedValue();
        this.$offsets.endOffset = offset;
        return Unit.INSTANCE;
    }
}
