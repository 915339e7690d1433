package app.bike.map;

import android.text.TextUtils;

import com.sysazo.components.map3.render.ndk.NTNvMesh;

import java.util.ArrayList;

import map.traffic.MeshFormat;

public final class TileKeys {
    /**
     * Ordinal 0 defers to NTNvMesh. Format 1 maps length 8 to 2 and length 10 to 3. Format 2 maps
     * length 6 to 2 and length 8 to 3. Other lengths, empty keys and other formats give 0.
     */
    public static int getMeshScale(String str, MeshFormat meshFormat) {
        int ordinal = meshFormat.ordinal();
        int i = 0;
        if (ordinal == 0) {
            return NTNvMesh.getScale(str);
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                return 0;
            }
            if (!TextUtils.isEmpty(str)) {
                int length = str.length();
                if (length == 6) {
                    i = 2;
                } else if (length == 8) {
                    i = 3;
                }
            }
            return i;
        }
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            if (length == 8) {
                i = 2;
            } else if (length == 10) {
                i = 3;
            }
        }
        return i;
    }

    public static ArrayList<String> buildKeys(int i, String[] strArr) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Scales outside 0 to 4 return an empty list.
        if (i >= 0 && 4 >= i) {
            addKeys(strArr, i, arrayList);
        }
        return arrayList;
    }

    /**
     * Truncates each key by scale: 0-1 to 6 chars, 2 to 8, 3-4 to 10. For example, scale 2 turns
     * "1234567890" into "12345678". Empty keys, too-short keys and duplicates are skipped, keeping
     * first-seen order.
     */
    public static void addKeys(String[] strArr, int i, ArrayList<String> arrayList) {
        for (String str : strArr) {
            String key = null;
            if (!TextUtils.isEmpty(str)) {
                if (i == 0 || i == 1) {
                    if (str.length() >= 6) {
                        key = str.substring(0, 6);
                    }
                } else if (i == 2) {
                    if (str.length() >= 8) {
                        key = str.substring(0, 8);
                    }
                } else if ((i == 3 || i == 4) && str.length() >= 10) {
                    key = str.substring(0, 10);
                }
                if (!TextUtils.isEmpty(key) && !arrayList.contains(key)) {
                    arrayList.add(key);
                }
            }
        }
    }
}
