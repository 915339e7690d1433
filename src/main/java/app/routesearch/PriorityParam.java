/*
 * Serializable base for route search priority settings: gives the priority codes and a copy.
 */
package app.routesearch;

import java.io.Serializable;
import java.util.List;

public abstract class PriorityParam implements Serializable {

	public PriorityParam() {}

	abstract public List<Integer> getPriorities();

	abstract public PriorityParam copy();

	public PriorityParam(int unused) {}
}
