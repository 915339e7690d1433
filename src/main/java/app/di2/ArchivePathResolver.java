/*
 * Turns the archive entry of local offline data into a usable path, giving an empty string when
 * that path is missing or the archive fails to open.
 */
package app.di2;

import app.download.LocalOfflineDataInfo;

import com.sysazo.components.common.fileaccessor.NTPlainZipAccessor;

import app.offline.OfflineDataType;

public final class ArchivePathResolver {

    public static final String resolveArchivePath(LocalOfflineDataInfo localOfflineDataInfo) {
        String resolvePath = localOfflineDataInfo.resolvePath(OfflineDataType.ARCHIVE);
        // An empty path is turned into null here, so an empty path and a missing one both end as
        // "".
        if (resolvePath.length() <= 0) {
            resolvePath = null;
        }
        if (resolvePath == null) {
            return "";
        }
        // the path is only returned if the archive can be opened
        try {
            new NTPlainZipAccessor(resolvePath, null).close();
            return resolvePath;
        } catch (Exception e) {
            return "";
        }
    }
}
