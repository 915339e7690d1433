/*
 * A final FeatureCourseSwitchFunction1 subclass that adds no members or behavior.
 */
package app.collections.hash;

public final class SetIterator extends FeatureCourseSwitchFunction1 {
}
