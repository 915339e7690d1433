/*
 * Converts between mesh codes and tile keys. getMeshScale infers a scale from a code's length
 * under the given MeshFormat. buildKeys and addKeys cut each code down to the prefix length for a
 * scale and drop codes that are empty, too short or already present, so the keys stay in
 * first-seen order.
 */
package app.bike.map;

import android.text.TextUtils;

import com.sysazo.components.map3.render.ndk.NTNvMesh;

import java.util.ArrayList;

import map.traffic.MeshFormat;

public final class TileKeys {
    /**
     * Scale by format ordinal: ordinal 0 defers to NTNvMesh.getScale; ordinal 1 maps lengths 8 and
     * 10 to 2 and 3; ordinal 2 maps lengths 6 and 8 to 2 and 3; any other ordinal, length, or an
     * empty or null code gives 0.
     */
    public static int getMeshScale(String meshCode, MeshFormat meshFormat) {
        int ordinal = meshFormat.ordinal();
        int scale = 0;
        if (ordinal == 0) {
            return NTNvMesh.getScale(meshCode);
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                return 0;
            }
            if (!TextUtils.isEmpty(meshCode)) {
                int length = meshCode.length();
                if (length == 6) {
                    scale = 2;
                } else if (length == 8) {
                    scale = 3;
                }
            }
            return scale;
        }
        if (!TextUtils.isEmpty(meshCode)) {
            int length = meshCode.length();
            if (length == 8) {
                scale = 2;
            } else if (length == 10) {
                scale = 3;
            }
        }
        return scale;
    }

    public static ArrayList<String> buildKeys(int scale, String[] meshCodes) {
        ArrayList<String> keys = new ArrayList<>();
        // Scales outside 0 to 4 return an empty list without reading meshCodes.
        if (scale >= 0 && 4 >= scale) {
            addKeys(meshCodes, scale, keys);
        }
        return keys;
    }

    /**
     * Prefix length per scale: 0 or 1 take 6 characters, 2 takes 8, and 3 or 4 take 10. For scale
     * 2, "1234567890" becomes "12345678", and a 7-character code is skipped.
     */
    public static void addKeys(String[] meshCodes, int scale, ArrayList<String> keys) {
        for (String meshCode : meshCodes) {
            String key = null;
            if (!TextUtils.isEmpty(meshCode)) {
                if (scale == 0 || scale == 1) {
                    if (meshCode.length() >= 6) {
                        key = meshCode.substring(0, 6);
                    }
                } else if (scale == 2) {
                    if (meshCode.length() >= 8) {
                        key = meshCode.substring(0, 8);
                    }
                } else if ((scale == 3 || scale == 4) && meshCode.length() >= 10) {
                    key = meshCode.substring(0, 10);
                }
                // Keys are appended to the caller's list, so entries already in it also block
                // duplicates.
                if (!TextUtils.isEmpty(key) && !keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
    }
}
