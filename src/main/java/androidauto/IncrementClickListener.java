/*
 * Moves the route list one page forward: each click marks the shared presenter as loading, queues
 * a list refresh, raises searchPage by one and hands a new LoadingDelayEndSecond job to the
 * presenter's lifecycleScope.
 */
package androidauto;

import androidx.car.app.model.OnClickListener;

public final class IncrementClickListener implements OnClickListener {

    public final MyRoutePresenter state;

    public IncrementClickListener(MyRoutePresenter state) {
        this.state = state;
    }

    @Override
    public final void onClick() {
        MyRoutePresenter presenter = state;
        presenter.isLoading = true;
        presenter.listUpdater.enqueueRefresh();
        // For example, searchPage 2 becomes 3 before the job is handed on.
        int page = presenter.searchPage + 1;
        presenter.searchPage = page;
        kotlinx.coroutines.BuildersKt.c(presenter.lifecycleScope, null, new LoadingDelayEndSecond(presenter, null), 3);
    }
}
