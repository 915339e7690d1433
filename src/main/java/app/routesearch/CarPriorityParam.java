/*
 * Keeps one to three car route search priority codes in order and produces independent copies.
 */
package app.routesearch;

import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarPriorityParam extends PriorityParam {

	public final ArrayList priorities = new ArrayList();

	@Override
	public final List<Integer> getPriorities() {
		// Read-only view backed by priorities, so later changes show through.
		return Collections.unmodifiableList(priorities);
	}

	public CarPriorityParam(ArrayList priorities) {
		this.priorities.addAll(priorities);
	}

	/**
	 * Null when the count is outside 1 to 3 or any code's priority cannot be searched offline.
	 * Codes are kept in the order given.
	 */
	public static CarPriorityParam of(int... arr) {
		if (arr.length < 1 || arr.length > 3) {
			return null;
		}

		final ArrayList priorities = new ArrayList();
		final int length = arr.length;
		for (int i = 0; i < length; i++) {
			final int priority = arr[i];
			NTCarRouteSearchPriority name = NTCarRouteSearchPriority.getName(priority);
			if (!name.isOfflineSearchable()) {
				return null;
			}
			priorities.add(Integer.valueOf(priority));
		}

		return new CarPriorityParam(priorities);
	}

	/**
	 * Copies the codes into this object's own list, so the two can change independently.
	 */
	public CarPriorityParam(CarPriorityParam param) {
		super(0);
		priorities.addAll(param.priorities);
	}

	@Override
	public PriorityParam copy() {
		return new CarPriorityParam(this);
	}
}
