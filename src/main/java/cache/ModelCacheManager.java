package cache;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * The shared cache of 3D models extracted from the app's asset zips. TemporaryModelMarker
 * instances count their references and queue extractions on its executor; each UnzipTask writes
 * a model under cacheDirectory and then removes its key ("folder/name") from pendingKeys. Callers
 * lock on the manager while they change it.
 */
public final class ModelCacheManager {

    /**
     * The extraction state of one model.
     */
    public enum State {
        /** Not extracted and not queued. */
        NONE,
        /** Queued or being extracted. */
        EXTRACTING,
        /** Extracted under cacheDirectory. */
        EXTRACTED
    }

    private static final ModelCacheManager INSTANCE = new ModelCacheManager();

    public int referenceCount;
    public boolean initialized;
    public File cacheDirectory;
    public ExecutorService executor;
    public final Set<String> pendingKeys = new HashSet<>();
    public int runningCount;

    private ModelCacheManager() {
    }

    public static ModelCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * EXTRACTING while the model's key is pending, EXTRACTED once its folder exists under
     * cacheDirectory, else NONE.
     */
    public synchronized State getState(String folder, String name) {
        if (pendingKeys.contains(folder + File.separator + name)) {
            return State.EXTRACTING;
        }
        if (cacheDirectory != null && new File(cacheDirectory, folder + File.separator + name).exists()) {
            return State.EXTRACTED;
        }
        return State.NONE;
    }
}
