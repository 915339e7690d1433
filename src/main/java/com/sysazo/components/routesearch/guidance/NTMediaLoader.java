/*
 * Base class for guidance media: tracks voice files by id in mVoiceMap, encoded images by id in
 * mImageMap, and at most one named voice in mVoiceNameMap. Subclasses supply getVoiceFile,
 * preloadMediaData and clearMediaData, while this class opens, deletes and looks up what they
 * register. The two static start ids set by setVoiceStartId are shared by every instance:
 * getVoiceData refuses ids below the static start, and every added voice name maps to the named
 * start. onDestroy sets the maps to null, after which getNotExistVoiceName and deleteImageData
 * must not be called.
 */
package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import app.util2.NtLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * メディア情報を保持するクラス.
 *
 */
public abstract class NTMediaLoader {
    /**
     * Log tag passed to NtLog when opening a voice file fails.
     */
    private static final String TAG = "NTMediaLoader";

    /** 最大保持可能なボイスファイル数. */
    private final int MAX_CAPACITY = 16;
    /** 最大保持可能なボイス名称ファイル数. */
    private final int MAX_NAME_CAPACITY = 1;

    /** 名称付きボイスの開始ID. */
    static int mNamedVoiceStartId = 0;

    /** 静的ボイスの開始ID. */
    static int mStaticVoiceStartId = 0;

    protected GuideImageConfig mConfig = null;

    /**
     * Keyed by voice id; a present entry is what existVoiceFile and the name lookups treat as a
     * held file, and its fileName is what gets deleted from app storage.
     */
    protected HashMap<Integer, VoiceFile> mVoiceMap = null;
    /**
     * Keyed by image id and holding encoded bytes that getImageData decodes on demand; removing an
     * entry deletes no file.
     */
    protected HashMap<Integer, ImageData> mImageMap = null;
    /** ボイス名称のMap. */
    protected HashMap<String, Integer> mVoiceNameMap = null;
    /**
     * Used for Context.deleteFile, which removes files from this app's private file storage by
     * name.
     */
    protected Context mAppContext = null;

    private NTMediaLoaderListener mListener = null;

    /** リスナ (the loader's listener; no loader event calls it). */
    public interface NTMediaLoaderListener {
    }

