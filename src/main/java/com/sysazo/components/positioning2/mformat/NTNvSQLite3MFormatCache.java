/*
 * JNI wrapper for the SQLite-backed M-Format cache. Its static block loads sqlite3, then
 * Positioning2. The constructor stores the native object from create() in the inherited pointer,
 * and each other native method takes that pointer explicitly. deleteCacheFiles removes the cache's
 * own files from a directory. getErrorReason maps the native error code to a LocationResult2
 * reason.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.LocationResult2;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * M-Formatキャッシュ機能を通す為のラッパークラスです<br>
 * JNIを経由し、キャッシュ機能を利用します
 * <p/>
 */
public class NTNvSQLite3MFormatCache extends NTNvLoader {

    static {
        System.loadLibrary("sqlite3");
        System.loadLibrary("Positioning2");
    }

    /**
     * コンストラクタ
     */
    public NTNvSQLite3MFormatCache() {
        this(0);
    }

    /**
     * コンストラクタ
     *
     * @param storageSize ストレージ容量
     */
    public NTNvSQLite3MFormatCache(int storageSize) {
        // The superclass starts with 0, and the pointer is then set from create().
        super(0);
        pointer = create();
    }

    /**
     * キャッシュファイルの削除を行うメソッドです.<br>
     * M-Formatデータファイルは削除しません.<br>
     *
     * @param cacheDir 削除対象ディレクトリ
     */
    public static void deleteCacheFiles(File cacheDir) {
        // Names must match exactly, including case. Other files are left, and subdirectories are
        // not searched.
        List<String> filterList = Arrays.asList(
                "history.dat", "index.dat", "block.dat",
                "history.tmp", "index.tmp", "block.tmp");
        File[] fileList = cacheDir.listFiles();
        // listFiles gives null when cacheDir is not a directory or cannot be read, and then
        // nothing is deleted.
        if (fileList != null) {
            for (File file : fileList) {
                if (file.isFile()) {
                    int index = filterList.indexOf(file.getName());
                    if (index != -1) {
                        // The result of delete is not checked, so a file that cannot be deleted is
                        // skipped silently.
                        file.delete();
                    }
                }
            }
        }
    }

    public enum OperationResult {
        /** 成功 */
        SUCCESS(0),
        /** ファイルエラー */
        FILE_ERROR(1),
        /** 問題発生 */
        OTHER_ERROR(2);

        /**
         * Values run from 0 for SUCCESS to 2 for OTHER_ERROR, in declaration order.
         */
        public final int code;

        OperationResult(int code) {
            this.code = code;
        }
    }

    /**
     * ネイティブのC++コードと連携するために使うメソッドです.<br>
     * 直接呼び出すものではありません<br>
     *
     * @return ネイティブのオブジェクトのポインタ、C++側のオブジェクトと関連づきます
     */
    public native long create();

    public native void setAroundMesh(long nativePtr, long[] list);

    public native boolean init(long nativePtr, String userDir, int storageSize);

    public native String getVersion(long nativePtr);

    public native void setVersion(long nativePtr, String version);

    public native boolean exists(long nativePtr, long meshCode);

    public native boolean existsMeshTable(long nativePtr);

    public native boolean save(long nativePtr, long meshCode, byte[] data,
            byte[] laneData, byte[] altitudeData, byte[] mapData);

    public native boolean writeMeshTable(long nativePtr, byte[] data);

    public native boolean clearAllCache(long nativePtr);

    public native boolean canWrite(long nativePtr);

    public native int getErrorCode(long nativePtr);

    public native void clearErrorCode(long nativePtr);

    public native int changeStorageSize(long nativePtr, int newSize);

    public native boolean hasLaneInCache(long nativePtr);

    public native boolean hasRoadAltitudeInCache(long nativePtr);

    /**
     * エラーのコードを理由のコードに対応づけて変換するメソッド<br>
     * ネイティブのエラーコードは下位8ビットで判定する<br>
     * 不明の場合は FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_UNKNOWN を返す<br>
     *
     * @return javaのEnum値
     */
    public final LocationResult2.ResultCode getErrorReason() {
        // The byte cast keeps only the low 8 bits, so extended codes fold onto their primary code.
        // For example, 266 (0x10A) becomes 10 and maps to IOERR. Low bytes from 128 to 255 become
        // negative and fall through to UNKNOWN.
        byte nativeCode = (byte) getErrorCode(pointer);
        switch (nativeCode) {
            case 0:
                return LocationResult2.ResultCode.NONE;
            case 14: // SQLITE_CANTOPEN
                return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CANTOPEN;
            case 10: // SQLITE_IOERR
                return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_IOERR;
            case 11: // SQLITE_CORRUPT
                return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CORRUPT;
            case 12: // SQLITE_NOTFOUND
                return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTFOUND;
            case 13: // SQLITE_FULL
                // This is the only case here that maps to a FAILED_SAVE reason. Every other case
                // maps to FAILED_ACCESS.
                return LocationResult2.ResultCode.FAILED_SAVE_MFORMAT_CACHE_REASON_SQLITE_FULL;
            case 7: // SQLITE_NOMEM
                return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NO_MEM;
            case 26: // SQLITE_NOTADB
                return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTADB;
        }
        // Reached for any low byte not listed above.
        return LocationResult2.ResultCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_UNKNOWN;
    }
}
