/*
 * Callback whose result depends on the mode fixed at construction: mode 0 reads
 * MapScaleView.defaultFlags and returns Unit, any other mode returns whatever
 * BikeEditScreenKt.defaultBikeEditAction yields.
 */
package app.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditScreenKt;
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapScaleAction implements Function0 {
   public final int mode;

   public MapScaleAction(final int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {

      switch(mode){
         case 0:{
            final int defaultFlags = MapScaleView.defaultFlags;
            return Unit.INSTANCE;
         }
         // Every mode except 0 lands here, negatives such as -1 included.
         default:
            return BikeEditScreenKt.defaultBikeEditAction();
      }
   }
}
