/*
 * A no-argument callback that launches a coroutine in the captured scope, running a
 * ZoomEdgeAnimation built from the captured formatter and action, then returns Unit.
 */
package app.compose;

import animation2.LongLabelFormatter;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchOnClickAction implements Function0 {
   public final CoroutineScope scope;
   public final LongLabelFormatter labelFormatter;
   public final Function0 action;

   public LaunchOnClickAction(final CoroutineScope scope, final LongLabelFormatter labelFormatter, final Function0 action) {
      this.scope = scope;
      this.labelFormatter = labelFormatter;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // A new ZoomEdgeAnimation is built on every invoke, so separate calls never share one
      // instance.
      final ZoomEdgeAnimation zoomEdgeAnimation = new ZoomEdgeAnimation(labelFormatter, action, null);
      CoroutineLauncher.launch(scope, null, zoomEdgeAnimation, 3);
      return Unit.INSTANCE;
   }
}
