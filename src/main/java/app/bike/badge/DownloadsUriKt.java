/*
 * Returns the content URI of the Downloads collection on the primary external storage volume.
 */
package app.bike.badge;

import android.net.Uri;
import android.provider.MediaStore;

public final class DownloadsUriKt {

    public static Uri getDownloadsUri() {
        return MediaStore.Downloads.getContentUri("external_primary");
    }
}
