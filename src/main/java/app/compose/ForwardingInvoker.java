/*
 * A no-argument callback that, each time it runs, asks the captured MapDirectionViewModel to cycle
 * the map direction with the captured listener and returns Unit.
 */
package app.compose;

import app.map.ui2.MapDirectionListener;
import app.map.ui2.MapDirectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingInvoker implements Function0 {
   public final MapDirectionViewModel viewModel;
   public final MapDirectionListener listener;

   public ForwardingInvoker(final MapDirectionViewModel viewModel, final MapDirectionListener listener) {
      this.viewModel = viewModel;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      viewModel.cycleMapDirection(listener);
      return Unit.INSTANCE;
   }
}
