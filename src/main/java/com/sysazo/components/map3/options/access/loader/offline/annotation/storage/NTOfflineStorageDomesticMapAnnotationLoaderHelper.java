/*
 * Reads map annotation data from disk, one subdirectory per language under the root. Meta info
 * comes from a header JSON file, and main data comes from SQLite databases keyed by mesh name.
 * Each annotation key gets one provider, created on first use and cached, which holds a helper for
 * the default database and, when the town database file exists, one for that too. loadMainInfoMap
 * fetches each requested mesh blob, decrypts it with a key derived from the meta identifier and
 * parses it. Requests that yield no data or fail to decode are recorded in a bounded list that
 * callers can query, and destroy closes every provider and empties the cache.
 */
package com.sysazo.components.map3.options.access.loader.offline.annotation.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util2.AesCipher;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.fileaccessor.NTFileReader;
import com.sysazo.components.common.fileaccessor.NTStdioAccessor;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTDomesticMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.offline.annotation.INTOfflineDomesticMapAnnotationLoaderHelper;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import map.traffic.MapDrawPriority;

/**
 * ストレージアノテーションデータ読み込みヘルパ.
 */
public class NTOfflineStorageDomesticMapAnnotationLoaderHelper implements INTOfflineDomesticMapAnnotationLoaderHelper {

    /**
     * Relative to the root passed to the constructor; each language's files sit in a subdirectory
     * named by the key's language.
     */
    private static final String ANNOTATION_ROOT_DIRECTORY = "map/annotation";
    private static final String HEADER_ENTRY = "header.json";

    /**
     * Cap on remembered unavailable requests; once it is exceeded, the oldest entries are dropped
     * first.
     */
    private static final int MAX_UNAVAILABLE_PARAM_SIZE = 1000;

    private Context mContext;
    private final String mAnnotationRootPath;
    /**
     * Kept in insertion order, so index 0 is the oldest recorded request.
     */
    private final List<NTMapAnnotationMainRequestParam> mUnavailableMainParamList;
    /**
     * One provider per key, filled lazily by getProvider and emptied by destroy.
     */
    private HashMap<NTMapAnnotationKey, NTOfflineStorageDomesticMapAnnotationProvider> mDatabaseProviderMap;

    /**
     * Owns the SQLite helpers for one language directory and answers mesh lookups, trying the town
     * table before the default table.
     */
    public static class NTOfflineStorageDomesticMapAnnotationProvider {

        /**
         * Pairs each database file name with the table that is queried in it.
         */
        public enum AnnotationDBInfo {
            DEFAULT("annotation.db", "annotation"),
            TOWN("town_annotation.db", "housing_annotation");

            String databaseName;
            String tableName;

            AnnotationDBInfo(String databaseName, String tableName) {
                this.databaseName = databaseName;
                this.tableName = tableName;
            }

            public String getDatabaseName() {
                return databaseName;
            }

            public String getTableName() {
                return tableName;
            }
        }
        /**
         * Both queries bind the mesh name as their single parameter and are built once from the
         * enum table names, e.g. "SELECT * FROM annotation WHERE mesh=?".
         */
        private static final String SELECT_QUERY;
        private static final String SELECT_QUERY_TOWN;

        static {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT * FROM ");
            stringBuilder.append(AnnotationDBInfo.DEFAULT.getTableName());
            stringBuilder.append(" WHERE mesh=?");
            SELECT_QUERY = stringBuilder.toString();
            stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT * FROM ");
            stringBuilder.append(AnnotationDBInfo.TOWN.getTableName());
            stringBuilder.append(" WHERE mesh=?");
            SELECT_QUERY_TOWN = stringBuilder.toString();
        }

        private SQLiteOpenHelper mOpenHelper;
        /**
         * Stays null when the town database file is absent; executeQuery then returns null for it,
         * so lookups fall through to the default table.
         */
        private SQLiteOpenHelper mOpenHelperTown;

