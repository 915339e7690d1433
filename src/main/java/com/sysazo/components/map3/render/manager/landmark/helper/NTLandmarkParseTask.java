package com.sysazo.components.map3.render.manager.landmark.helper;

/**
 * ランドマーク1件の描画データ作成タスク: the landmark's name and its model file as loaded, for
 * the request that asked for it. Tasks are told apart by identity.
 */
public class NTLandmarkParseTask {

    /** リクエストID */
    private final long mRequestId;

    /** ランドマーク名称 */
    private final String mLandmarkName;

    /** モデルファイルのデータ */
    private final byte[] mFileBuffer;

    public NTLandmarkParseTask(long requestId, String landmarkName, byte[] fileBuffer) {
        mRequestId = requestId;
        mLandmarkName = landmarkName;
        mFileBuffer = fileBuffer;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public String getLandmarkName() {
        return mLandmarkName;
    }

    public byte[] getFileBuffer() {
        return mFileBuffer;
    }
}
