/*
 * Offline M-Format provider backed by an NTNvAmsExtLoader. It reads the loader's version string
 * once, at construction, and keeps it fixed. A location counts as OFFLINE when the loader has data
 * for it, and NONE otherwise. isReady is always true and convertResult always gives SUCCESS. The
 * enable, invalidate, mesh and version update calls do nothing.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.internal.access.NTNvAmsExtLoader;
import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.NetworkMode;

public final class DummyMFormatProvider implements MFormatProvider {

    public final NTMFormatVersion version;

    public final NTNvAmsExtLoader loader;

    public DummyMFormatProvider(NTFileAccessor fileAccessor) {
        loader = new NTNvAmsExtLoader(fileAccessor, 1);
        // The buffer holds 26 bytes, the same length as NTMFormatVersion's default string. Unused
        // trailing bytes stay as NUL characters. setVersion splits on NUL as well as '-', so
        // trailing NULs only make trailing empty pieces, which split drops.
        byte[] buffer = new byte[26];
        loader.readVersion(buffer);
        version = new NTMFormatVersion();
        version.setVersion(new String(buffer));
    }

    @Override
    public NetworkMode checkLocation(final String location) {
        if (loader.isAvailable(location)) {
            return NetworkMode.OFFLINE;
        }
        return NetworkMode.NONE;
    }

    @Override
    public final void destroy() {
        // Releases the loader, but getLoader still returns the same object afterwards.
        loader.release();
    }

    @Override
    public final NTNvSQLite3MFormatCache.OperationResult convertResult(final int code) {
        return NTNvSQLite3MFormatCache.OperationResult.SUCCESS;
    }

    @Override
    public final NTMFormatVersion getFormatVersion() {
        return version;
    }

    @Override
    public final NTNvLoader getLoader() {
        return loader;
    }

    @Override
    public final void invalidate() {

    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void setEnabled(final boolean isEnabled) {

    }

    @Override
    public final void setWriteEnabled(final boolean isEnabled) {

    }

    @Override
    public final void updateMeshes(final long[] meshs, final long[] around, final long[] nearest) {
    }

    @Override
    public final void updateVersion(final NTMFormatVersion version) {

    }

    @Override
    public final String getName() {
        return "dummy";
    }
}
