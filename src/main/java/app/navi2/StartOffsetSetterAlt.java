package app.navi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.NaviOffsetHolder;

import androidx.compose.ui.unit.IntSize;

public final class StartOffsetSetterAlt implements Function1 {
    public final NaviOffsetHolder $offsets;

    public StartOffsetSetterAlt(NaviOffsetHolder naviOffsetHolder) {
        this.$offsets = naviOffsetHolder;
    }

    @Override
    public final Object invoke(Object size) {
        // The raw packed size overwrites startOffset in the holder given at construction. A
        // non-IntSize throws.
        long offset = ((IntSize) size).getPackedValue();
        this.$offsets.startOffset = offset;
        return Unit.INSTANCE;
    }
}
