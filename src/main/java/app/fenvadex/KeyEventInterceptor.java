/*
 * Contract with a single boolean query, isKeyConsumed, for implementers.
 */
package app.fenvadex;

public interface KeyEventInterceptor {

    boolean isKeyConsumed();
}
