/*
 * Holds a folder id and a folder name for a navigation action and packs them into a Bundle as
 * strings. The constructor puts both keys into the map even when a value is null. As a result,
 * getArguments writes both strings and the presence checks in equals only differ once the public
 * map is edited. hashCode combines the two values and then a fixed constant.
 */
package app.lanrazo.folder;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Directions for the toLanraZo action. Unlike SpotFolderArgs, the constructor accepts null for
 * either value.
 */
public final class ToLanraZoArgs implements NavDirections {

    /**
     * Assigned once in the constructor. It is public, so entries can be added or removed
     * afterwards, and every method reads the current contents.
     */
    public final HashMap values;

    public ToLanraZoArgs(String folderId, String folderName) {
        this.values = new HashMap();
        // Both keys are put unconditionally, so containsKey is true for each until someone removes
        // one.
        values.put("folderId", folderId);
        values.put("folderName", folderName);
    }

    public final String getFolderId() {
        return (String) values.get("folderId");
    }

    public final String getFolderName() {
        return (String) values.get("folderName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            ToLanraZoArgs that = (ToLanraZoArgs) object;
            // Presence is compared before value, so a removed key is not equal to a key mapped to
            // null.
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
        // With both values null, the first two steps give 31 * (31 * 1 + 0) + 0 = 961, and the
        // constant is then added as 31 * 961 + constant.
        result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
        result = 31 * result + (getFolderName() != null ? getFolderName().hashCode() : 0);
        result = 31 * result + 2131363768;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toLanraZo;
    }

    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Guarded by containsKey, so a key removed from the map is left out of the Bundle rather
        // than written as null.
        if (values.containsKey("folderId")) {
            String folderId = (String) values.get("folderId");
            __outBundle.putString("folderId", folderId);
        }

        if (values.containsKey("folderName")) {
            String folderName = (String) values.get("folderName");
            __outBundle.putString("folderName", folderName);
        }

        return __outBundle;
    }

    public String toString() {
        return "ToLanraZo(actionId=" + 2131363768 + "){folderId=" + getFolderId() + ", folderName=" + getFolderName() + "}";
    }
}
