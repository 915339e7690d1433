/*
 * Reads offline map annotations from one zip archive on storage: a header.json per language gives
 * the meta info, and per-mesh bodies sit in inner zip files. Requests are grouped by the inner zip
 * that holds them. Each inner zip is copied to a temp file beside the archive and scanned entry by
 * entry. Matching ".mesh" entries are AES-ECB decrypted with a key derived from the meta
 * identifier, then parsed. Params whose inner zip is absent or whose data fails to decode go into
 * a bounded list, which isUnavailableMainParam checks along with scale-4 meshes.
 */
package com.sysazo.components.map3.options.access.loader.offline.annotation.archive;

import android.content.Context;
import android.text.TextUtils;

import app.util2.AesCipher;
import app.util2.PooledZipReader;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.fileaccessor.NTFileReader;
import com.sysazo.components.common.fileaccessor.NTPlainZipAccessor;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTDomesticMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.offline.annotation.INTOfflineDomesticMapAnnotationLoaderHelper;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;
import com.sysazo.components.map3.render.ndk.NTNvMesh;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * オフラインアノテーション読み込み補助クラス.
 */
public class NTOfflineArchiveDomesticMapAnnotationLoaderHelper implements INTOfflineDomesticMapAnnotationLoaderHelper {

    private static final String ANNOTATION_ROOT_DIR = "map/annotation";
    private static final String HEADER_ENTRY = "header.json";

    private static final String MESH_ZIP_SUFFIX = ".mesh.zip";
    private static final String ZIP_SUFFIX = ".zip";
    private static final String MESH_SUFFIX = ".mesh";

    /**
     * Mesh names of exactly this length share an inner zip named by their first eight characters
     * plus ".zip", so "5339452211" and "5339452212" both map to "53394522.zip"; other names get
     * their own "<name>.mesh.zip".
     */
    private static final int SCALE_2_3_DIGIT = 10;
    /**
     * Scale value from NTNvMesh.getScale that isUnavailableMainParam reports as unavailable
     * without looking at the list.
     */
    private static final int CITY_SCALE = 4;

    /**
     * 利用できないパラメータの保持上限数
     */
    private static final int MAX_UNAVAILABLE_PARAM_SIZE = 1000;

    /**
     * Copy buffer for the inner zip: 64000 bytes, not 64 KiB.
     */
    private static final int DEFAULT_BUFFER_SIZE = 64 * 1000;

    /**
     * Every readStorageFile call writes to this one file name, so each group overwrites the
     * previous copy.
     */
    private static final String UNZIP_TARGET_MESH = "unzip_mesh.zip";

    private Context mContext;

    private final String mArchivePath;
    private final String mTargetUnzipMeshFilePath;
    /**
     * Per-key cache of the directory inside the archive, filled lazily by getAnnotationDirPath; it
     * is a plain HashMap.
     */
    private final Map<NTMapAnnotationKey, String> mAnnotationDirPath;

    /**
     * Oldest-first list of params known to have no data, capped at MAX_UNAVAILABLE_PARAM_SIZE;
     * additions go through the synchronized adders.
     */
    private final List<NTMapAnnotationMainRequestParam> mUnavailableMainParamList;

    /**
     * コンストラクタ.
     *
     * @param context     コンテキスト
     * @param archivePath アーカイブのパス
     */
    public NTOfflineArchiveDomesticMapAnnotationLoaderHelper(Context context, String archivePath) {
        mContext = context;
        mArchivePath = archivePath;

        mAnnotationDirPath = new HashMap<>();

        // Places the temp file in the archive's directory, e.g. "/data/x/a.zip" gives
        // "/data/x/unzip_mesh.zip"; with no "/" lastIndexOf is -1 and the result is the bare name.
        mTargetUnzipMeshFilePath = archivePath.substring(0, archivePath.lastIndexOf("/") + 1) + UNZIP_TARGET_MESH;

        mUnavailableMainParamList = new ArrayList<>();
    }

    /**
     * Maps each inner zip entry name to the params it must serve. For names not of the shared
     * length, put replaces any earlier list, so two params with the same such name keep only the
     * later one.
     */
    private Map<String, List<NTMapAnnotationMainRequestParam>> createLoadMainDataGroup(List<NTMapAnnotationMainRequestParam> paramList) {
        Map<String, List<NTMapAnnotationMainRequestParam>> dataGroup = new HashMap<>();
        for (NTMapAnnotationMainRequestParam param : paramList) {
            if (param.getMeshName().length() == SCALE_2_3_DIGIT) {
                final String zipName = param.getMeshName().substring(0, SCALE_2_3_DIGIT - 2) + ZIP_SUFFIX;
                if (dataGroup.containsKey(zipName)) {
                    dataGroup.get(zipName).add(param);
                } else {
                    final List<NTMapAnnotationMainRequestParam> parseList = new ArrayList<>();
                    parseList.add(param);
                    dataGroup.put(zipName, parseList);
                }
            } else {
                final String zipName = param.getMeshName() + MESH_ZIP_SUFFIX;
                final List<NTMapAnnotationMainRequestParam> parseList = new ArrayList<>();
                parseList.add(param);
                dataGroup.put(zipName, parseList);
            }
        }
        return dataGroup;
    }

