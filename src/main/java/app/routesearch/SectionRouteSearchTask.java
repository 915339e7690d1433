package app.routesearch;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteSearchController;

public abstract class SectionRouteSearchTask extends RouteSearchRequest {
    private final NTRouteSection mRouteSection;
    private CancelableLatch mLatch;
    private SearchResponse mResponse;

    /**
     *
     * @param routeSection 探索対象の経路区間
     */
    public SectionRouteSearchTask(NTRouteSection routeSection) {
        // Guidance search is on by default.
        this(routeSection, true);
    }

    /**
     *
     * @param routeSection 探索対象の経路区間
     * @param withGuidance 誘導経路探索の設定を指定
     */
    public SectionRouteSearchTask(NTRouteSection routeSection, boolean withGuidance) {
        mRouteSection = routeSection;
        // This changes the caller's section object itself, not a copy.
        mRouteSection.setWithGuidance(withGuidance);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (mLatch != null) {
            mLatch.cancel();
        }
    }

    @Override
    public final void deliveryStarted() {
        onStartedRouteSearch(mRouteSection);
    }

    @Override
    public final void deliverError(ResultStatus status) {
        onFailedRouteSearch(mRouteSection, status.getErrorCode());
    }

    @Override
    public final void deliverResponse(Deliverable result) {
        // COMPLETED responses from this task always wrap the RouteSearchSession itself.
        onCompletedRouteSearch((RouteSearchSession) result);
    }

    @Override
    public final SearchResponse executeRouteSearch(LibraContext libraContext, RouteSearchController manager) {
        mLatch = new CancelableLatch(1);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStopped(RouteSearchSession session, ResultStatus status) {
                // Counts down too: cancel() drains the latch only if it ran after the latch was
                // made, and a request cancelled just before left the thread waiting for ever.
                if (isCanceled()) {
                    session.destroy();
                    mLatch.countDown();
                    return;
                }
                // Only COMPLETED hands the session to the response; any other status carries just
                // the status.
                if (status == ResultStatus.COMPLETED) {
                    mResponse = new SearchResponse(session);
                } else {
                    mResponse = new SearchResponse(status);
                }
                mLatch.countDown();
            }

            @Override
            public void onStarted() {
                started();
            }
        };

        NTRouteSection section = mRouteSection;
        manager.applySettingsToSearcher();
        RouteSearchSession session = new RouteSearchSession(section, false, false);
        session.active = manager.cacheEnabled;
        RouteSearchController.SearchSession searchSession = new RouteSearchController.SearchSession(session, callback);
        manager.sessions.put(section, searchSession);
        boolean requested = manager.searcher.requestRoute(section);
        if (!requested) {
            manager.onSearchAborted(section);
            // TERMINATE is set before onSectionCleared so the finish handling sees the search as
            // terminated when the request did not start.
            searchSession.status = ResultStatus.TERMINATE;
            manager.onSectionCleared(section);
        }
        try {
            // Same as in RouteSearchTask2: cancel or interrupt is swallowed and mResponse may be
            // null.
            mLatch.await();
        } catch (InterruptedException e) {
        }
        return mResponse;
    }
    /**
     * 経路探索の開始時に処理されるコールバックメソッド
     * @param section 経路区間
     */
    public abstract void onStartedRouteSearch(NTRouteSection section);

    /**
     * 経路探索の完了時に処理されるコールバックメソッド
     * @param session 経路探索の完了情報
     */
    public abstract void onCompletedRouteSearch(RouteSearchSession session);

    /**
     * 経路探索の失敗時に処理されるコールバックメソッド
     * @param errorCode {@link ResultStatus#getErrorCode()}を参照
     * @param section 経路区間
     */
    public abstract void onFailedRouteSearch(NTRouteSection section, int errorCode);
}
