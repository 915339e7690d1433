package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SpeedDisplay with the captured Velocity and modifier, using the Composer passed as
 * invoke's first argument.
 */
public final class ContentWrapperLambda implements Function2 {
    public final Velocity content;
    public final Modifier modifier;

    public ContentWrapperLambda(Velocity content, Modifier modifier, int i) {
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SpeedDisplayKt.SpeedDisplay(this.content, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
