/*
 * On each result, forwards it to the delegate and then removes the NAV_RESULT_BIOGRAPHY_UPDATED
 * key from the saved state of the fragment's previous back stack entry.
 */
package app.util8;

import com.sysazo.local.bike.presentation.biography.BiographyFragment;
import com.sysazo.local.bike.presentation.biography.RouteResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BiographyResultCallback implements Function1 {

   public final RouteResultCallback delegate;
   public final BiographyFragment fragment;

   public BiographyResultCallback(RouteResultCallback delegate, BiographyFragment fragment) {
      this.delegate = delegate;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object t) {
      Object route = t;
      // The delegate runs first, so it can still read that key from the previous entry before it
      // is removed.
      delegate.invoke(route);

      var navController = NavigationFragmentKt.getNavController(fragment);
      androidx.navigation.NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
      // With no previous entry nothing is removed; every path returns Unit.INSTANCE.
      if (backStackEntry != null) {
         androidx.lifecycle.SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
         if (savedStateHandle != null) {
            savedStateHandle.remove("NAV_RESULT_BIOGRAPHY_UPDATED");
            return Unit.INSTANCE;
         }

         return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }

}
