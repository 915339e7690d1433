/*
 * Moves the route list one page back: each click marks the shared presenter as loading, queues a
 * list refresh, lowers searchPage by one and hands a new LoadingDelayEnd job to the presenter's
 * lifecycleScope.
 */
package androidauto;

import androidx.car.app.model.OnClickListener;

public final class DecrementClickListener implements OnClickListener {

    public final MyRoutePresenter state;

    public DecrementClickListener(MyRoutePresenter state) {
        this.state = state;
    }

    @Override
    public final void onClick() {
        MyRoutePresenter presenter = state;
        presenter.isLoading = true;
        presenter.listUpdater.enqueueRefresh();
        // For example, searchPage 3 becomes 2 before the job is handed on.
        int page = presenter.searchPage - 1;
        presenter.searchPage = page;
        kotlinx.coroutines.BuildersKt.c(presenter.lifecycleScope, null, new LoadingDelayEnd(presenter, null), 3);
    }
}
