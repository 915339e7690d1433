/*
 * No-argument callback with no state that reads MapScaleView.defaultFlags on each invoke and
 * returns Unit.
 */
package app.compose;

import com.sysazo.naviparts.view.map.widget.compose.MapScaleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapScaleReadAction implements Function0 {
   @Override
   public final Object invoke() {
      final int defaultFlags = MapScaleView.defaultFlags;
      return Unit.INSTANCE;
   }
}