        public NTOfflineStorageDomesticMapAnnotationProvider(Context context, String rootPath) {
            final File townDatabaseFile = new File(rootPath, AnnotationDBInfo.TOWN.getDatabaseName());
            // The town helper is created only when its file exists, while the default helper below
            // is created unconditionally.
            if (townDatabaseFile.exists()) {
                mOpenHelperTown = new NTOfflineStorageDomesticMapAnnotationDatabase(context, townDatabaseFile.getPath());
            }

            final File databaseFile = new File(rootPath, AnnotationDBInfo.DEFAULT.getDatabaseName());
            mOpenHelper = new NTOfflineStorageDomesticMapAnnotationDatabase(context, databaseFile.getPath());
        }

        /**
         * Each close is guarded separately, so a failure on the town database still lets the
         * default one be closed.
         */
        public synchronized void destroy() {
            try {
                if (mOpenHelperTown != null) {
                    mOpenHelperTown.getWritableDatabase().close();
                }
            } catch (Exception e) {
                // 解放に失敗しても処理継続.
            }
            try {
                mOpenHelper.getWritableDatabase().close();
            } catch (Exception e) {
                // 解放に失敗しても処理継続.
            }
        }

        /**
         * TOWN priority tries the town table first; any other priority, or a town miss, queries
         * the default table. Example: TOWN with no matching row in housing_annotation results in a
         * query on annotation for the same mesh.
         */
        private synchronized byte[] findMainData(String mesh, MapDrawPriority priority) {
            byte[] result = null;
            switch (priority) {
                case TOWN:
                    result = executeQuery(mOpenHelperTown, SELECT_QUERY_TOWN, mesh);
                    break;
                default:
                    break;
            }

            if (result == null) {
                result = executeQuery(mOpenHelper, SELECT_QUERY, mesh);
            }

            return result;
        }

