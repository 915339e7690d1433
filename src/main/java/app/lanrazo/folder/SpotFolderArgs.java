/*
 * Reads the two required string arguments, folderId and folderName, out of a Bundle into a map and
 * exposes them through typed getters. fromBundle checks the keys in order and throws
 * IllegalArgumentException on the first one that is absent or mapped to null, so an instance it
 * returns holds both keys with non-null values. equals, hashCode and toString are all derived from
 * those same two map entries.
 */
package app.lanrazo.folder;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SpotFolderArgs implements NavArgs {

    /**
     * Keyed by argument name. It is public and mutable, so the getters return whatever the map
     * holds at call time, not what fromBundle stored.
     */
    public final HashMap values = new HashMap();

    public static SpotFolderArgs fromBundle(Bundle bundle) {
        SpotFolderArgs fenvaDexLanraZoFragmentArgs = new SpotFolderArgs();
        // folderId is checked before folderName, so when both are missing the message names
        // folderId. A key that is present but holds null fails with a different message.
        if (!bundle.containsKey("folderId")) {
            throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
        } else {
            String folderId = bundle.getString("folderId");
            if (folderId == null) {
                throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
            } else {
                // Stored before folderName is checked; if that check throws, the partly filled
                // instance is dropped along with the exception.
                fenvaDexLanraZoFragmentArgs.values.put("folderId", folderId);
                if (!bundle.containsKey("folderName")) {
                    throw new IllegalArgumentException("Required argument \"folderName\" is missing and does not have an android:defaultValue");
                } else {
                    String folderName = bundle.getString("folderName");
                    if (folderName == null) {
                        throw new IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.");
                    } else {
                        fenvaDexLanraZoFragmentArgs.values.put("folderName", folderName);
                        return fenvaDexLanraZoFragmentArgs;
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final String getFolderId() {
        // Returns null if the key is absent, and the cast throws ClassCastException if a
        // non-String was put under it.
        return (String) values.get("folderId");
    }

    @SuppressWarnings("unchecked")
    public final String getFolderName() {
        return (String) values.get("folderName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            SpotFolderArgs that = (SpotFolderArgs) object;
            // Key presence is compared before the values, so a missing key and a key mapped to
            // null count as different.
            if (values.containsKey("folderId") != that.values.containsKey("folderId")) {
                return false;
            } else if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
                return false;
            } else if (values.containsKey("folderName") != that.values.containsKey("folderName")) {
                return false;
            } else {
                return getFolderName() != null ? getFolderName().equals(that.getFolderName()) : that.getFolderName() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value adds 0. With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        // Absent and null-mapped keys therefore hash alike, which still agrees with equals.
        result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
        result = 31 * result + (getFolderName() != null ? getFolderName().hashCode() : 0);
        return result;
    }

    public String toString() {
        // A null value prints as the word null.
        return "FenvaDexLanraZoFragmentArgs{folderId=" + getFolderId() + ", folderName=" + getFolderName() + "}";
    }
}
