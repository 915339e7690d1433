/*
 * Version helpers: combine four version parts into one number weighted by powers of 16, map an
 * ASCII hex digit to its value, and compare two versions through that combined number.
 */
package com.sysazo.ui.fragment.settings.shoei.update;

public class UpdateUtil {

    /**
     * ヘキサdecimalをドット区切りで合体させたバージョンのワンライナー表示値に変換
     *
     * @param majorVersion major
     * @param minorVersion minor
     * @param buildVersion build
     * @param revisionVersion revision
     * @return result
     */
    public static Double calcFullVersion(int majorVersion, int minorVersion, int buildVersion, int revisionVersion) {
        //16**3 * majorVerson = full version
        int verMajor = majorVersion;
        int verMinor = minorVersion;
        int verBuild = buildVersion;
        int verRevision = revisionVersion;

        // Each part fills one hex place: (1,2,3,4) gives 4096 + 512 + 48 + 4 = 4660, i.e. 0x1234.
        // Parts above 15 carry into the next place, so (0,16,0,0) and (1,0,0,0) both give 4096.
        return verMajor
                * Math.pow(16, 3)
                + verMinor * Math.pow(16, 2)
                + verBuild * 16
                + verRevision;
    }


    /**
     * Only uppercase digits match: 'B' (0x42) gives 11, while lowercase 'b' (0x61) falls through
     * to 0xff. Only the low 8 bits of the argument are compared.
     */
    public static int convertAsciiHexToDecimal(int ascii) {
        int[] table = new int[]{
                0x30,
                0x31,
                0x32,
                0x33,
                0x34,
                0x35,
                0x36,
                0x37,
                0x38,
                0x39,
                0x41,
                0x42,
                0x43,
                0x44,
                0x45,
                0x46
        };
        //0~F
        for (int i = 0; i < 16; i++) {
            if ((ascii & 0xff) == table[i]) {
                return i;
            }
        }

        //ヘッダーのアスキーコード終端is0x0
        if ((ascii & 0xff) == 0x0) {
            return 0;
        }

        //マッピングできない
        return 0xff;
    }

    /**
     * サーバーのバージョン(解答値)と現在のバージョンとアップデートすべきか否かの判定
     */
    public static Boolean judgeIsNeedUpdate(int currentMajorVersion, int currentMinorVersion, int currentBuildVersion, int currentRevisionVersion, int updateMajorVersion, int updateMinorVersion, int updatebuildVersion, int updateRevisionVersion) {
        //一旦 小数点以下を搬入しないワンライナー表記にする 累乗計算する
        double currentVersion = calcFullVersion(currentMajorVersion, currentMinorVersion, currentBuildVersion, currentRevisionVersion);
        double updateVerison = calcFullVersion(updateMajorVersion, updateMinorVersion, updatebuildVersion, updateRevisionVersion);

        // True only when the current value is strictly greater; equal versions give false, and
        // current (1,2,3,4) = 4660 against (1,2,3,3) = 4659 gives true.
        return currentVersion > updateVerison;
    }
}
