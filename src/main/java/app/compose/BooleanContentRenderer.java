/*
 * Holds one boolean and a flags int, and each invoke with a Composer calls
 * RainOverlayKt.RainUnlockIcon with that boolean and flags derived from the stored int.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentRenderer implements Function2 {
   public final boolean flag;
   public final int changed;

   public BooleanContentRenderer(final boolean flag, final int changed) {
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      // The second argument must be an Integer because it is unboxed, but its value is discarded;
      // only the stored changed shapes the flags.
      final Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();

      // Bit 0 is set before conversion, so a stored changed of 0 goes in as 1 and 6 as 7.
      final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      RainOverlayKt.RainUnlockIcon(flag, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
