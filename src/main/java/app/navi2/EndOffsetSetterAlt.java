package app.navi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.NaviOffsetHolder;

import t3.NaviSizeValue;

public final class EndOffsetSetterAlt implements Function1 {
    public final NaviOffsetHolder $offsets;

    public EndOffsetSetterAlt(NaviOffsetHolder naviOffsetHolder) {
        this.$offsets = naviOffsetHolder;
    }

    @Override
    public final Object invoke(Object size) {
        // The raw packed size overwrites endOffset in the holder given at construction. A
        // non-NaviSizeValue throws.
        long offset = ((NaviSizeValue) size).value;
        this.$offsets.endOffset = offset;
        return Unit.INSTANCE;
    }
}
