/*
 * Wraps one LibraServiceBase in a final field; SimulationController posts match actions through
 * it.
 */
package app.carlocation;

public final class SessionDispatcherHandle {

	public final LibraServiceBase dispatcher;

	public SessionDispatcherHandle(LibraServiceBase dispatcher) {
		this.dispatcher = dispatcher;
	}

}
