package app.compose;

import animation2.LongLabelFormatter;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zx.f0_2;

/**
 * Each invocation launches a fresh coroutine. Nothing here cancels an earlier one, so quick
 * repeated clicks can run several at once.
 */
public final class LaunchOnClickAction implements Function0 {
   public final f0_2 scope;
   public final LongLabelFormatter labelFormatter;
   public final Function0 action;

   public LaunchOnClickAction(final f0_2 scope, final LongLabelFormatter labelFormatter, final Function0 action) {
      this.scope = scope;
      this.labelFormatter = labelFormatter;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      final ZoomEdgeAnimation zoomEdgeAnimation = new ZoomEdgeAnimation(labelFormatter, action, null);
      CoroutineLauncher.launch(scope, null, zoomEdgeAnimation, 3);
      return Unit.INSTANCE;
   }
}
