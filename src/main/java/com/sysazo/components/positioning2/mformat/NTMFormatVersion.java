/*
 * Parses an M-Format version string of six fields, separated by '-' or NUL, into service code,
 * spec version, data provider, update month, release number and convert count. equals and hashCode
 * use only the last three numbers. isOlderThan orders versions by the same three, in that order.
 * isValidVersion requires a parsed provider and nonzero numbers.
 */
package com.sysazo.components.positioning2.mformat;

/**
 * M-Format 2.0のデータ構造を表す実装クラスです<br>
 * <p/>
 */
public class NTMFormatVersion {

    /**
     * setVersion parses fields only when the split gives exactly this many pieces.
     */
    private static final int ARRAY_ITEMS_COUNT = 6;

    private static final int INDEX_SERVICE_CODE = 0;
    private static final int INDEX_VERSION = 1;
    private static final int INDEX_PROVIDER = 2;
    private static final int INDEX_UPDATE_MONTH = 3;
    private static final int INDEX_RELEASE_NUM = 4;
    private static final int INDEX_CONVERT_COUNT = 5;

    /** サービス分割コード */
    private byte[] mServiceCode;

    /** データ仕様バージョン */
    private byte[] mVersion;

    /** 作成元情報 */
    private byte[] mDataProvider;

    /** 更新月 */
    private short mUpdateMonth;

    /** リリース番号 */
    private byte mReleaseNumber;

    /** 変換回数 */
    private byte mConvertCount;

    /**
     * The no-argument constructor keeps this string but parses nothing. Its numbers stay 0, so
     * isValidVersion is false even though getVersionStr returns a well-formed string.
     */
    private String mOrgVersionString = "0001-06001-ZEN_-1210-01-01";

    /** コンストラクタ */
    public NTMFormatVersion() {
        // NOP
    }

    /**
     * コンストラクタ<br>
     *
     * @param version 引数がそのままフィールドの値となる
     */
    public NTMFormatVersion(String version) {
        setVersion(version);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NTMFormatVersion) {
            NTMFormatVersion other = (NTMFormatVersion) o;
            // The byte-array fields are ignored. Two unparsed instances, all zeros, are equal
            // whatever their strings.
            return other.mUpdateMonth == this.mUpdateMonth
                    && other.mReleaseNumber == this.mReleaseNumber
                    && other.mConvertCount == this.mConvertCount;
        }
        // For a non-NTMFormatVersion this is Object identity, which is already false here.
        return super.equals(o);
    }

    /**
     * このクラスのVersion文字列が同じか比較する.<br>
     *
     * @param other 比較相手
     * @return 同じであれば {@code true}
     */
    public boolean equalsBy(String other) {
        // Compares the whole stored string, unlike equals. It is false when the stored string is
        // null.
        return mOrgVersionString != null && mOrgVersionString.equals(other);
    }

    /**
     * 作成元情報を取得する.<br>
     *
     * @return 作成元情報
     */
    public byte[] getDataProvider() {
        return mDataProvider;
    }

    /**
     * 変換回数を取得する.<br>
     *
     * @return 変換回数
     */
    public byte getConvertCount() {
        return mConvertCount;
    }

    /**
     * リリース番号を取得する.<br>
     *
     * @return リリース番号
     */
    public byte getReleaseNumber() {
        return mReleaseNumber;
    }

    /**
     * サービス分割コードを取得する.<br>
     *
     * @return サービス分割コード
     */
    public byte[] getServiceCode() {
        return mServiceCode;
    }

    /**
     * 更新月を取得する.<br>
     *
     * @return 更新月
     */
    public short getUpdateMonth() {
        return mUpdateMonth;
    }

    /**
     * データ仕様バージョンを取得する.<br>
     *
     * @return データ仕様バージョン
     */
    public byte[] getVersion() {
        return mVersion;
    }

    /**
     * Version文字列を取得する.<br>
     *
     * @return Version文字列
     */
    public String getVersionStr() {
        return mOrgVersionString;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses the same three fields as equals, so equal objects share a hash.
        result = 31 * result + mUpdateMonth;
        result = 31 * result + mReleaseNumber;
        result = 31 * result + mConvertCount;
        return result;
    }

    public boolean isOlderThan(NTMFormatVersion other) {
        // 自身のバージョンが無効 そして 比較対象のバージョンが有効の場合は、正規のバージョンではないので更新する.
        if (!isValidVersion() && other.isValidVersion()) {
            return true;
        }
        // 指定バージョンの更新月の方が新しければその時点で更新
        if (other.mUpdateMonth != mUpdateMonth) {
            return other.mUpdateMonth > mUpdateMonth;
        }
        // 指定バージョンのリリース番号の方が新しければその時点で更新
        if (other.mReleaseNumber != mReleaseNumber) {
            return other.mReleaseNumber > mReleaseNumber;
        }
        // 指定バージョンのコンバート回数の方が新しければ更新
        if (other.mConvertCount != mConvertCount) {
            return other.mConvertCount > mConvertCount;
        }
        return false;
    }

    /**
     * Versionが有効なものか判定する.<br>
     *
     * @return 有効かどうか
     */
    public boolean isValidVersion() {
        return mDataProvider != null && mUpdateMonth != 0
                && mReleaseNumber != 0 && mConvertCount != 0;
    }

    /**
     * Version文字列を格納する.<br>
     *
     * @param version Version文字列
     */
    public void setVersion(String version) {
        if (version != null) {
            // Example: "0001-06001-ZEN_-1210-01-01" splits into six pieces. Month 1210 and release
            // and convert count 1 are parsed, and "ZEN_" becomes "ZEN ". A release or count above
            // 127 throws NumberFormatException.
            String[] items = version.split("[-\\x00]");
            // With any other piece count, the parsed fields keep their previous values while the
            // stored string below is still replaced.
            if (items.length == ARRAY_ITEMS_COUNT) {
                this.mServiceCode = items[INDEX_SERVICE_CODE].getBytes();
                this.mVersion = items[INDEX_VERSION].getBytes();
                this.mDataProvider = items[INDEX_PROVIDER].replaceAll("_", " ").getBytes();
                this.mUpdateMonth = Short.parseShort(items[INDEX_UPDATE_MONTH]);
                this.mReleaseNumber = Byte.parseByte(items[INDEX_RELEASE_NUM]);
                this.mConvertCount = Byte.parseByte(items[INDEX_CONVERT_COUNT]);
            }
        }
        // Stored even when null or unparsed, so getVersionStr and equalsBy reflect the last call.
        mOrgVersionString = version;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(mOrgVersionString);
        builder.append(" / ");
        builder.append("hashCode = " + hashCode());
        return builder.toString();
    }
}
