package uie.multiaccess.util.internal;

import android.content.Context;

/**
 * This class is a helper for keeping DexGuard specific implementations together
 * in one place.
 */
public final class DexGuardUtils {
    /**
     * Non-null once setup has run, and later calls keep the first directory.
     */
    private static String tempDir;

    /**
     * Sets up the temporary directory used by DexGuard.
     */
    public static void setupDexTempDir(Context context) {
        // setup the location DexGuard library stores temp files
        if (tempDir == null) {
            tempDir = context.getDir("dxFiles", Context.MODE_PRIVATE).getPath();
            // Applies to the whole process, so File.createTempFile also writes into this private
            // directory.
            System.setProperty("java.io.tmpdir", tempDir);
        }
    }
}
