/*
 * Captures two floats, a boolean, a Modifier, a callback and a flags int, and each invoke with a
 * Composer calls RainOverlayKt.RainOverlayPanel with them in field order. The Integer second
 * argument is unboxed and discarded; the flags come from the stored changed.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedContentRenderer implements Function2 {
   public final float content;
   public final boolean modifier;
   public final float secondaryValue;
   public final Modifier layoutModifier;
   public final Function0 action;
   public final int changed;

   public SizedContentRenderer(final float content, final boolean modifier, final float secondaryValue, final Modifier layoutModifier, final Function0 action, final int changed) {
      this.content = content;
      this.modifier = modifier;
      this.secondaryValue = secondaryValue;
      this.layoutModifier = layoutModifier;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      final Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Setting bit 0 first means a stored changed of 0 is converted as 1 and 8 as 9, while an
      // already odd value passes unchanged.
      final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      RainOverlayKt.RainOverlayPanel(this.content, this.modifier, this.secondaryValue, this.layoutModifier, this.action, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
