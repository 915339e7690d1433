/*
 * Reads the session token Bundle, gives it this class's loader so its "a" entry can be unparceled,
 * and returns that entry's c field.
 */
package media.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class MediaSessionTokens {
    public static RouteThresholds readSessionToken(Bundle data) {
        try {
            Bundle token = data.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (token != null) {
                token.setClassLoader(MediaSessionTokens.class.getClassLoader());
                Parcelable parcel = token.getParcelable("a");
                if (parcel instanceof ParcelImpl) {
                    return ((ParcelImpl) parcel).c;
                } else {
                    throw new IllegalArgumentException("Invalid parcel");
                }
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        }
    }
}
