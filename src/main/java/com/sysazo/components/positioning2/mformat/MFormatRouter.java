/*
 * Routes M-Format requests between an offline dummy provider and a cache manager. It starts on the
 * dummy. checkLocation, getFormatVersion, getLoader and getName follow whichever provider is
 * current, while the enable flags, invalidate, convertResult and version updates always go to the
 * cache. updateMeshes picks the provider and notifies the handler when it changes. Cache callbacks
 * come back here and are relayed to the PositioningHandler.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.LocationMode;
import com.sysazo.components.positioning2.location.LocationResult2;
import com.sysazo.components.positioning2.location.NetworkMode;
import com.sysazo.components.positioning2.location.PositioningHandler;

import java.util.ArrayList;

import config.ConfigSource;

public final class MFormatRouter implements MFormatCacheManager.MFormatCacheListener, MFormatProvider {

    public PositioningHandler listener;

    public LocationMode mode = LocationMode.DEFAULT;

    public MFormatProvider provider;

    public final DummyMFormatProvider dummyProvider;

    public final MFormatCacheManager cache;

    public MFormatRouter(String cacheDir, ConfigSource config, NTFileAccessor fileAccessor) {
        cache = new MFormatCacheManager(cacheDir, config);
        // Registers the router so the cache's onCompleted, onResult and onPrepared reach it. The
        // router then passes them on to the handler.
        cache.listener = this;
        dummyProvider = new DummyMFormatProvider(fileAccessor);
        // Starting on the dummy means getLoader and getFormatVersion work before the first
        // updateMeshes.
        provider = dummyProvider;
    }

    @Override
    public final NetworkMode checkLocation(final String location) {
        return provider.checkLocation(location);
    }

    @Override
    public final void onCompleted() {
        // Reads the field once, so the null check and the call use the same handler even if the
        // field is reassigned in between.
        final PositioningHandler l = listener;
        if (l != null) {
            l.onMFormatRequestFailed();
        }
    }

    @Override
    public final void onResult(LocationResult2.ResultCode code, int nativeCode) {
        final PositioningHandler l = listener;
        if (l != null) {
            l.onSaveFailed(code, nativeCode);
        }
    }

    @Override
    public final void onPrepared() {
        final PositioningHandler l = listener;
        if (l != null) {
            l.suspendMFormatRequest();
        }
    }

    @Override
    public final void destroy() {
        // Destroys both objects; provider always points at one of them.
        cache.destroy();
        dummyProvider.destroy();
    }

    @Override
    public final NTNvSQLite3MFormatCache.OperationResult convertResult(final int code) {
        return cache.convertResult(code);
    }

    @Override
    public final NTMFormatVersion getFormatVersion() {
        return provider.getFormatVersion();
    }

    @Override
    public final NTNvLoader getLoader() {
        return provider.getLoader();
    }

    @Override
    public final void invalidate() {
        cache.invalidate();
    }

    @Override
    public final boolean isReady() {
        // Returns true whatever the cache's own readiness.
        return true;
    }

    @Override
    public final void onUpdated() {
    }

    @Override
    public final void setEnabled(final boolean isEnabled) {
        cache.setEnabled(isEnabled);
    }

    @Override
    public final void setWriteEnabled(final boolean isEnabled) {
        cache.setWriteEnabled(isEnabled);
    }

    @Override
    public final void updateMeshes(final long[] meshs, final long[] around, final long[] nearest) {
        MFormatProvider p;
        if (mode == LocationMode.ONLINE_ONLY) {
            p = cache;
        } else {
            final NTMFormatVersion l = cache.version;
            p = dummyProvider;
            final NTMFormatVersion r = p.getFormatVersion();
            // version not matched
            if (!l.isValidVersion() || !r.isValidVersion() || !l.equals(r)) {
                boolean match = false;
                if (around != null && cache.isReady()) {
                    final ArrayList<Long> list = new ArrayList<Long>();
                    // Skips zero and negative codes, so an around of {5339, 0, -1} checks only
                    // 5339.
                    for (final long mesh : around) {
                        if (mesh > 0) {
                            list.add(mesh);
                        }
                    }
                    match = cache.hasCachedMeshes(list);
                }
                if (match) {
                    p = cache;
                }
            }
        }
        // Notifies only on a real change of provider. Repeated calls that choose the same provider
        // send nothing.
        if (p != provider) {
            provider = p;
            final PositioningHandler l = listener;
            if (l != null) {
                p.getName();
                final long loaderPointer = provider.getLoader().pointer;
                // 提供元の切り替えを通知する
                l.sendMessage(l.obtainMessage(13));
            }
        }
        // OFFLINE_ONLYのときは何もせずに終わる
        if (mode == LocationMode.OFFLINE_ONLY) {
            return;
        }
        // A cache that is not ready is invalidated instead of being given the meshes.
        if (cache.isReady()) {
            cache.updateMeshes(meshs, around, nearest);
        } else {
            cache.invalidate();
        }
    }

    @Override
    public final void updateVersion(final NTMFormatVersion version) {
        // Skips invalid versions, and versions equal to the dummy's by month, release and convert
        // count, so the cache never records the dummy's version.
        if (!version.isValidVersion() || dummyProvider.getFormatVersion().equals(version)) {
            return; // バージョン情報が無効な場合はその反映を行わないよ.
        }
        cache.updateVersion(version);
    }

    @Override
    public final String getName() {
        return provider.getName();
    }
}