    /**
     * Returns addAll's result (true when anything was added), then trims to the cap while still
     * holding the lock.
     */
    private synchronized boolean addAllUnavailableMainParamList(List<NTMapAnnotationMainRequestParam> paramList) {
        final boolean result = mUnavailableMainParamList.addAll(paramList);
        reductionUnavailableParamList();
        return result;
    }

    /**
     * Drops from index 0, the oldest entries, until at most 1000 remain; callers hold the object
     * lock.
     */
    private void reductionUnavailableParamList() {
        while (mUnavailableMainParamList.size() > MAX_UNAVAILABLE_PARAM_SIZE) {
            mUnavailableMainParamList.remove(0);
        }
    }

    private synchronized boolean addUnavailableMainParam(NTMapAnnotationMainRequestParam param) {
        final boolean result = mUnavailableMainParamList.add(param);
        reductionUnavailableParamList();
        return result;
    }

    /**
     * A cached value is reused only when non-empty. For the default key it probes
     * "<root>/<lang>/header.json" and falls back to the root directory if the header is absent,
     * empty-read or any exception occurs. Other keys always use the language subdirectory without
     * probing. The chosen path is cached even when it is the fallback.
     */
    private String getAnnotationDirPath(NTMapAnnotationKey key) {
        if (mAnnotationDirPath.containsKey(key) && !TextUtils.isEmpty(mAnnotationDirPath.get(key))) {
            return mAnnotationDirPath.get(key);
        }

        String annotaionDirPath = ANNOTATION_ROOT_DIR;
        if (NTMapAnnotationKey.createDefaultKey().equals(key)) {
            NTFileReader fileReader = null;
            NTFileAccessor fileAccessor = null;
            try {
                fileAccessor = new NTPlainZipAccessor(mArchivePath, ANNOTATION_ROOT_DIR + "/" + key.getLang());
                // 言語別ディレクトリにヘッダーファイルがあるかを確認
                fileReader = fileAccessor.getReader(HEADER_ENTRY);
                if (fileReader != null && fileReader.readAll() != null) {
                    annotaionDirPath = ANNOTATION_ROOT_DIR + "/" + key.getLang();
                }
            } catch (Exception e) {
                // Ignore error.
            } finally {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (fileAccessor != null) {
                    fileAccessor.close();
                }
            }
        } else {
            annotaionDirPath = ANNOTATION_ROOT_DIR + "/" + key.getLang();
        }

        mAnnotationDirPath.put(key, annotaionDirPath);
        return annotaionDirPath;
    }

    /**
     * A null metaInfo yields an empty map. Any exception returns whatever was decoded so far.
     * Params whose key differs from the given key, or whose entry is not found in the inner zip,
     * are neither returned nor marked unavailable.
     */
    private Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> readStorageFile(NTMapAnnotationKey key, NTMapAnnotationMetaInfo metaInfo, Map<String, List<NTMapAnnotationMainRequestParam>> loadDataGroup) {
        final Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> readAnnotations = new HashMap<>();
        if (metaInfo == null) {
            return readAnnotations;
        }
        NTFileReader fileReader = null;
        NTPlainZipAccessor zipAccessor = null;
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            zipAccessor = new NTPlainZipAccessor(mArchivePath, getAnnotationDirPath(key));
            for (Map.Entry<String, List<NTMapAnnotationMainRequestParam>> loadEntry : loadDataGroup.entrySet()) {
                fileReader = zipAccessor.getReader(loadEntry.getKey());
                // アーカイブに該当するファイルが存在しない場合
                if (fileReader == null) {
                    // A whole missing inner zip marks every param in its group unavailable.
                    addAllUnavailableMainParamList(loadEntry.getValue());
                    continue;
                }
                // Truncates the shared temp file before copying this group's inner zip into it.
                fileOutputStream = new FileOutputStream(mTargetUnzipMeshFilePath);

                int readSize;
                while ((readSize = fileReader.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, readSize);
                }
                fileOutputStream.flush();

                zipInputStream = new ZipInputStream(new FileInputStream(mTargetUnzipMeshFilePath));
                // Copied so the caller's list stays intact and found params can be removed,
                // letting later entries skip them.
                final List<NTMapAnnotationMainRequestParam> loadParamList = new ArrayList<>(loadEntry.getValue());
                ZipEntry zipEntry;
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    try {
                        final String annotationName = zipEntry.getName();
                        if (!loadParamList.isEmpty()) {
                            for (NTMapAnnotationMainRequestParam mainParam : loadParamList) {
                                if (!mainParam.getAnnotationKey().equals(key)) {
                                    continue;
                                }
                                if (annotationName.equals(mainParam.getMeshName() + MESH_SUFFIX)) {
                                    // エントリの内容をバイトに変換
                                    byte[] data = PooledZipReader.readStreamToBytes(zipInputStream, (int) zipEntry.getSize());
                                    final NTMapAnnotationMainInfo loadMainInfo = createMainInfo(metaInfo.getIdentifier(), data);
                                    if (loadMainInfo != null) {
                                        readAnnotations.put(mainParam, loadMainInfo);
                                    } else {
                                        // Decrypt or parse failure marks the param unavailable so
                                        // later requests can skip it.
                                        addUnavailableMainParam(mainParam);
                                    }
                                    loadParamList.remove(mainParam);
                                    // The break right after remove ends the for-each, which must
                                    // not continue over a list it has just modified.
                                    break;
                                }
                            }
                        }
                    } finally {
                        // Runs even when reading or decoding throws, before the exception reaches
                        // the outer catch.
                        zipInputStream.closeEntry();
                    }
                }
                fileReader.close();
                fileOutputStream.close();
                zipInputStream.close();
            }

