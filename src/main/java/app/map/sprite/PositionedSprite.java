/*
 * Fixed snapshot of a decoration annotation for the sprite layer. It holds a geographic location
 * built from the decoration's lat/lon and a vector copied from the annotation's screen position,
 * both computed once at construction.
 */
package app.map.sprite;

import android.graphics.Point;

import app.mapannotation.DecorationAnnotation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

public final class PositionedSprite {
    public final NTVector2 vector;
    public final NTGeoLocation geoLocation;
    public final DecorationAnnotation item;

    public PositionedSprite(DecorationAnnotation item) {
        this.item = item;
        this.geoLocation = new NTGeoLocation(
                item.decoration.getLat(),
                item.decoration.getLon());
        Point position = item.position;
        this.vector = new NTVector2(position.x, position.y);
    }
}
