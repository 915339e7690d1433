package scalebar;

import app.mapicon.Texture;
import app.util4.ScaleUnit;

/**
 * A container for a ScaleUnit and its Texture representation.
 */
public final class ScaleLabel {
    public final ScaleUnit scale;

    /**
     * Null until updateBitmaps or onDraw builds it from the scale text.
     */
    public Texture image;

    public ScaleLabel(ScaleUnit scale) {
        this.scale = scale;
    }
}
