/*
 * Adds no members of its own; a bike screen component is simply an Invalidator.
 */
package app.auto.spots;

import app.auto.Invalidator;

public interface BikeScreenComponent extends Invalidator {
}
