/*
 * Interface that adds no members to LongLabelFormatter.
 */
package app.map.layer;

public interface LayerListener extends LongLabelFormatter {
}
