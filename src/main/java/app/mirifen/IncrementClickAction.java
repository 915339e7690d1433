/*
 * Car-app click handler that moves the owning search screen forward one page: it sets loading,
 * calls loader.b(), increments page, then launches FeatureCourseSwitchConsumer in the screen's
 * lifecycle scope.
 */
package app.mirifen;

import androidx.car.app.model.OnClickListener;

public final class IncrementClickAction implements OnClickListener {

    public final SearchScreen owner;

    public IncrementClickAction(final SearchScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        owner.loading = true;
        owner.loader.b();
        owner.page = owner.page + 1;
        kotlinx.coroutines.BuildersKt.c(
                owner.lifecycleCoroutineScope,
                null,
                new FeatureCourseSwitchConsumer(owner,null),
                3
        );
    }
}
