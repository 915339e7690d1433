/*
 * Reruns HighwayNaviPortraitContent with the UI state, visibility flag, color settings callback,
 * dismiss callback and offset holder captured at construction. The holder is kept in the field
 * named $colorSettings. The Integer argument is only unboxed, which throws NullPointerException on
 * null, and its value is ignored.
 */
package app.navi2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.NaviOffsetHolder;

public final class PortraitContentRender implements Function2 {
    public final NaviOffsetHolder $colorSettings;
    public final Function1 $onColorSettingsChange;
    public final Function1 $onDismiss;
    public final HighwayNaviUiState $state;
    public final boolean $visible;

    public PortraitContentRender(HighwayNaviUiState highwayNaviUiState, boolean visible, Function1 onColorSettingsChange, Function1 onDismiss, NaviOffsetHolder naviOffsetHolder, int changed) {
        this.$state = highwayNaviUiState;
        this.$visible = visible;
        this.$onColorSettingsChange = onColorSettingsChange;
        this.$onDismiss = onDismiss;
        this.$colorSettings = naviOffsetHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();

        // The flags come from the constant 1 on every call, not from the changed value given to
        // the constructor, which is not kept, so every rerun passes the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HighwayNaviContent.HighwayNaviPortraitContent(this.$state, this.$visible, this.$onColorSettingsChange, this.$onDismiss, this.$colorSettings, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
