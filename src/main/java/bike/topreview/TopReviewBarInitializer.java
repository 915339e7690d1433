/*
 * Supplies the top review bar's default by calling TopReviewBarViewModel.emptyNegativeAction()
 * each time it is invoked.
 */
package bike.topreview;

import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel;

import kotlin.jvm.functions.Function0;

public final class TopReviewBarInitializer implements Function0 {
    @Override public final Object invoke() { return TopReviewBarViewModel.emptyNegativeAction(); }
}
