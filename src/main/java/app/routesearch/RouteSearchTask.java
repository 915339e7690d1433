/*
 * Runs one normal route search synchronously. executeRouteSearch registers a new session with the
 * controller, starts the search and blocks on a latch until the callback stores the outcome or the
 * task is cancelled. A delivered session is handed to onRouteResult through deliverResponse.
 */
package app.routesearch;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteSearchController;

import common.ServiceLocator;

public abstract class RouteSearchTask extends RouteSearchRequest {

	public CancelableLatch latch;

	public SearchResponse outcome;

	public NTRouteSection section;

	@Override
	public final void deliverResponse(Deliverable deliverable) {
		final RouteSearchSession session =
				ServiceLocator.castOrNull(RouteSearchSession.class, deliverable);

		if (session != null) {
			session.active = true;
			onRouteResult(session);
		}
	}

	@Override
	public final void deliverError(ResultStatus status) {}

	public abstract void onRouteResult(RouteSearchSession session);

	@Override
	public final void cancel() {
		// Cancelling the latch wakes a thread blocked in executeRouteSearch.
		super.cancel();

		if (latch != null) {
			latch.cancel();
		}
	}

	@Override
	public final SearchResponse executeRouteSearch(LibraContext context, RouteSearchController controller) {
		// A fresh latch per run. If the task was cancelled before this point, the latch is
		// cancelled at once so await does not block.
		latch = new CancelableLatch(1);
		if (isCanceled()) {
			latch.cancel();
		}

		controller.applySettingsToSearcher();

		final NTRouteSection section = this.section;
		RouteSearchRequest.ResultCallback callback = new RouteSearchRequest.ResultCallback() {

			@Override
			public void onStarted() {
				started();
			}

			@Override
			public void onStopped(RouteSearchSession session, ResultStatus status) {
				// A canceled result destroys the session and does not count down. The waiting
				// thread is then released only by the cancelled latch (cancel() or the check above).
				if (isCanceled()) {
					session.destroy();
				} else {
					if (status == ResultStatus.COMPLETED) {
						outcome = new SearchResponse(session);
					} else {
						outcome = new SearchResponse(status);
					}
					latch.countDown();
				}
			}
		};

		// Not reversed, with keepAll set; active follows whether the controller caches results.
		final RouteSearchSession searchSession = new RouteSearchSession(section, false, true);
		searchSession.active = controller.cacheEnabled;

		final RouteSearchController.SearchSession session =
				new RouteSearchController.SearchSession(searchSession, callback);
		// Registered under its section before the request starts, so the controller can find this
		// callback.
		controller.sessions.put(section, session);

		final boolean success = controller.searcher.requestNormal(section);
		// When the search cannot be started, the session is marked TERMINATE and the section is
		// cleared.
		if (!success) {
			controller.onSearchAborted(section);
			session.status = ResultStatus.TERMINATE;
			controller.onSectionCleared(section);
		}

		try {
			// An interrupt restores the thread's interrupt flag. outcome may be null when no result was stored.
			latch.await();
		} catch (InterruptedException ignore) {
			Thread.currentThread().interrupt();
		}

		return outcome;
	}

	@Override
	public final RouteSearchRequest.RequestPriority getPriority() {
		return RequestPriority.HIGH;
	}

	@Override
	public final void deliveryStarted() {}
}