            return readAnnotations;
        } catch (Exception e) {
            return readAnnotations;
        } finally {
            if (zipAccessor != null) {
                zipAccessor.close();
            }
            if (fileReader != null) {
                fileReader.close();
            }
            // Removes the temp copy on every exit path, including the early return from the catch.
            new File(mTargetUnzipMeshFilePath).delete();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (zipInputStream != null) {
                try {
                    zipInputStream.closeEntry();
                    zipInputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns null for null inputs or any exception. The AES key is NTNvDigestUtil.encrypt of the
     * meta identifier; the data is decrypted in ECB mode, then parsed.
     */
    private static NTMapAnnotationMainInfo createMainInfo(final String identifier, final byte[] mainData) {
        if (identifier == null || mainData == null) {
            return null;
        }
        try {
            final String deviceKey = NTNvDigestUtil.encrypt(identifier);
            final byte[] decryptData = AesCipher.decryptEcb(deviceKey, mainData);
            return NTMapAnnotationMainInfo.createFromData(decryptData);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isUnavailableMainParam(NTMapAnnotationMainRequestParam mainParam) {
        // Scale-4 meshes are always reported unavailable; other params are matched against the
        // list with equals.
        if (isScale4Mesh(mainParam.getMeshName())) {
            return true;
        }
        return mUnavailableMainParamList.contains(mainParam);
    }

    private boolean isScale4Mesh(String meshCode) {
        // A null or empty code never counts as scale 4, and getScale is not called for it.
        return !TextUtils.isEmpty(meshCode) && NTNvMesh.getScale(meshCode) == CITY_SCALE;
    }

    @Override
    public Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> loadMainInfoMap(
            NTMapAnnotationKey key, NTMapAnnotationMetaInfo metaInfo, List<NTMapAnnotationMainRequestParam> requestParamList) {
        // Groups the requests by inner zip first, because readStorageFile opens each inner zip
        // once for all params in its group.
        return readStorageFile(key, metaInfo, createLoadMainDataGroup(requestParamList));
    }

    @Override
    public NTMapAnnotationMetaInfo loadMetaInfo(NTMapAnnotationKey key) {
        // Uses the same directory choice as the main data. If getReader returns null, readAll
        // throws, the catch returns null; so do JSON parse errors.
        NTFileReader fileReader = null;
        NTFileAccessor fileAccessor = null;
        try {
            fileAccessor = new NTPlainZipAccessor(mArchivePath, getAnnotationDirPath(key));
            fileReader = fileAccessor.getReader(HEADER_ENTRY);
            final String json = new String(fileReader.readAll(), "UTF-8");
            // ヘッダーのメタ情報に言語を付与して作成します
            return NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(NTDomesticMapAnnotationMetaInfo.createFromJson(json), key.getLang());

        } catch (Exception e) {
            return null;
        } finally {
            if (fileReader != null) {
                fileReader.close();
            }
            if (fileAccessor != null) {
                fileAccessor.close();
            }
        }
    }

    /**
     * Holds no open resources between calls, since accessors and streams are closed and the temp
     * file deleted within each method.
     */
    @Override
    public void destroy() {
        // nothing to do
    }
}
