package app.navi2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.InflaterHostKt;

public final class ContentBoxRenderAlt implements Function2 {
    public final HighwayNaviUiState $state;

    public ContentBoxRenderAlt(HighwayNaviUiState highwayNaviUiState) {
        this.$state = highwayNaviUiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Number num = (Number) changedArg;
        // The host is emitted unless the low two bits equal 2 and composer.getSkipping() is true. In that
        // case composer.skipToGroupEnd() is called instead.
        if ((num.intValue() & 3) != 2 || !composer.getSkipping()) {
            // Unlike ContentBoxRender, no spacing is applied and the flags passed are 48.
            InflaterHostKt.InflaterHost(this.$state.inflater, androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
