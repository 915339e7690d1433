package app.map.view;

import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.render.NTMapGLContext;

/**
 * The engine's map data store: cacheSize is the most the map loader keeps cached (the loader's
 * own bound, in bytes). A map without a map loader keeps nothing, and its size reads 0.
 */
public final class ResourceManager {

    private final NTMapGLContext glContext;

    public ResourceManager(NTMapGLContext glContext) {
        this.glContext = glContext;
    }

    public int getCacheSize() {
        INTMapLoader loader = glContext.getLoaders().mapLoader;
        return loader != null ? loader.getMaxCacheSize() : 0;
    }

    public void setCacheSize(int cacheSize) {
        INTMapLoader loader = glContext.getLoaders().mapLoader;
        if (loader != null) {
            loader.setMaxCacheSize(cacheSize);
        }
    }
}
