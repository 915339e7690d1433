/*
 * Orders ScaleLabels by meters, largest first, so the overlay's scans meet longer scales before
 * shorter ones; equal meters compare as 0.
 */
package scalebar;

import java.util.Comparator;

/**
 * A scale ScaleUnit comparator.
 *
 */
public final class ScaleComparator implements Comparator {

    /*
     * @see Comparator#compare(Object, Object)
     */
    @Override
    public final int compare(Object lhs, Object rhs) {
        ScaleLabel left = (ScaleLabel) lhs;
        ScaleLabel right = (ScaleLabel) rhs;

        double leftValue = left.scale.getMeters();
        double rightValue = right.scale.getMeters();

        if (leftValue > rightValue) {
            return -1;
        } else if (leftValue < rightValue) {
            return 1;
        }
        return 0;
    }

}
