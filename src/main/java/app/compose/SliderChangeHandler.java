/*
 * Slider callback taking a Float: it writes the value into the captured HighwayNaviUiState, then
 * launches an AnimateTarget coroutine in the captured scope with the same value.
 */
package app.compose;

import animation2.LongLabelFormatter;

import coroutines.CoroutineLauncher;

import runtime.HighwayNaviUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SliderChangeHandler implements Function1 {
   public final HighwayNaviUiState state;
   public final CoroutineScope scope;
   public final LongLabelFormatter labelFormatter;

   public SliderChangeHandler(final HighwayNaviUiState state, final CoroutineScope scope, final LongLabelFormatter labelFormatter) {
      this.state = state;
      this.scope = scope;
      this.labelFormatter = labelFormatter;
   }

   @Override
   public final Object invoke(final Object value) {
      // The argument must be a non-null Float; null fails on unboxing before any state changes.
      final float floatValue = ((Float)value).floatValue();
      // State is written first, so after invoke(0.5f) it already holds 0.5 whatever the launched
      // coroutine does later.
      state.setValue(floatValue);
      final AnimateTarget animateTarget = new AnimateTarget(labelFormatter, floatValue, null);
      CoroutineLauncher.launch(scope, null, animateTarget, 3);
      return Unit.INSTANCE;
   }
}