    /**
     * Holds raw encoded image bytes; getImageData decodes them into a new Bitmap on every call.
     */
    public static final class ImageData {
        public final byte[] data;
        public ImageData(byte[] data) {
            this.data = data;
        }
    }
    /**
     * Holds only the name under which the voice file sits in app private storage, so deletion goes
     * through Context.deleteFile.
     */
    public static final class VoiceFile {
        public final String fileName;
        public VoiceFile(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public NTMediaLoader(Context context) {
        this(context, new GuideImageConfig());
    }


    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param config 設定情報
     */
    public NTMediaLoader(Context context, GuideImageConfig config) {
        // A null config is replaced by a default GuideImageConfig, so mConfig is never null.
        if (config == null) {
            this.mConfig = new GuideImageConfig();
        } else {
            this.mConfig = config;
        }
        // Keeps the application Context rather than the one passed in; a null context throws
        // NullPointerException here.
        this.mAppContext = context.getApplicationContext();
        // These numbers are initial HashMap capacities, not limits; only addVoiceName enforces
        // MAX_NAME_CAPACITY.
        mVoiceMap = new HashMap<Integer, VoiceFile>(MAX_CAPACITY);
        mImageMap = new HashMap<Integer, ImageData>(32);
        mVoiceNameMap = new HashMap<String, Integer>(MAX_NAME_CAPACITY);
    }

    /**
     * リスナを設定する.
     */
    public void setNTMediaLoaderListener(NTMediaLoaderListener listener) {

    }

    /**
     * ボイスファイル名を取得する.
     *
     * @param voiceFileId 音声ファイルID
     * @return ボイスファイル名
     */
    public String createVoiceFileName(int voiceFileId) {
        // Builds the name from the id alone, e.g. 12 gives "12.mp3" and -1 gives "-1.mp3".
        return voiceFileId + ".mp3";
    }

    /**
     * 指定ボイスIDのボイスリソースを取得する(AssetFileDescriptor).
     *
     * @param voiceFileId 指定IDのボイスファイル
     * @return 指定IDのボイスファイル
     */
    public AssetFileDescriptor getVoiceData(int voiceFileId) {
        // Ids below the shared static start id return null without asking the subclass, e.g. with
        // a start of 100, id 99 yields null and id 100 is looked up.
        if (mStaticVoiceStartId <= voiceFileId) {
            File file = getVoiceFile(voiceFileId);
            return getVoiceFileData(file);
        }
        return null;
    }

    /**
     * ボイスファイルを取得する.
     *
     * @param voiceFileId 指定IDのボイスファイル
     * @return 指定IDのボイスデータ
     */
    public abstract File getVoiceFile(int voiceFileId);


    /**
     * ファイル名とボイスIDのセットをMapに追加する.
     *
     * @param voiceName ボイス名
     * @return trueの場合、追加成功
     */
    public boolean addVoiceName(String voiceName) {
        if(voiceName != null && mVoiceNameMap != null) {
            // With MAX_NAME_CAPACITY at 1, once one name is held every further call returns false,
            // even for the same name, until clearVoiceName or deleteVoiceName removes it.
            if(mVoiceNameMap.size() < MAX_NAME_CAPACITY) {
                // Every name maps to the current shared named start id, not to a fresh id.
                mVoiceNameMap.put(voiceName, mNamedVoiceStartId);
                return true;
            }
        }
        return false;
    }

    /**
     * Mapに追加された名前と、ボイスIDのセットを削除する.
     *
     */
    public void clearVoiceName() {
        if(mVoiceMap != null && mVoiceNameMap != null) {
            Set<String> keySet = mVoiceNameMap.keySet();
            // Only mVoiceMap changes inside the loop, so iterating the name map's key set is not
            // disturbed; the names are cleared afterwards in one step.
            for(String key : keySet) {
                Integer voiceId = mVoiceNameMap.get(key);
                if(voiceId != null && mVoiceMap.get(voiceId) != null) {
                    mAppContext.deleteFile(mVoiceMap.get(voiceId).fileName);
                    mVoiceMap.remove(voiceId);
                }
            }
            mVoiceNameMap.clear();
        }
    }

    /**
     * 指定した名前のボイスファイルを削除する.
     *
     * @param voiceName 削除するボイス名
     */
    public void deleteVoiceName(String voiceName) {
        if(mVoiceMap != null && mVoiceNameMap != null) {
            Integer voiceId = mVoiceNameMap.get(voiceName);
            if(voiceId != null) {
                if(mVoiceMap.get(voiceId) != null) {
                    mAppContext.deleteFile(mVoiceMap.get(voiceId).fileName);
                    mVoiceMap.remove(voiceId);
                }
                // The name is removed even when no file was held for its id.
                mVoiceNameMap.remove(voiceName);
            }
        }
    }

    /**
     * 名前に対応したファイルIDを取得し、対応するファイルIDのボイスファイルが存在するか確認する.
     *
     * @param voiceName ボイス名
     * @return trueの場合、ボイスファイルは保持中
     */
    public boolean existVoiceNameFile(String voiceName) {
        if(voiceName != null && mVoiceMap != null && mVoiceNameMap != null) {
            Integer voiceId = mVoiceNameMap.get(voiceName);
            if(voiceId != null && mVoiceMap.containsKey(voiceId)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 名前に対応したファイルIDを取得する.
     *
     * @param voiceName ボイス名
     * @return 対応するファイルID
     */
    public int getVoiceNameId(String voiceName) {
        Integer voiceId = null;
        if(mVoiceNameMap != null && voiceName != null) {
            voiceId = mVoiceNameMap.get(voiceName);
        }
        // Returns -1 for an unknown or null name and after onDestroy.
        return (voiceId != null) ? voiceId : -1;
    }

    /**
     * ボイスIDのボイスファイルが存在するか確認する.
     *
     * @param voiceFileID IDで指定されたファイルの位置
     * @return ボイスファイルが保持されていればtrue
     */
    public boolean existVoiceFile(int voiceFileID) {
        return mVoiceMap == null ? false : mVoiceMap.containsKey(voiceFileID);
    }

    /**
     * Mapに格納されているボイス名とボイスIDのうち、ファイルの保持がされていないものを取得する.
     *
     * @return ファイルの保持がされていないボイス名の配列
     */
    public String[] getNotExistVoiceName() {
        ArrayList<String> noExistNames = new ArrayList<String>();
        Set<String> keySet = mVoiceNameMap.keySet();
        for(String key : keySet) {
            Integer voiceId = mVoiceNameMap.get(key);
            // Lists names whose mapped id has no entry in mVoiceMap, so a name added before its
            // file was loaded appears here.
            if(!mVoiceMap.containsKey(voiceId)) {
                noExistNames.add(key);
            }
        }
        return noExistNames.toArray(new String[0]);
    }

    /**
     * ガイダンスに必要なメディアデータをプリロードする.
     *
     * @param guidanceInfo ガイダンス結果
     * @return 取得された場合true
     */
    public abstract boolean preloadMediaData(NTNvGuidanceResult guidanceInfo, PreloadOptions options, int reserved);

    /**
     * プリロードの設定.
     */
    public static final class PreloadOptions {
        public final boolean preloadVoice;
        public final boolean preloadImage;
        public final boolean preloadVoiceName;
        public final boolean preloadStatic;
        public PreloadOptions(boolean preloadVoice, boolean preloadImage, boolean preloadVoiceName, boolean preloadStatic) {
            this.preloadVoice = preloadVoice;
            this.preloadImage = preloadImage;
            this.preloadVoiceName = preloadVoiceName;
            this.preloadStatic = preloadStatic;
        }
    }


    /**
     * 保持されているボイスデータを削除.
     *
     * @param filterList 削除するボイスIDのリスト
     */
    public void deleteVoiceData(List<Integer> filterList) {
        if(mVoiceMap != null) {
            for (int id : filterList) {
                // Removing and using the returned entry deletes the stored file only for ids
                // actually held; unknown ids are skipped.
                VoiceFile file = mVoiceMap.remove(id);
                if (file == null) continue;
                mAppContext.deleteFile(file.fileName);
            }
        }
    }

    /**
     * 保持されているリソースデータ(画像データ)を削除.
     *
     * @param filterList 削除する画像IDのリスト
     */
    public void deleteImageData(List<Integer> filterList) {
        for (int id : filterList) {
            if (!mImageMap.containsKey(id)) continue;
            mImageMap.remove(id);
        }
    }

    /**
     * 保持されたデータを削除する.
     */
    public abstract void clearMediaData();

    /**
     * ガイダンスに必要な画像データを取得する.
     *
     * @param imageId 画像ID
     * @return 画像データ
     */
    public Bitmap getImageData(int imageId) {
        ImageData image = mImageMap == null ? null : mImageMap.get(imageId);
        if(image == null) return null;
        // Returns null if the id is absent or, as BitmapFactory does, if the bytes cannot be
        // decoded.
        return BitmapFactory.decodeByteArray(image.data, 0, image.data.length);
    }

    /**
     * Static, so the values apply to every loader instance; e.g. setVoiceStartId(500, 900) makes
     * getVoiceData(499) return null and maps the next added voice name to 900.
     */
    public static void setVoiceStartId(int staticVoiceCount, int namedVoiceCount) {
        mStaticVoiceStartId = staticVoiceCount;
        mNamedVoiceStartId  = namedVoiceCount;
    }

    /**
     * ライフサイクルにより呼び出されるメソッド、フィールドの取り壊しを行う.
     */
    public void onDestroy() {
        // Drops the in-memory maps only; voice files already written to app storage are not
        // deleted here.
        if(mVoiceMap != null) {
            mVoiceMap.clear();
            mVoiceMap = null;
        }
        if(mImageMap != null) {
            mImageMap.clear();
            mImageMap = null;
        }
        if(mVoiceNameMap != null) {
            mVoiceNameMap.clear();
            mVoiceNameMap = null;
        }
    }

    private AssetFileDescriptor getVoiceFileData(File file) {
        // A null or missing file gives null rather than an exception.
        if(file == null || !file.exists()) {
            return null;
        }
        try {
            ParcelFileDescriptor open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // Spans the whole file from offset 0; the returned descriptor holds an open file that
            // the caller must close.
            return new AssetFileDescriptor(open, 0, file.length());
        } catch (FileNotFoundException e) {
            NtLog.logWarningException(TAG, e);
            return null;
        }
    }


}
