/*
 * Runs a route simulator over one route result and lets callers start, stop, pause, resume, skip
 * ahead and set a target speed, each under one fair reentrant lock, mostly through
 * LockedRunner.runLocked. Because the lock is reentrant, start can call stop while already holding
 * it. Dynamic-setting changes reach updateSettings, which restarts a running simulator at speeds
 * scaled by speedFactor. Route matches are posted to the dispatcher in listener while guidance is
 * on.
 */
package app.carlocation;

import app.navi.action.MatchResultUpdateAction;
import app.navi.guidance2.RouteSimulator;
import com.sysazo.components.navi.navigation.NTNvRouteSimulation2;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.RouteController;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import logging.ErrorLog;
import settings.RefreshRateSetting;
import concurrent.HandlerProvider;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class SimulationController extends SimulationControllerBase implements RouteController.RouteMatchListener {

	public static final int INVALID_ID;
	static {
		ErrorLog.tagOf(SimulationControllerBase.class);
		INVALID_ID = 0;
	}

	public final LockedRunner lock = new LockedRunner();
	public RouteSimulator simulation;
	/**
	 * Multiplies the setting ranges in applySettings; start replaces this default with the starter
	 * setting's distance.
	 */
	public int speedFactor = 1000;

	@Override
	public void onRouteMatch(NTPositioningResult raw, NTRouteMatchResult result) {
		// Read once into a local so the check and the use see the same handle even if reset clears
		// the field meanwhile.
		final SessionDispatcherHandle i = listener;
		if (i != null) {
			final LibraServiceBase dispatcher = i.dispatcher;
			try {
				// Posted only while the navigation handler reports guiding; otherwise the match is
				// dropped, as it is on LibraServiceInvalidException.
				if (dispatcher.getContext().getNavigationHandler().guiding) {
					dispatcher.post(new MatchResultUpdateAction(raw, result));
				}
			} catch (LibraServiceInvalidException e) {
				return;
			}
		}
	}

	@Override
	public void reset() {
		listener = null;
		stop();
	}

	@Override
	public void updateSettings(RefreshRateSetting stateWrapper) {
		// applySettings takes no lock itself; start calls it with the lock already held.
		final ReentrantLock lock = this.lock.lock;
		lock.lock();
		try {
			applySettings(this, stateWrapper);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Tears down a running simulator's looper and queued step messages, sets both engine speeds
	 * from the new ranges unless the simulator is stopped, then restarts it with its earlier
	 * paused flag; with no simulator nothing happens.
	 */
	public static void applySettings(SimulationController controller, RefreshRateSetting newSetting) {
		if (controller.simulation != null) {
			final boolean simValid = controller.simulation.isRunning();
			final boolean paused = controller.simulation.paused;
			// 一旦停止する
			if (simValid) {
				controller.simulation.paused = false;
				if (controller.simulation.looper != null) {
					controller.simulation.looper.quitSafely();
					controller.simulation.looper = null;
				}
				if (controller.simulation.handler != null) {
					controller.simulation.handler.removeMessages(1);
					controller.simulation.handler = null;
				}
			}
			// 通常速度
			int ordinarySpeed = newSetting.minRange * controller.speedFactor / 3600;
			// エキスプレス速度
			int expressSpeed = newSetting.maxRange * controller.speedFactor / 3600;
			// エンジンにコピー
			final NTNvRouteSimulation2 engine = controller.simulation.simulation;
			// Both speeds are int math, multiplied before dividing: minRange 40 with speedFactor
			// 1000 gives 40000 / 3600 = 11, the fraction dropped.
			if (!controller.simulation.stopped) {
				engine.setOrdinarySpeed(ordinarySpeed);
				engine.setExpressSpeed(expressSpeed);
			}
			// 再開
			if (simValid) {
				// Set again before start is called, so start sees the earlier paused flag.
				if (paused) {
					controller.simulation.paused = true;
				}
				controller.simulation.start();
			}
		}
	}

	@Override
	public boolean isActive() {
		final ReentrantLock lock = this.lock.lock;
		lock.lock();
		try {
			return simulation != null && simulation.isRunning();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public boolean isPaused() {
		final ReentrantLock lock = this.lock.lock;
		lock.lock();
		try {
			return simulation != null && simulation.isRunning() && simulation.paused;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public boolean setTargetSpeed(int speedKMPerHour) {
		final LockedTask<Boolean> task = new LockedTask<Boolean>() {
			@Override
			public Boolean invoke() {
				if (simulation == null) {
					return false;
				}
				if (!simulation.isRunning()) {
					return false;
				}
				// A running simulator gives true even when the speed isn't stored, which happens
				// when it is stopped or at the goal.
				if (!simulation.stopped) {
					if (simulation.isRunning()) {
						if (!simulation.simulation.isGoal()) {
							simulation.pendingDistance = speedKMPerHour;
						}
					}
				}
				return true;
			}
		};
		return lock.runLocked(task);
	}

	@Override
	public boolean pause() {
		final LockedTask<Boolean> task = new LockedTask<Boolean>() {
			@Override
			public Boolean invoke() {
				if (simulation == null) {
					return false;
				}
				if (!simulation.isRunning()) {
					return false;
				}
				// True only on a real change, so a second pause gives false.
				if (simulation.paused) {
					return false;
				}
				simulation.paused = true;
				return true;
			}
		};
		return lock.runLocked(task);
	}

	@Override
	public boolean resume() {
		final LockedTask<Boolean> task = new LockedTask<Boolean>() {
			@Override
			public Boolean invoke() {
				if (simulation == null) {
					return false;
				}
				if (!simulation.isRunning()) {
					return false;
				}
				if (!simulation.paused) {
					return false;
				}
				simulation.paused = false;
				return true;
			}
		};
		return lock.runLocked(task);
	}

	@Override
	public boolean resume(final int skipMillis) {
		final LockedTask<Boolean> task = new LockedTask<Boolean>() {
			@Override
			public Boolean invoke() {
				if (simulation == null) {
					return false;
				}
				if (!simulation.isRunning() || simulation.stopped) {
					return false;
				}
				// Captured so the posted step acts on this simulator even if start or stop
				// replaces the field before the step runs.
				final RouteSimulator current = simulation;
				current.paused = false;
				// The step runs on the simulation's own thread, like its timed steps.
				current.handler.post(new Runnable() {
					@Override
					public void run() {
						current.dispatchResult(current.simulation.forwardPosition(skipMillis));
					}
				});
				return true;
			}
		};
		return lock.runLocked(task);
	}

	@Override
	public boolean start(final RouteResultStore snapshot, final int segmentIdx, final NTRoutePosition seekPoint) {
		final LockedTask<Boolean> task = new LockedTask<Boolean>() {
			@Override
			public Boolean invoke() {
				Objects.toString(snapshot);
				Objects.toString(seekPoint);
				// 現在のシミュレーションを破棄
				stop();
				// The stop() above discards any current simulator before this one is built.
				final RouteSimulator simulation = new RouteSimulator(snapshot);
				if (!simulation.stopped) {
					simulation.locationListener = SimulationController.this;
					simulation.resultHandler = HandlerProvider.createHandler();
				}
				SimulationController.this.simulation = simulation;
				// Without a seek point the simulator starts at the start position of segment
				// segmentIdx; either way it starts unpaused.
				if (seekPoint == null) {
					simulation.pendingPosition = snapshot.routeResult.getFloorInfo(segmentIdx).getStartRoutePosition();
					simulation.paused = false;
				} else {
					simulation.pendingPosition = seekPoint;
					simulation.paused = false;
				}
				// A setting staged by setStarterSetting takes effect only here, at start.
				if (pendingSetting != null) {
					starterSetting = pendingSetting;
					pendingSetting = null;
				}
				speedFactor = starterSetting.distance;
				// Only distances of 100 or more set the step interval; a distance of 50 would
				// still scale speeds by 50 but leave the interval as it was.
				if (speedFactor >= 100) {
					simulation.intervalMillis = speedFactor;
				}
				applySettings(SimulationController.this, (RefreshRateSetting) getDynamicSetting());
				SimulationController.this.simulation.start();
				return true;
			}
		};
		return lock.runLocked(task);
	}

	@Override
	public boolean stop() {
		final LockedTask<Boolean> task = new LockedTask<Boolean>() {
			@Override
			public Boolean invoke() {
				// A simulator that exists but isn't running stays in the field, and false is
				// returned.
				if (simulation == null) {
					return false;
				}
				if (!simulation.isRunning()) {
					return false;
				}
				if (!simulation.stopped) {
					simulation.stopped = true;
					simulation.paused = false;
					if (simulation.looper != null) {
						simulation.looper.quitSafely();
						simulation.looper = null;
					}
					if (simulation.handler != null) {
						simulation.handler.removeMessages(1);
						simulation.handler = null;
					}
					simulation.simulation.destroy();
				}
				simulation = null;
				return true;
			}
		};
		return lock.runLocked(task);
	}

	public interface LockedTask<T> {

		T invoke();
	}

	public static final class LockedRunner {

		/**
		 * Fair, so waiting threads get the lock in arrival order.
		 */
		public final ReentrantLock lock = new ReentrantLock(true);

		public final <T> T runLocked(LockedTask<T> task) {
			ReentrantLock lock = this.lock;
			lock.lock();
			try {
				return task.invoke();
			} finally {
				lock.unlock();
			}
		}
	}

}
