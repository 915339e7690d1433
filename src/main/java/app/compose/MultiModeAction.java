/*
 * Callback that treats its captured target by mode: mode 0 runs the target's slide-unlock
 * callback, any other mode hands the target to BikeEditScreenKt.onBikeEditAction and returns its
 * result.
 */
package app.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditScreenKt;
import com.sysazo.naviparts.view.map.widget.compose.MapPartsRainOverlayView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiModeAction implements Function0 {
   public final int mode;
   /**
    * Its runtime type must match the mode, a MapPartsRainOverlayView for 0 and a BikeEditViewModel
    * otherwise, or invoke throws ClassCastException; the slide-unlock callback is fetched at each
    * invoke, not at construction.
    */
   public final Object target;

   public MultiModeAction(final Object target, final int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(mode){
         case 0:{

            ((MapPartsRainOverlayView)this.target).getOnSlideUnlock().invoke();
            return Unit.INSTANCE;

         }
         default:
            return BikeEditScreenKt.onBikeEditAction(((BikeEditViewModel)this.target));
      }
   }
}
