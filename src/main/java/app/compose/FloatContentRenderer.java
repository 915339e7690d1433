/*
 * Captures the five arguments of RainOverlayKt.RainOverlay plus a flags int, and each invoke with
 * a Composer repeats that call with the captured values in field order. The incoming Integer
 * argument is unboxed but ignored, and the flags passed on come from the stored changed with bit 0
 * set.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatContentRenderer implements Function2 {
   public final float component1;
   public final boolean component2;
   public final boolean component3;
   public final float component4;
   public final Function0 component5;
   public final int changed;

   public FloatContentRenderer(final float component1, final boolean component2, final boolean component3, final float component4, final Function0 component5, final int changed) {
      this.component1 = component1;
      this.component2 = component2;
      this.component3 = component3;
      this.component4 = component4;
      this.component5 = component5;
      this.changed = changed;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      final Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();

      final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      // Arguments go by position, so component1 to component5 must stay in the order RainOverlay
      // declares its parameters.
      RainOverlayKt.RainOverlay(this.component1, this.component2, this.component3, this.component4, this.component5, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
