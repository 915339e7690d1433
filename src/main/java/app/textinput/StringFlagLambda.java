/*
 * Replays ActionRow.ActionRowContent with the stored title, subtitle, action text, enabled flag,
 * icon content and click callback. These are followed by the composer from invoke, the adjusted
 * changed mask and extraFlags.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for ActionRowContent call */
public final class StringFlagLambda implements Function2 {
    final String title;
    final String subtitle;
    final String actionText;
    final boolean enabled;
    /**
     * The icon is composable content with the same Function2 shape as this class, and it is handed
     * on without being called here.
     */
    final Function2 icon;
    final Function0 onClick;
    final int flags;
    final int extraFlags;

    public StringFlagLambda(String title, String subtitle, String actionText, boolean enabled,
            Function2 icon, Function0 onClick, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Only flags gains bit 0 and goes through updateChangedFlags, while extraFlags is
        // forwarded as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ActionRow.ActionRowContent(title, subtitle, actionText, enabled, icon, onClick,
                composer, i, extraFlags);
        return Unit.INSTANCE;
    }
}
