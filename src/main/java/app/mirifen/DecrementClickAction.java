/*
 * Car-app click handler that moves the owning search screen back one page: it sets loading, calls
 * loader.b(), decrements page, then launches FeatureCourseRouteSearchMapper in the screen's
 * lifecycle scope.
 */
package app.mirifen;

import androidx.car.app.model.OnClickListener;

public final class DecrementClickAction implements OnClickListener {

    public final SearchScreen owner;

    public DecrementClickAction(final SearchScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        owner.loading = true;
        owner.loader.b();
        owner.page = owner.page - 1;
        kotlinx.coroutines.BuildersKt.c(
                owner.lifecycleCoroutineScope,
                null,
                new FeatureCourseRouteSearchMapper(owner,null),
                3
        );
    }
}
