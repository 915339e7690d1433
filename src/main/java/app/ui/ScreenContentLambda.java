/*
 * Captures the arguments of GuidePointListWidget, namely a list state, a modifier, a one-argument
 * content function and a LazyListState, and replays the call when invoked with a Composer.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uimodel.GuidePointListState;

public final class ScreenContentLambda implements Function2 {
    public final GuidePointListState state;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 content;
    /**
     * The same LazyListState instance is passed on every invoke, so the list position it holds
     * carries over between replays.
     */
    public final LazyListState listState;
    public final int changedFlags;
    public final int extraFlags;

    public ScreenContentLambda(GuidePointListState state, androidx.compose.ui.Modifier modifier, Function1 content,
            LazyListState listState, int changedFlags, int extraFlags) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.listState = listState;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is read only as a Number and ignored; the lowest bit of changedFlags
        // is set before updateChangedFlags, and extraFlags passes unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Passes composer, then the updated flags, then extraFlags, after the four captured
        // values.
        GuideListKt.GuidePointListWidget(this.state, modifier, content, listState, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
