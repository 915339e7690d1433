/*
 * Replays an ActionSheetKt.actionSheetRow call with a stored title, subtitle, icon resource, click
 * action and enabled state, using the Composer passed to invoke.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Integer iconRes;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraChangedFlags;

    public TitledActionContent(String title, String subtitle, Integer iconRes, Function0 onClick, boolean enabled, int changedFlags, int extraChangedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags is passed with bit 0 set, so 0 becomes 1 and 4 becomes 5. extraChangedFlags
        // is forwarded unchanged as the last argument. The second argument of invoke plays no part
        // in either value.
        ActionSheetKt.actionSheetRow(this.title, this.subtitle, this.iconRes, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
