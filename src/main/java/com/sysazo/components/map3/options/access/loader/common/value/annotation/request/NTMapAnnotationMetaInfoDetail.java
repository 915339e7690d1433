package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 注記メタ情報の詳細.
 */
public class NTMapAnnotationMetaInfoDetail {

    public NTMapAnnotationMetaInfoDetail(String serial, Map<String, List<String>> copyright) {
        mSerial = serial;
        mCopyright = copyright;
    }

    /**
     * 言語毎のコピーライト情報を取得する.
     *
     * @return 言語毎のコピーライト情報
     */
    public Map<String, List<String>> getCopyright() {
        return mCopyright;
    }

    public List<String> getCopyright(String languageCode) {
        return mCopyright.get(languageCode);
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o) {
        final NTMapAnnotationMetaInfoDetail compare;
        if (o != null && o instanceof NTMapAnnotationMetaInfoDetail) {
            compare = ((NTMapAnnotationMetaInfoDetail) o);
        } else {
            return false;
        }

        // TextUtils.equals treats two null serials as equal, which a plain String.equals call on
        // mSerial would not allow.
        return TextUtils.equals(mSerial, compare.getSerial()) && mCopyright.equals(compare.getCopyright());
    }

    /**
     * シリアルを取得する.
     *
     * @return シリアル
     */
    public String getSerial() {
        return mSerial;
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return (mSerial == null ? 0 : mSerial.hashCode()) ^ mCopyright.hashCode();
    }

    /**
     * シリアル.
     */
    @SerializedName("serial")
    private String mSerial;

    /**
     * 言語毎のコピーライト情報.
     */
    @SerializedName("copyright")
    private Map<String, List<String>> mCopyright;

}
