/*
 * Holds an ordered list of one to three car route search priority codes and can copy itself.
 */
package app.routesearch;

import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarPriorityListParam extends PriorityParam {

	public final ArrayList priorities = new ArrayList();

	@Override
	public final List<Integer> getPriorities() {
		// Read-only view: later changes to priorities show through it.
		return Collections.unmodifiableList(priorities);
	}

	public CarPriorityListParam(ArrayList priorities) {
		this.priorities.addAll(priorities);
	}

	/**
	 * Returns null for fewer than one or more than three codes, or as soon as a code's priority is
	 * not offline-searchable. Example: of(a, b, c, d) returns null before any lookup.
	 */
	public static CarPriorityListParam of(int... arr) {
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

		return new CarPriorityListParam(priorities);
	}

	/**
	 * The copy gets its own list, so changing one object's list leaves the other unchanged.
	 */
	public CarPriorityListParam(CarPriorityListParam param) {
		super(0);
		priorities.addAll(param.priorities);
	}

	@Override
	public PriorityParam copy() {
		return new CarPriorityListParam(this);
	}
}
