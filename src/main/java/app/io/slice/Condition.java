/*
 * Predicate with no arguments; implementations decide what check returns.
 */
package app.io.slice;

public interface Condition {
    boolean check();
}
