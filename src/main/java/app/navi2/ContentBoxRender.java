package app.navi2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.InflaterHostKt;
import app.ui.NaviLayoutSpec;

public final class ContentBoxRender implements Function2 {
    public final HighwayNaviUiState $state;
    public final NaviLayoutSpec $styles;

    public ContentBoxRender(HighwayNaviUiState highwayNaviUiState, NaviLayoutSpec naviLayoutSpec) {
        this.$state = highwayNaviUiState;
        this.$styles = naviLayoutSpec;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Number num = (Number) changedArg;
        // The host is emitted unless the low two bits equal 2 and composer.getSkipping() is true. In that
        // case composer.skipToGroupEnd() is called instead.
        if ((num.intValue() & 3) != 2 || !composer.getSkipping()) {
            // The modifier chain starts from the empty modifier with fraction 1.0 and then takes
            // the style's spacing. The host gets flags 0.
            InflaterHostKt.InflaterHost(this.$state.inflater, androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.Modifier.Companion, 1.0f), this.$styles.spacing), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
