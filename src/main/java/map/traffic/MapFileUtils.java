/*
 * getMapFile resolves a name to files dir/MapFiles/name without creating anything, and
 * deleteRecursively removes everything inside a folder but keeps the folder itself.
 */
package map.traffic;

import android.content.Context;

import java.io.File;

public final class MapFileUtils {
    public static File getMapFile(Context context, String mapName) {
        File parent = new File(context.getFilesDir(), "MapFiles");
        return new File(parent, mapName);
    }

    public static void deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] children = dir.listFiles();
            // listFiles() は通常ファイルや読み取り失敗時に null を返す
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                // A child directory is deleted only after its own contents, because File.delete
                // fails on a non-empty directory.
                child.delete();
            }
        }
    }
}
