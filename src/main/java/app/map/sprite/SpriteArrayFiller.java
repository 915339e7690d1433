/*
 * Worker that fills one slice [startIndex, endIndex) of the shared per-sprite arrays that
 * SpriteLayer hands to its sprite batch builder. It writes the screen position, the
 * getLongitudeMillSec/getLatitudeMillSec values, the angle and the scale. Several fillers run at
 * once on disjoint slices of the same arrays. Each one counts the shared latch down once when its
 * slice is done, which lets SpriteLayer wait for all of them before reading.
 */
package app.map.sprite;

import android.graphics.PointF;

import app.mapannotation.DecorationAnnotation;
import app.mapicon.ConcatTexture2D;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class SpriteArrayFiller implements Runnable {
    public final CountDownLatch latch;

    /**
     * Output arrays are indexed like items; this filler writes only the indices of its own slice.
     */
    public final int[] lngMillSec;
    public final int[] latMillSec;

    /**
     * The map direction, added to each decoration's angle before the sign flip.
     */
    public final float rotationOffset;

    public final int[] screenX;
    public final int[] screenY;

    public final ConcatTexture2D texture;

    public final int startIndex;
    public final int endIndex;

    /**
     * A raw List; each element must be a PositionedSprite, or the cast in run throws
     * ClassCastException.
     */
    public final List items;
    public final float[] angles;
    public final float[] scales;
    public final SpriteLayer layer;

    public SpriteArrayFiller(SpriteLayer layer, int startIndex, int endIndex, List items, float rotationOffset,
                             int[] screenX, int[] screenY, int[] lngMillSec, int[] latMillSec, float[] angles,
                             float[] scales, ConcatTexture2D texture, CountDownLatch latch) {
        this.layer = layer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.rotationOffset = rotationOffset;
        this.screenX = screenX;
        this.screenY = screenY;
        this.lngMillSec = lngMillSec;
        this.latMillSec = latMillSec;
        this.angles = angles;
        this.scales = scales;
        this.texture = texture;
        this.latch = latch;
    }

    @Override
    public void run() {
        for (int i = startIndex; i < endIndex; i++) {
            PositionedSprite sprite = (PositionedSprite) items.get(i);
            DecorationAnnotation ann = sprite.item;
            NTGeoLocation geoLocation = sprite.geoLocation;

            float angle = ann.decoration.getAngle() + rotationOffset;
            PointF position = sprite.vector;
            screenX[i] = (int) position.x;
            screenY[i] = (int) position.y;

            lngMillSec[i] = geoLocation.getLongitudeMillSec();
            latMillSec[i] = geoLocation.getLatitudeMillSec();
            // The sum is negated: a decoration angle of 30 with a map direction of 90 stores -120.
            angle = -angle;
            angles[i] = angle;

            float scale;
            // The display density from the layer's context multiplies the result, so the same
            // annotation gets a larger scale on a denser screen.
            scale = (ann.width / texture.getWidth()
                    * ann.height
                    * layer.context.getResources().getDisplayMetrics().density)
                    / (ann.width / 22.0F);

            scales[i] = scale;
        }
        // Runs once per filler, after its whole slice is written, so a waiter released by the
        // latch sees every slot of this slice filled.
        latch.countDown();
    }
}
