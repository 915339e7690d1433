/*
 * Extracts one zip from the app assets into the manager's cache directory, run as a Runnable. It
 * opens folder/name.zip, checks that the target folder stays under the cache root and writes each
 * entry as a file inside it. Then it closes the streams, deletes the target after an IOException,
 * and under the manager's monitor drops the pending key and lowers the running count.
 */
package app.bike.map;

import android.content.res.AssetManager;

import cache.ModelCacheManager;
import map.traffic.MapFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnzipTask implements Runnable {
    public final AssetManager assets;
    public final String fileName;
    public final String folderName;
    /**
     * Manager whose cacheDirectory is the extraction root and whose pendingKeys and runningCount
     * this task releases when it finishes.
     */
    public final ModelCacheManager owner;

    public UnzipTask(ModelCacheManager unzipManager, AssetManager assetManager, String folderName, String fileName) {
        this.owner = unzipManager;
        this.assets = assetManager;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        AssetManager assetManager = this.assets;
        String folder = this.folderName;
        String name = this.fileName;
        ModelCacheManager unzipManager = this.owner;
        InputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        FileOutputStream outputStream = null;
        IOException failure = null;
        try {
            // Folder "maps" and name "base" open the asset "maps/base.zip".
            inputStream = assetManager.open(new File(folder, name + ".zip").getPath());
            File file = new File(unzipManager.cacheDirectory, folder + File.separator + name);
            // The target folder must stay inside the root directory
            if (file.getPath().startsWith(unzipManager.cacheDirectory.getPath())) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                zipInputStream = new ZipInputStream(inputStream);
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    File entryFile = new File(file, nextEntry.getName());
                    outputStream = new FileOutputStream(entryFile);
                    // Copies the current entry in 128-byte chunks; read returns -1 at the end of
                    // that entry, not of the whole archive.
                    byte[] buffer = new byte[128];
                    while (true) {
                        int read = zipInputStream.read(buffer, 0, 128);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // Closed per entry, so only one output file is open at a time; the variable
                    // still holds it, and the later close runs again on the closed stream.
                    outputStream.close();
                }
            } else {
                // SecurityException is not an IOException, so it takes the Throwable branch below:
                // the streams close and the error propagates, while the pending key and running
                // count are left as they were.
                throw new SecurityException("Invalid name used in zip file");
            }
        } catch (IOException e) {
            // Swallowed here: the caller of run never sees an IOException, only its effect of
            // deleting the target.
            failure = e;
        } catch (Throwable error) {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            // Close errors are ignored so that the original error is the one rethrown; the
            // bookkeeping after this block is skipped.
            throw error;
        }
        // Reached after success or after an IOException was caught. In both cases the streams
        // close and the pending bookkeeping runs.
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (zipInputStream != null) {
                zipInputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        if (failure != null) {
            // A failed extraction removes what it wrote, so getState reports NONE, not EXTRACTED.
            File target = new File(unzipManager.cacheDirectory, folder + File.separator + name);
            MapFileUtils.deleteRecursively(target);
            target.delete();
        }
        // Removes the key folder + separator + name, e.g. "maps/base" with a "/" separator.
        // Under the manager's lock, as the markers change these too.
        synchronized (unzipManager) {
            unzipManager.pendingKeys.remove(new StringBuilder(folder).append(File.separator).append(name).toString());
            // One decrement for each run that reaches this point.
            unzipManager.runningCount--;
        }
    }
}
