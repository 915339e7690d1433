package app.pelreza;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.bosch.myspin.serversdk.resource.ResourceLoader;
import com.bosch.myspin.serversdk.utils.Logger;

import java.util.HashMap;

/**
 * Loads bitmaps from native resources and caches them by resource id.
 */
public abstract class BitmapCache extends ResourceLoader
{
    /**
     * Map containing all used bitmap resources. The key is the resource id, value the bitmap object.
     */
    public static final HashMap bitmapCache = new HashMap<>();

    /**
     * Loads a bitmap from the resource.
     * @param displayMetrics display metrics to use
     * @param resourceId resource id to load
     * @return Bitmap or <tt>null</tt>, if the resource could not be loaded (e.g. no JNI part is loaded)
     */
    public static Bitmap loadBitmap(DisplayMetrics displayMetrics, int resourceId) {
        Bitmap bitmap = null;
        try
        {
            // Whatever loadBitmapJNI returns, null included, is stored, so it is not loaded again.
            // If it throws UnsatisfiedLinkError, nothing is stored and the next call retries.
            if (!bitmapCache.containsKey(resourceId)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inScaled off, the bitmap keeps its decoded pixel size and is not scaled to
                // inTargetDensity.
                options.inScaled = false;
                options.inTargetDensity = displayMetrics.densityDpi;
                bitmap = loadBitmapJNI(resourceId, options);
                bitmapCache.put(resourceId, bitmap);
            }
            bitmap = (Bitmap) bitmapCache.get(resourceId);
        }
        catch (UnsatisfiedLinkError e)
        {
            // The load error is logged only on a Dalvik VM. Elsewhere null is returned silently.
            if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
                String msg = "BitmapId/loadBitmap cannot load bitmap: " + resourceId;
                Logger.error(Logger.LogCategory.UI, msg, e);
            }
        }

        return bitmap;
    }
}
