/*
 * Overlay whose image is decoded from the Android resource in resourceId. Set resourceId before
 * the first draw, because the texture is built once and then reused.
 */
package app.map.overlay3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysazo.components.common.location.NTGeoLocation;

public final class ResourceOverlay extends BitmapOverlay {

    public int resourceId;

    public ResourceOverlay(Context context, NTGeoLocation location) {
        super(context, location);
    }

    @Override
    public Bitmap createBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }
}