        /**
         * Returns the data column of the first matching row, or null when the helper is null, no
         * row matches or any exception occurs; the cursor is closed in every case.
         */
        private byte[] executeQuery(SQLiteOpenHelper sqLiteOpenHelper, String query, String mesh) {
            if (sqLiteOpenHelper == null) {
                return null;
            }

            Cursor cursor = null;
            try {
                final SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
                cursor = database.rawQuery(query, new String[]{mesh});
                final int index = cursor.getColumnIndex(NTOfflineStorageDomesticMapAnnotationDatabase.COLUMN_DATA);
                return cursor.moveToNext() ? cursor.getBlob(index) : null;
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Static entry point through which the outer class reaches the private synchronized
         * lookup.
         */
        public static byte[] findMainDataIn(NTOfflineStorageDomesticMapAnnotationProvider provider, String mesh, MapDrawPriority priority) {
            return provider.findMainData(mesh, priority);
        }
    }

    /**
     * Opens database files by path with version fixed at 1; the create, upgrade and downgrade
     * hooks do nothing, so no schema is built or migrated here.
     */
    public static class NTOfflineStorageDomesticMapAnnotationDatabase extends SQLiteOpenHelper {

        private static final int DB_VERSION = 1;

        private static final String COLUMN_MESH = "mesh";
        private static final String COLUMN_DATA = "data";

        public NTOfflineStorageDomesticMapAnnotationDatabase(Context context, String name) {
            super(context, name, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Only builds paths and empty containers; no file is touched until a load call.
     */
    public NTOfflineStorageDomesticMapAnnotationLoaderHelper(Context context, String rootPath) {
        mContext = context;
        File rootFile = new File(rootPath, ANNOTATION_ROOT_DIRECTORY);
        mAnnotationRootPath = rootFile.getPath();
        mDatabaseProviderMap = new HashMap<>();
        mUnavailableMainParamList = new ArrayList<>();
    }

    /**
     * Synchronized so that appending and trimming happen as one step; returns the result of
     * ArrayList.add, which is true.
     */
    private synchronized boolean addUnavailableMainParam(NTMapAnnotationMainRequestParam param) {
        boolean result = mUnavailableMainParamList.add(param);
        reductionUnavailableParamList();
        return result;
    }

    /**
     * The directory is rootPath/map/annotation/<lang>; for example, root "/data" with lang "ja"
     * gives "/data/map/annotation/ja". Lookups rely on the key's equals and hashCode.
     */
    private NTOfflineStorageDomesticMapAnnotationProvider getProvider(NTMapAnnotationKey key) {
        if (mDatabaseProviderMap.containsKey(key)) {
            return mDatabaseProviderMap.get(key);
        } else {
            File rootFile = new File(mAnnotationRootPath, key.getLang());
            NTOfflineStorageDomesticMapAnnotationProvider provider = new NTOfflineStorageDomesticMapAnnotationProvider(
                    mContext, rootFile.getPath());
            mDatabaseProviderMap.put(key, provider);
            return provider;
        }
    }

    /**
     * A null key or null data, or any failure in key derivation, decryption or parsing, yields
     * null, and the caller then marks the request unavailable.
     */
    private static NTMapAnnotationMainInfo createMainInfo(String sourceKey, byte[] data) {
        try {
            if (sourceKey == null) {
                return null;
            }
            if (data == null) {
                return null;
            }
            String nvKey = NTNvDigestUtil.encrypt(sourceKey);
            data = AesCipher.decryptEcb(nvKey, data);
            return NTMapAnnotationMainInfo.createFromData(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes from the front until the size is at most 1000; for example, at 1001 entries the
     * single oldest entry is removed.
     */
    private void reductionUnavailableParamList() {
        while (mUnavailableMainParamList.size() > MAX_UNAVAILABLE_PARAM_SIZE) {
            mUnavailableMainParamList.remove(0);
        }
    }

    /**
     * After this the map is empty, so a later load call creates fresh providers.
     */
    @Override
    public void destroy() {
        for (NTOfflineStorageDomesticMapAnnotationProvider provider : mDatabaseProviderMap.values()) {
            provider.destroy();
        }
        mDatabaseProviderMap.clear();
    }

    /**
     * Linear scan that relies on the param's equals.
     */
    @Override
    public boolean isUnavailableMainParam(NTMapAnnotationMainRequestParam param) {
        return mUnavailableMainParamList.contains(param);
    }

    /**
     * Returns an empty map without touching storage when metaInfo is null. Any request missing
     * from a non-empty call's result either had no row or could not be decoded, and it has been
     * added to the unavailable list.
     */
    @Override
    public Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> loadMainInfoMap(NTMapAnnotationKey key,
                                                                                         NTMapAnnotationMetaInfo metaInfo, List<NTMapAnnotationMainRequestParam> paramList) {
        Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> result = new HashMap<>();
        if (metaInfo == null) {
            return result;
        }
        NTOfflineStorageDomesticMapAnnotationProvider provider = getProvider(key);
        for (NTMapAnnotationMainRequestParam param : paramList) {
            String mesh = param.getMeshName();
            MapDrawPriority priority = param.getMapDrawPriority();
            byte[] data = NTOfflineStorageDomesticMapAnnotationProvider.findMainDataIn(
                    provider, mesh, priority);
            if (data == null) {
                addUnavailableMainParam(param);
                continue;
            }
            // The decryption key is derived from the meta identifier, so main data is decoded with
            // the meta info supplied by the caller.
            NTMapAnnotationMainInfo mainInfo = createMainInfo(metaInfo.getIdentifier(), data);
            if (mainInfo == null) {
                addUnavailableMainParam(param);
                continue;
            }
            result.put(param, mainInfo);
        }
        return result;
    }

    /**
     * Reads header.json from the language directory as UTF-8, parses it and tags the result with
     * the language; any failure returns null. In finally, the reader is closed before the
     * accessor.
     */
    @Override
    public NTMapAnnotationMetaInfo loadMetaInfo(NTMapAnnotationKey key) {
        NTFileAccessor accessor = null;
        NTFileReader fileReader = null;
        try {
            accessor = new NTStdioAccessor(mAnnotationRootPath, key.getLang());
            fileReader = accessor.getReader(HEADER_ENTRY);
            String jsonData = new String(fileReader.readAll(), "UTF-8");
            NTDomesticMapAnnotationMetaInfo domesticInfo = NTDomesticMapAnnotationMetaInfo.createFromJson(jsonData);
            return NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(domesticInfo, key.getLang());
        } catch (Exception e) {
            return null;
        } finally {
            if (fileReader != null) {
                fileReader.close();
            }
            if (accessor != null) {
                accessor.close();
            }
        }
    }
}
