/*
 * A final StrokeStyle subclass whose constructor passes 0.0F to the superclass.
 */
package app.map.stroke;

public final class FallbackRoadLayer extends StrokeStyle {

    protected FallbackRoadLayer() {
        super(0.0F);
    }
}
