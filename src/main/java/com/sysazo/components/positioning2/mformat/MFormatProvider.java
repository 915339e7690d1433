/*
 * Contract shared by the offline dummy provider, the router and the cache manager the router
 * holds. It covers location checks, format version access, the native loader, the enable and write
 * flags, mesh and version updates, invalidation and destroy.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.NetworkMode;

public interface MFormatProvider {

    NetworkMode checkLocation(String location);

    NTNvSQLite3MFormatCache.OperationResult convertResult(int code);

    void destroy();

    /** 高位置精度対応用のM-Formatの情報を扱うためのオブジェクト. */
    NTMFormatVersion getFormatVersion();

    String getName();

    /** @return M-Format Loader */
    NTNvLoader getLoader();

    void invalidate();

    boolean isReady();

    void setEnabled(boolean enabled);

    void setWriteEnabled(boolean enabled);

    void updateMeshes(long[] meshArray, long[] around, long[] route);

    void updateVersion(NTMFormatVersion version);
}
