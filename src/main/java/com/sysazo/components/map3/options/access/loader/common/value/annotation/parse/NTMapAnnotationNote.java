package com.sysazo.components.map3.options.access.loader.common.value.annotation.parse;

/**
 * A note: a text drawn horizontally or vertically, or an icon.
 */
public class NTMapAnnotationNote implements INTMapAnnotationData {

    private final String mType;
    private final long mNtjCode;
    private final String mAppearance;
    private final String mNodeId;
    private final int mLat;
    private final int mLon;
    private final int mPriority;
    private final int mAngle;
    private final boolean mIsHorizon;

    public NTMapAnnotationNote(String type, long ntjCode, String appearance, String nodeId, int lat, int lon,
                             int priority, int angle, boolean isHorizon) {
        mType = type;
        mNtjCode = ntjCode;
        mAppearance = appearance;
        mNodeId = nodeId;
        mLat = lat;
        mLon = lon;
        mPriority = priority;
        mAngle = angle;
        mIsHorizon = isHorizon;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public long getNtjCode() {
        return mNtjCode;
    }

    @Override
    public String getAppearance() {
        return mAppearance;
    }

    @Override
    public String getNodeId() {
        return mNodeId;
    }

    @Override
    public int getLat() {
        return mLat;
    }

    @Override
    public int getLon() {
        return mLon;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public int getAngle() {
        return mAngle;
    }

    /**
     * Whether the text is drawn horizontally (else vertically, one character under another).
     */
    public boolean isHorizon() {
        return mIsHorizon;
    }

    /**
     * Whether the note is a town label. The note's data (type "text"/"icon", NTJ code, appearance)
     * does not tell town labels apart, so no note is one.
     */
    public boolean isTown() {
        return false;
    }
}
