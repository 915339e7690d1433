package app.navi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.NaviOffsetHolder;

import t3.NaviSizeValue;

public final class StartOffsetSetter implements Function1 {
    public final NaviOffsetHolder $offsets;

    public StartOffsetSetter(NaviOffsetHolder naviOffsetHolder) {
        this.$offsets = naviOffsetHolder;
    }

    @Override
    public final Object invoke(Object size) {
        // The raw packed size overwrites startOffset in the holder given at construction. A
        // non-NaviSizeValue throws.
        long offset = ((NaviSizeValue) size).value;
        this.$offsets.startOffset = offset;
        return Unit.INSTANCE;
    }
}
