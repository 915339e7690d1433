/*
 * Holds the results of one route search: the section searched, the route stores, route summaries,
 * the selected route identifier and a lazily built cache of guide points per guidance result. Its
 * lifetime is reference counted in refs, which starts by holding the session itself. Owners call
 * retain and release, and resources are freed only after destroy has removed the session's own
 * entry and no owner is left. destroy then closes the guide point readers, releases each route and
 * clears the selection, and the destroyed flag makes that happen once. Lookups return null once
 * refs is empty.
 */
package app.routesearch;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSummary.RouteSearchIdentifier;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.components.routesearch.search.NTRouteSection;

import app.guidepoint.GuidePoint;

import logging.ErrorLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RouteSearchSession implements Deliverable {
	public static final String TAG = ErrorLog.tagOf(RouteSearchSession.class);

	public final NTRouteSection section;
	public final boolean keepAll;
	public final boolean reversed;
	/**
	 * ids come from a static counter, so the first session gets 1.
	 */
	public final int id;
	public static int instanceCount = 0;

	public RouteSearchSession(NTRouteSection section, boolean reversed, boolean keepAll) {
		// refs already exists because field initializers run before this body. The session's own
		// entry is removed by destroy.
		this.refs.add(this);
		this.id = ++instanceCount;
		this.section = section;
		this.reversed = reversed;
		this.keepAll = keepAll;
	}

	public boolean active = true;
	public RouteSearchIdentifier searchIdentifier;
	/** Set when a kept guidance route is shown again instead of searching anew. */
	public boolean isRestored = false;
	/**
	 * Owners of the session, behind a read-write lock; an empty list means destroyed.
	 */
	public final LockedList refs = new LockedList();
	public final AtomicBoolean destroyed = new AtomicBoolean(false);
	public final ArrayList<NTRouteSummary> summaries = new ArrayList();
	public final ArrayList<RouteResultStore> routes = new ArrayList();
	/**
	 * Serializes cache checks and guide point reading, so one guidance result is read once per
	 * cache entry.
	 */
	public final ReentrantLock guideLock = new ReentrantLock();
	public final ConcurrentHashMap<NTNvGuidanceResult, GuidePointHolder> guideCache = new ConcurrentHashMap();

	/**
	 * Returns the guide points of a guidance result, reading them on the first request and caching
	 * them with their open reader until destroy. Returns null when the result cannot be acquired,
	 * the native reader handle is 0, or reading a point throws. Those failures are not cached, so
	 * a later call tries again.
	 */
	public final List<GuidePoint> getGuidePoints(NTNvGuidanceResult result) {
		final ConcurrentHashMap<NTNvGuidanceResult, GuidePointHolder> cache = this.guideCache;
		ReentrantLock lock = this.guideLock;
		lock.lock();

		ArrayList<GuidePoint> list;
		try {
			if (cache.containsKey(result)) {
				final GuidePointHolder cached = cache.get(result);
				return Collections.unmodifiableList(cached.guidePoints);
			}

			NTNvGuidePointReader reader;
			// The result is held only while the reader is opened and is released right after.
			if (result.acquire()) {
				final long readerHandle = result.ndkNvGuidanceResultOpenGuidePointReader(result.nativePointer);
				result.release();
				if (readerHandle != 0L) {
					reader = new NTNvGuidePointReader(readerHandle);
				} else {
					reader = null;
				}
			} else {
				reader = null;
			}
			if (reader == null) {
				return null;
			}

			GuidePointHolder holder2 = new GuidePointHolder(reader);
			list = holder2.guidePoints;

			try {
				final int gpCount = result.getGpCount();
				// Points are read by index from 0 to getGpCount() - 1; a count of 0 caches an
				// empty list.
				for (int index = 0; index < gpCount; index++) {
					list.add(new GuidePoint(reader, index));
				}
			} catch (Exception ex) {
				ErrorLog.logError(TAG, "Create guide point error.", ex);
				// A failed read closes the reader and caches nothing.
				reader.close();
				return null;
			}

			cache.put(result, holder2);
		} finally {
			lock.unlock();
		}

		return Collections.unmodifiableList(list);
	}

	@Override
	public final void prepare() {
		final List<RouteResultStore> result = routes;
		final List<RouteResultStore> routes;
		if (refs.size() == 0) {
			ErrorLog.log(TAG, "already destroyed");
			routes = null;
		} else {
			routes = Collections.unmodifiableList(result);
		}

		if (routes != null) {
			for (final RouteResultStore route: routes) {
				final NTNvGuidanceResult guidanceResult = route.guidanceResult;
				if (guidanceResult != null) {
					getGuidePoints(guidanceResult);
				}
			}
		}
	}

	public final void addRoute(RouteResultStore route) {

		// The first added route that is not follow-road and whose transport code is not 128 tries
		// to become the selected one. selectIdentifier ignores its identifier unless summaries
		// list it.
		if (searchIdentifier == null && !route.isFollowRoad() && route.getTransport() != 128) {
			final NTRouteSummary routeSummary = route.getRouteSummary();
			selectIdentifier(routeSummary != null ? routeSummary.getIdentifier() : null);
		}
		routes.add(route);
	}

	/**
	 * Collects each summary's identifier and then its same-route identifiers, dropping duplicates
	 * and keeping first-seen order. Example: summary A with aliases B and C, then summary B with
	 * alias A, gives A, B, C.
	 */
	public final List<RouteSearchIdentifier> getRouteIdentifiers() {
		if (refs.size() == 0) {
			ErrorLog.log(TAG, "already destroyed");
			return null;
		} else {
			final ArrayList output = new ArrayList();

			for (final NTRouteSummary summary: summaries) {
				final RouteSearchIdentifier identifier = summary.getIdentifier();
				if (!output.contains(identifier)) {
					output.add(identifier);
				}

				final List<RouteSearchIdentifier> sameRouteIdentifierList = summary.getSameRouteSearchIdentifierList();
				for (final RouteSearchIdentifier sameRouteSearchIdentifier: sameRouteIdentifierList) {
					if (!output.contains(sameRouteSearchIdentifier)) {
						output.add(sameRouteSearchIdentifier);
					}
				}
			}

			return Collections.unmodifiableList(output);
		}
	}

	/**
	 * Matches a summary by its own identifier or any same-route alias; the first match in list
	 * order wins.
	 */
	public final NTRouteSummary findRouteSummary(RouteSearchIdentifier identifier) {

		if (refs.size() == 0) {
			ErrorLog.log(TAG, "already destroyed");
			return null;
		}

		for (final NTRouteSummary summary: summaries) {
			if (summary.getIdentifier().equals(identifier) ||
					summary.getSameRouteSearchIdentifierList().contains(identifier)) {
				return summary;
			}
		}

		return null;
	}

	/**
	 * Maps an identifier or alias to its summary's main identifier and returns the route with that
	 * summary. If no summary matches, it returns the first route without a summary identifier. A
	 * matched summary with no route returns null, with no fallback.
	 */
	public final RouteResultStore findRoute(RouteSearchIdentifier identifier) {

		if (refs.size() == 0) {
			ErrorLog.log(TAG, "already destroyed");
			return null;
		}

		for (final NTRouteSummary summary: summaries) {
			final RouteSearchIdentifier thisIdentifier = summary.getIdentifier();

			if (thisIdentifier.equals(identifier)) {
				return getRouteWithSummaryId(thisIdentifier);
			} else {
				final List<RouteSearchIdentifier> sameRouteIdentifierList = summary.getSameRouteSearchIdentifierList();
				if (sameRouteIdentifierList.contains(identifier)) {
					return getRouteWithSummaryId(thisIdentifier);
				}
			}
		}

		for (final RouteResultStore route: routes) {
			final NTRouteSummary summary = route.getRouteSummary();
			final RouteSearchIdentifier routeIdentifier = summary != null ? summary.getIdentifier() : null;
			if (routeIdentifier == null) {
				return route;
			}
		}

		return null;
	}

	/**
	 * equals is called on summaryIdentifier, so routes without a summary never match.
	 */
	private RouteResultStore getRouteWithSummaryId(RouteSearchIdentifier summaryIdentifier) {
		for (final RouteResultStore route: routes) {
			final NTRouteSummary summary = route.getRouteSummary();
			final RouteSearchIdentifier thisIdentifier = summary != null ? summary.getIdentifier() : null;
			if (summaryIdentifier.equals(thisIdentifier)) {
				return route;
			}
		}
		return null;
	}

	public final boolean hasRoute() {
		// Looks up the route for the currently selected identifier.
		final RouteResultStore route = findRoute(searchIdentifier);
		// A route counts only when both guidanceResult and routeResult are set.
		return route != null && route.guidanceResult != null && route.routeResult != null;
	}

	public final void retain(Object owner) {
		refs.add(owner);
	}

	/**
	 * Example: refs holds the session and A; destroy() leaves A and returns; release(A) empties
	 * refs, and destroy then frees everything.
	 */
	public final void release(Object owner) {
		final int n = refs.remove(owner);
		if (n == 0) {
			destroy();
		}
	}

	@Override
	public final void destroy() {
		final int n = refs.remove(this);
		// Stops if owners remain or the session was already destroyed; compareAndSet lets only one
		// caller through.
		if (n != 0 || !destroyed.compareAndSet(false, true)) {
			return;
		}

		final ErrorLog log = ErrorLog.INSTANCE;

		final ConcurrentHashMap<NTNvGuidanceResult, GuidePointHolder> cache = guideCache;

		// ConcurrentHashMap allows removing entries while iterating. Reader close errors are
		// swallowed so that every entry is still cleared.
		for (final Map.Entry<NTNvGuidanceResult, GuidePointHolder> entry: cache.entrySet()) {
			final GuidePointHolder holder = entry.getValue();
			if (holder != null) {
				try {
					holder.reader.close();
				} catch (Exception e) {}
				holder.guidePoints.clear();
			}
			cache.remove(entry.getKey());
		}

		final Iterator<RouteResultStore> i = routes.iterator();
		while (i.hasNext()) {
			final RouteResultStore route = i.next();
			// Each route is released before it leaves the list.
			route.release();
			i.remove();
		}

		summaries.clear();
		searchIdentifier = null;
	}

	/** The identifier of the route chosen in this session (the one [selectIdentifier] set). */
	public final RouteSearchIdentifier getSelectedIdentifier() {
		return searchIdentifier;
	}

	/**
	 * Whether this route may be searched again while it is guided. The car app turns it off for the
	 * route it guides and for each rerouted one.
	 */
	public volatile boolean rerouteEnabled = true;

	public final void setRerouteEnabled(boolean enabled) {
		rerouteEnabled = enabled;
	}

	/**
	 * Accepts only identifiers listed by getRouteIdentifiers. An unknown identifier, or any call
	 * after destroy, leaves the selection unchanged.
	 */
	public final void selectIdentifier(RouteSearchIdentifier identifier) {
		final List<RouteSearchIdentifier> allIdentifiers = getRouteIdentifiers();
		if (allIdentifiers != null && allIdentifiers.contains(identifier)) {
			this.searchIdentifier = identifier;
			identifier.getPriority();
			final ErrorLog log = ErrorLog.INSTANCE;
		}
	}

	/**
	 * Null when no route matches or the route has no guidance result.
	 */
	public final List<GuidePoint> getGuidePointsFor(RouteSearchIdentifier identifier) {
		RouteResultStore routeReslt = findRoute(identifier);
		final NTNvGuidanceResult guidanceResult = routeReslt != null ? routeReslt.guidanceResult : null;
		return guidanceResult == null ? null : getGuidePoints(guidanceResult);
	}

	@Override
	public final void finalize() throws Throwable {
		try {
			final LockedList refs = this.refs;
			refs.remove(this);
			final int routeCount = routes.size();
			if (routeCount != 0) {
				ErrorLog.log(TAG, "There is a memory leak. destroy lock objects: " + refs.items);
			}
		} finally {
			super.finalize();
		}
	}

	/**
	 * Keeps the open reader next to the points read from it, so destroy can close it.
	 */
	public static final class GuidePointHolder {
		public final NTNvGuidePointReader reader;
		public final ArrayList<GuidePoint> guidePoints;

		public GuidePointHolder(NTNvGuidePointReader reader) {
			this.guidePoints = new ArrayList();
			this.reader = reader;
		}
	}

	/**
	 * Owner list behind a read-write lock: size takes the read lock, while add and remove take the
	 * write lock.
	 */
	public static final class LockedList {

		public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

		public final ArrayList items = new ArrayList();

		public final int size() {
			final ReentrantReadWriteLock lock = this.lock;
			lock.readLock().lock();

			try {
				return items.size();
			} finally {
				lock.readLock().unlock();
			}
		}

		public final void add(Object item) {
			final ArrayList list = this.items;
			final ReentrantReadWriteLock lock = this.lock;
			lock.writeLock().lock();
			try {
				list.add(item);
				final int n = list.size();
			} finally {
				lock.writeLock().unlock();
			}
		}

		/**
		 * Returns the size after removal. Removing an absent item returns the unchanged count, and
		 * each call removes at most one equal entry.
		 */
		public final int remove(Object item) {
			final ArrayList list = this.items;
			final ReentrantReadWriteLock lock = this.lock;
			lock.writeLock().lock();

			try {
				list.remove(item);
				return list.size();
			} finally {
				lock.writeLock().unlock();
			}
		}
	}
}
